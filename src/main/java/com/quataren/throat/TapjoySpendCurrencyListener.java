/*
 * Receives the result of a Tapjoy spend-currency request and ignores both success, with its new
 * balance, and failure, so spending has no follow-up here.
 */
package com.quataren.throat;

import com.tapjoy.TJSpendCurrencyListener;

class TapjoySpendCurrencyListener implements TJSpendCurrencyListener
{
  final TapjoyBalanceListener outer;
  
  TapjoySpendCurrencyListener(TapjoyBalanceListener outer)
  {
    this.outer = outer;
  }
  
  @Override
  public void onSpendCurrencyResponse(String currencyName, int balance)
  {
    
  }
  
  @Override
  public void onSpendCurrencyResponseFailure(String error)
  {
    
  }
}
