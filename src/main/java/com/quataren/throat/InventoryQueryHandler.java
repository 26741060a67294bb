/*
 * Handles an inventory query result. For each id in GooglePayManager.mIdList it collects the owned
 * purchase that passes the payload check, then consumes all of them in one asynchronous batch.
 * Nothing happens if the helper is gone or the query failed.
 */
package com.quataren.throat;

import java.util.ArrayList;
import java.util.List;

class InventoryQueryHandler implements QueryInventoryListener {

    @Override
    public void onQueryInventoryFinished(ConsumeResult result, Inventory inv) {

        AppLogger.log_v(GooglePayManager.TAG, "库存：result: " + result);
        // Quit if the billing helper is no longer set.
        if (GooglePayManager.mHelper == null)
            return;

        // Is it a failure?
        if (result.isFailure()) {
            AppLogger.log_v(GooglePayManager.TAG, "库存失败：result: " + result);
            return;
        }

        List<Purchase> purchaseList = new ArrayList<Purchase>();
        for (int i = 0; i < GooglePayManager.mIdList.size(); i++) {
            Purchase purchase = inv.getPurchase(GooglePayManager.mIdList.get(i));
            // Ids with no purchase in the inventory, or whose payload check fails, are skipped
            // without stopping the loop.
            if (purchase != null && GooglePayManager.verifyDeveloperPayload(purchase)) {
                purchaseList.add(purchase);
            }
        }

        // The batch is skipped when it is empty or when another async operation is running, so in
        // that case this call consumes nothing.
        if (purchaseList.size() > 0 && !GooglePayManager.mHelper.isAsyncInProgress()) {
            GooglePayManager.mHelper.consumeAsync(purchaseList, GooglePayManager.mConsumeMultiFinishedListener);
        }
    }
}
