/*
 * The purchases an account owns, by product id.
 */
package com.quataren.throat;

import java.util.HashMap;
import java.util.Map;

public class Inventory
{
	final Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	void addPurchase(Purchase p)
	{
		mPurchaseMap.put(p.getSku(), p);
	}

	public Purchase getPurchase(String sku)
	{
		return mPurchaseMap.get(sku);
	}
}
