// Stand-in for the Tapjoy SDK (not available here): the currency balance callback.
package com.tapjoy;

public interface TJGetCurrencyBalanceListener
{
  void onGetCurrencyBalanceResponse(String currencyName, int balance);
}
