/*
 * Receives Tapjoy's currency balance and logs it; a positive balance is spent in full and the same
 * amount is credited through AdCenter's listener.
 */
package com.quataren.throat;

import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.Tapjoy;

// tapjoy余额: a positive balance is spent and credited as an award
class TapjoyBalanceListener implements TJGetCurrencyBalanceListener
{
  @Override
  public void onGetCurrencyBalanceResponse(String currencyName, int balance)
  {
    AppUtils.log_v("tapjoy", currencyName + ":" + balance);
    if (balance > 0)
    {
      Tapjoy.spendCurrency(balance, new TapjoySpendCurrencyListener(this));
      // The credit is given right after asking to spend, without waiting for the spend to finish.
      if (AdCenter.mAdmobListener != null)
      {
        AdCenter.mAdmobListener.downloadFinished(balance);
      }
    }
  }
}
