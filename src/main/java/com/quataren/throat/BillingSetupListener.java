/*
 * Callback run once billing setup ends, carrying only its result.
 */
package com.quataren.throat;

public interface BillingSetupListener {
    public void onIabSetupFinished(ConsumeResult result);
}
