/*
 * One in-app purchase as the store reports it: its signed JSON data (orderId, productId) and the
 * store's signature of that data.
 */
package com.quataren.throat;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase
{
	final String mOriginalJson;
	final String mSignature;
	final String mOrderId;
	final String mSku;

	public Purchase(String jsonPurchaseInfo, String signature) throws JSONException
	{
		mOriginalJson = jsonPurchaseInfo;
		mSignature = signature;
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		mOrderId = o.optString("orderId");
		mSku = o.getString("productId");
	}

	public String getOrderId()
	{
		return mOrderId;
	}

	public String getSku()
	{
		return mSku;
	}

	public String getOriginalJson()
	{
		return mOriginalJson;
	}

	public String getSignature()
	{
		return mSignature;
	}

	@Override
	public String toString()
	{
		return "Purchase:" + mOriginalJson;
	}
}
