/*
 * Handles the end of billing setup. On success, and only while BillingHelper.mHelper is set, it
 * starts an asynchronous inventory query with the shared mGotInventoryListener and marks billing
 * as initialized.
 */
package com.quataren.throat;

class BillingSetupCallback implements BillingSetupListener {
    final BillingInitTask billingInitTask;

    BillingSetupCallback(BillingInitTask billingInitTask) {
        this.billingInitTask = billingInitTask;
    }

    @Override
    public void onIabSetupFinished(ConsumeResult result) {
        AppUtil.log_v(BillingHelper.TAG, "startSetup,result:" + result);
        if (result.isSuccess() && BillingHelper.mHelper != null) {
            BillingHelper.mHelper.queryInventoryAsync(BillingHelper.mGotInventoryListener);
            // mIsInit is set only after the query starts, so a failed setup leaves it unchanged.
            BillingHelper.mIsInit = true;
        }
    }
}
