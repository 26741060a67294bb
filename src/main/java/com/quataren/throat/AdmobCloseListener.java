/*
 * Contract for interstitial ad callbacks on close, show and failure; every subclass must implement
 * all three.
 */
package com.quataren.throat;

public abstract class AdmobCloseListener 
{
	public abstract void interstitialAdClose();
	public abstract void interstitialAdShow(String position);
    public abstract void interstitialAdFail(String adType, String position, boolean isFill);
}
