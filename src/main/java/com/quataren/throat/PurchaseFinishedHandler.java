/*
 * Handles the end of a single purchase: it stops if the shared billing helper is gone, the
 * purchase failed or its payload check fails, and otherwise hands the purchase to the helper for
 * asynchronous consumption.
 */
package com.quataren.throat;

import android.util.Log;

class PurchaseFinishedHandler implements PurchaseFinishedListener {

    @Override
    public void onIabPurchaseFinished(ConsumeResult result, Purchase info) {

        Log.d(BillingHelper.TAG, "支付完成 result: " + result + ", purchase: " + info);
        if (BillingHelper.mHelper == null)
            return;

        if (result.isFailure()) {
            AppUtil.log_v(BillingHelper.TAG, "isFailure:" + result.toString());
            return;
        }

        Purchase purchase = info;
        boolean verifySucessed = BillingHelper.verifyDeveloperPayload(purchase);

        if (!verifySucessed) {            //验证购买内容失败
            AppUtil.log_v(BillingHelper.TAG, "verifyFailure:" + purchase.toString());
            return;
        }

        Log.d(BillingHelper.TAG, "购买成功");
        // Consumption starts only after the payload check passes, so this handler never consumes
        // an unverified purchase.
        BillingHelper.mHelper.consumeAsync(purchase, BillingHelper.mConsumeFinishedListener);
    }
}
