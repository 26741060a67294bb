/*
 * Callback run when one purchase has been consumed, with the purchase and the result.
 */
package com.quataren.throat;

public interface OnConsumeFinishedListener {
    public void onConsumeFinished(Purchase purchase, ConsumeResult result);
}
