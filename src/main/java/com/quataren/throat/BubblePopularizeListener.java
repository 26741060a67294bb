/*
 * Forwards a reward value to GameRenderer.downloadFinished, crediting it without the extra event
 * that the ad and pay listeners report.
 */
package com.quataren.throat;

class BubblePopularizeListener extends PopularizeListener
{
    final BubbleActivity activity;
    BubblePopularizeListener(BubbleActivity act)
    {
        this.activity = act;
    }

    @Override
    public void downloadFinished(int value)
    {
        GameRenderer.downloadFinished(value);
    }
}
