/*
 * Shows a short toast on the billing helper's activity saying that billing is initializing.
 */
package com.quataren.throat;

import android.widget.Toast;

class BillingInitToast implements Runnable {
	@Override
	public void run() {
		Toast.makeText(BillingHelper.mActivity, "billing system initing...",
				Toast.LENGTH_SHORT).show();
	}
}
