/*
 * Handles an inventory query result. For each id in BillingHelper.mIdList it collects the owned
 * purchase that passes the payload check, then consumes all of them in one asynchronous batch.
 * Nothing happens if the helper is gone or the query failed.
 */
package com.quataren.throat;

import java.util.ArrayList;
import java.util.List;

class InventoryQueryHandler implements QueryInventoryListener {

    @Override
    public void onQueryInventoryFinished(ConsumeResult result, Inventory inv) {

        AppUtil.log_v(BillingHelper.TAG, "库存：result: " + result);
        // Quit if the billing helper is no longer set.
        if (BillingHelper.mHelper == null)
            return;

        // Is it a failure?
        if (result.isFailure()) {
            AppUtil.log_v(BillingHelper.TAG, "库存失败：result: " + result);
            return;
        }

        List<Purchase> purchaseList = new ArrayList<Purchase>();
        for (int i = 0; i < BillingHelper.mIdList.size(); i++) {
            Purchase purchase = inv.getPurchase(BillingHelper.mIdList.get(i));
            // Ids with no purchase in the inventory, or whose payload check fails, are skipped
            // without stopping the loop.
            if (purchase != null && BillingHelper.verifyDeveloperPayload(purchase)) {
                purchaseList.add(purchase);
            }
        }

        // The batch is skipped when it is empty or when another async operation is running, so in
        // that case this call consumes nothing.
        if (purchaseList.size() > 0 && !BillingHelper.mHelper.isAsyncInProgress()) {
            BillingHelper.mHelper.consumeAsync(purchaseList, BillingHelper.mConsumeMultiFinishedListener);
        }
    }
}
