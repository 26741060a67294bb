/*
 * Callback that receives the purchases from a multi-item consume and their results.
 */
package com.quataren.throat;

import java.util.List;

public interface ConsumeListener {
    public void onConsumeMultiFinished(List<Purchase> purchases, List<ConsumeResult> results);
}
