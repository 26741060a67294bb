// Stand-in for the Tapjoy SDK (not available here). Plain: connecting succeeds; the offerwall draws nothing
// and only counts its openings; the currency balance is 0 unless test code sets it; tracked purchases are
// kept in a list.
package com.tapjoy;

import android.content.Context;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class Tapjoy
{
  static final String CURRENCY = "Coins";
  public static int balance = 0;
  public static int offersShown = 0;
  public static final List<String> purchases = new ArrayList<String>();
  private static boolean debugEnabled = false;
  private static String sdkKey = null;

  public static void setDebugEnabled(boolean enabled)
  {
    debugEnabled = enabled;
  }

  public static void connect(Context context, String key, Hashtable<String, Object> flags, TJConnectListener listener)
  {
    sdkKey = key;
    listener.onConnectSuccess();
  }

  public static void showOffers()
  {
    offersShown++;
  }

  public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener)
  {
    listener.onGetCurrencyBalanceResponse(CURRENCY, balance);
  }

  public static void spendCurrency(int amount, TJSpendCurrencyListener listener)
  {
    if (amount > balance)
    {
      listener.onSpendCurrencyResponseFailure("Balance too low");
      return;
    }
    balance -= amount;
    listener.onSpendCurrencyResponse(CURRENCY, balance);
  }

  public static void trackPurchase(String productId, String currencyCode, double price, String campaignId)
  {
    purchases.add(productId + " " + currencyCode + " " + price);
  }
}
