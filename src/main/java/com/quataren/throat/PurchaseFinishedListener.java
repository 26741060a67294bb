/*
 * Callback run when one purchase flow ends, with its result and purchase.
 */
package com.quataren.throat;

public interface PurchaseFinishedListener {
    public void onIabPurchaseFinished(ConsumeResult result, Purchase info);
}
