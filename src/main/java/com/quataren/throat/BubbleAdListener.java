/*
 * Credits a reward value through GameRenderer, then reports it as a bonus-gem event with the fixed
 * argument 5.
 */
package com.quataren.throat;

class BubbleAdListener extends AdEventListener
{
	final BubbleActivity activity;
	BubbleAdListener(BubbleActivity act)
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
