package com.quataren.throat;

class PurchaseConsumeListener implements OnConsumeFinishedListener {
	@Override
	public void onConsumeFinished(Purchase purchase, ConsumeResult result) {
		AppUtil.log_v(BillingHelper.TAG, "消耗信息. Purchase: " + purchase
				+ ", result: " + result);

		// if we were disposed of in the meantime, quit.
		if (BillingHelper.mHelper == null)
			return;

		if (result.isSuccess()) {
			purchase.getOrderId();
			AppUtil.log_v(BillingHelper.TAG, "消耗成功. 给予商品.");
			for (int i = 0; i < BillingHelper.mIdList.size(); i++) {
				if (purchase.getSku().equals(BillingHelper.mIdList.get(i))
						&& BillingHelper.mGooglePayListener != null) {
					if (i >= 0)
						BillingHelper.setPayer();
					BillingHelper.mGooglePayListener.googlePayFinished(i);
					AppUtil.log_v(BillingHelper.TAG, "消耗id:"
							+ purchase.getSku() + ",i:" + i);
					return;
				}
			}

		} else {
			AppUtil.log_v("TAG", "消费失败: " + result);
		}
	}
}
