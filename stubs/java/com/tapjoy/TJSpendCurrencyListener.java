// Stand-in for the Tapjoy SDK (not available here): the spend callbacks.
package com.tapjoy;

public interface TJSpendCurrencyListener
{
  void onSpendCurrencyResponse(String currencyName, int balance);

  void onSpendCurrencyResponseFailure(String error);
}
