/*
 * Credits a reward value through GameRenderer, then reports it as a bonus-gem event with the fixed
 * argument 5.
 */
package com.quataren.throat;

class AdmobListener2 extends AdEventListener
{
	final BubbleActivity activity;
	AdmobListener2(BubbleActivity act)
	{
		this.activity = act;
	}
	
	@Override
	public void downloadFinished(int value)
	{
		GameRenderer.downloadFinished(value);
		GameRenderer.onEvent_bonusGem(value, 5);
	}
}
