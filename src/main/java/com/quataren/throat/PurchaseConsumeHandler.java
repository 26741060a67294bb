/*
 * After a batch consume, reports each successfully consumed purchase to the pay listener by the
 * index of its SKU in BillingHelper.mIdList.
 */
package com.quataren.throat;

import java.util.List;

class PurchaseConsumeHandler implements ConsumeListener
{
  @Override
  public void onConsumeMultiFinished(List<Purchase> purchases, List<ConsumeResult> results)
  {
    if (BillingHelper.mHelper != null)
    {
      // Purchases and results are paired by index, so results must be at least as long as
      // purchases.
      for (int i = 0; i < purchases.size(); i++)
      {
        if (results.get(i).isSuccess() == true)
        {
          for (int j = 0; j < BillingHelper.mIdList.size(); j++)
          {
            // The first matching ID wins: with mIdList [a, b, c], a consumed "b" reports j = 1.
            if (purchases.get(i).getSku().equals(BillingHelper.mIdList.get(j)) == true)
            {
              if (BillingHelper.mGooglePayListener != null)
              {
                // 支付统计
                if (j >= 0)
                {
                  BillingHelper.setPayer();
                }
                // 方法回调
                BillingHelper.mGooglePayListener.googlePayFinished(j);
                AppUtil.log_v(BillingHelper.TAG, "消耗id:" + purchases.get(i).getSku() + ",j:" + j);
              }
              break;
            }
          }
        }
      }
    }
  }
}
