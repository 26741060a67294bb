/*
 * Callback run when an inventory query ends, with its result and inventory.
 */
package com.quataren.throat;

public interface QueryInventoryListener {
    public void onQueryInventoryFinished(ConsumeResult result, Inventory inv);
}
