/*
 * Stand-in for the Google Play in-app billing service and its helper, behind BillingHelper.mHelper.
 * It answers unpaid: setup succeeds, the inventory holds only what the account owns (nothing), and
 * the purchase screen (PurchaseScreen, started for result) ends as cancelled. Only test code may
 * set `paid` (the screen then sells the id) or give the account owned purchases with buy().
 * Answers come back on the main thread, as the service's do.
 */
package com.quataren.throat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class PlayBillingHelper
{
	/** Test code only: the purchase screen sells instead of ending as cancelled. */
	public static boolean paid = false;
	/** What the account owns: bought and not yet consumed. */
	public static final List<Purchase> owned = new ArrayList<Purchase>();

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private int mAsyncCount = 0;
	private int mRequestCode;
	private PurchaseFinishedListener mPurchaseListener;

	/** The store's purchase screen: sells the id when paid, else the user backs out. */
	public static class PurchaseScreen extends Activity
	{
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			if (paid)
			{
				Purchase p = buy(getIntent().getStringExtra("sku"));
				setResult(RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", p.getOriginalJson())
						.putExtra("INAPP_DATA_SIGNATURE", p.getSignature()));
			}
			else
			{
				setResult(RESULT_CANCELED);
			}
			finish();
		}
	}

	/** Test code only (and the paid screen): the account buys the id and owns it until consumed. */
	public static synchronized Purchase buy(String sku)
	{
		try
		{
			String json = new JSONObject().put("orderId", UUID.randomUUID().toString()).put("productId", sku).toString();
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes("UTF-8"));
			Purchase p = new Purchase(json, Base64.encodeToString(digest, Base64.NO_WRAP));
			owned.add(p);
			return p;
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static synchronized boolean consume(Purchase p)
	{
		for (Iterator<Purchase> it = owned.iterator(); it.hasNext();)
		{
			if (it.next().getOrderId().equals(p.getOrderId()))
			{
				it.remove();
				return true;
			}
		}
		return false;
	}

	private static ConsumeResult consumeResult(Purchase p)
	{
		return consume(p) ? new ConsumeResult(0, "Successful consume of sku " + p.getSku())
				: new ConsumeResult(8, "Item not owned: " + p.getSku());
	}

	private void answer(final Runnable callback)
	{
		mAsyncCount++;
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				mAsyncCount--;
				callback.run();
			}
		});
	}

	public void startSetup(final BillingSetupListener listener)
	{
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onIabSetupFinished(new ConsumeResult(0, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryListener listener)
	{
		answer(new Runnable()
		{
			@Override
			public void run()
			{
				Inventory inv = new Inventory();
				synchronized (PlayBillingHelper.class)
				{
					for (Purchase p : owned)
						inv.addPurchase(p);
				}
				listener.onQueryInventoryFinished(new ConsumeResult(0, "Inventory refresh successful."), inv);
			}
		});
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, PurchaseFinishedListener listener, String extraData)
	{
		mRequestCode = requestCode;
		mPurchaseListener = listener;
		act.startActivityForResult(new Intent(act, PurchaseScreen.class).putExtra("sku", sku), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != mRequestCode || mPurchaseListener == null)
			return false;
		PurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		if (resultCode != Activity.RESULT_OK || data == null)
		{
			listener.onIabPurchaseFinished(new ConsumeResult(1, "User canceled."), null);
			return true;
		}
		try
		{
			Purchase p = new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE"));
			listener.onIabPurchaseFinished(new ConsumeResult(0, "Success"), p);
		}
		catch (Exception e)
		{
			listener.onIabPurchaseFinished(new ConsumeResult(-1002, "Bad purchase data."), null);
		}
		return true;
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
	{
		answer(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onConsumeFinished(purchase, consumeResult(purchase));
			}
		});
	}

	public void consumeAsync(final List<Purchase> purchases, final ConsumeListener listener)
	{
		answer(new Runnable()
		{
			@Override
			public void run()
			{
				List<ConsumeResult> results = new ArrayList<ConsumeResult>();
				for (Purchase p : purchases)
					results.add(consumeResult(p));
				listener.onConsumeMultiFinished(purchases, results);
			}
		});
	}

	public boolean isAsyncInProgress()
	{
		return mAsyncCount > 0;
	}
}
