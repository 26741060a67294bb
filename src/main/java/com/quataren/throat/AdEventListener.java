/*
 * Ad event callbacks that all default to doing nothing, so subclasses override only the events
 * they need.
 */
package com.quataren.throat;

public abstract class AdEventListener 
{
	public void playVideo()
	{
	}

	public void endVideo()
	{
	}
	
	public void clickChartboostButton(String position)
	{
	}

	public void downloadFinished(int value)
	{
	}

	public void onBannerAdClose()
	{
	}

    public void onInterstitialAdClose()
    {
    }
}
