/*
 * Maps a purchase index to a gem credit and a price event; index 2, for example, credits 800 gems
 * and reports 19.99 with 800 gems.
 */
package com.quataren.throat;

class BubblePayListener extends GooglePayListener
{
	final BubbleActivity activity;
	BubblePayListener(BubbleActivity act)
	{
		this.activity = act;
	}
	
	@Override
	public void googlePayFinished(int dataValue)
	{
		// Indexes outside 0 to 4 are ignored, which keeps both array lookups in bounds.
		if (dataValue < 0 || dataValue > 4)
			return;

		int[] gemArray = new int[]{20, 300, 800, 2500, 6000};
		GameRenderer.downloadFinished(gemArray[dataValue]);

		double[] priceArray = new double[]{0.99, 9.99, 19.99, 49.99, 99.99};
		GameRenderer.onEvent_buyGem(priceArray[dataValue], gemArray[dataValue]);
	}
}
