/*
 * In-app billing of gems. init starts BillingInitTask, which sets the store helper up, restores
 * owned purchases and marks billing as initialised; pay then launches the purchase flow for the
 * id at the given index, whose result comes back through onActivityResult. A purchase counts only
 * once PurchaseVerifier confirms it with the server; it is then consumed and credited through
 * mGooglePayListener, and the buyer is kept as a payer.
 */
package com.quataren.throat;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillingHelper
{
	static final String TAG = "BillingHelper";
	static final int RC_REQUEST = 10001;
	/** The game's ids, one per gem pack of GooglePayListener (20, 300, 800, 2500, 6000 gems). */
	static final List<String> GAME_IDS = Arrays.asList("gems_20", "gems_300", "gems_800", "gems_2500", "gems_6000");
	/** The store's static test id, which every purchase succeeds with. */
	static final String TEST_ID = "android.test.purchased";

	static Activity mActivity = null;
	static PlayBillingHelper mHelper = null;
	static List<String> mIdList = GAME_IDS;
	static boolean mIsInit = false;
	static GooglePayListener mGooglePayListener = null;

	static QueryInventoryListener mGotInventoryListener = new InventoryQueryHandler();
	static PurchaseFinishedListener mPurchaseFinishedListener = new PurchaseFinishedHandler();
	static OnConsumeFinishedListener mConsumeFinishedListener = new PurchaseConsumeListener();
	static ConsumeListener mConsumeMultiFinishedListener = new PurchaseConsumeHandler();

	public static void init(Activity activity)
	{
		init(activity, GAME_IDS);
	}

	public static void initTestMode(Activity activity)
	{
		init(activity, Collections.nCopies(GAME_IDS.size(), TEST_ID));
	}

	private static void init(Activity activity, List<String> idList)
	{
		mActivity = activity;
		mIdList = idList;
		if (mHelper == null)
			mHelper = new PlayBillingHelper();
		new Thread(new BillingInitTask()).start();
	}

	public static void setLogMode(boolean isLog)
	{
		SdkConfig.isLog = isLog;
	}

	public static void setGooglePayListener(GooglePayListener listener)
	{
		mGooglePayListener = listener;
	}

	public static void pay(int id)
	{
		if (!mIsInit)
		{
			mActivity.runOnUiThread(new BillingInitToast());
			return;
		}
		mHelper.launchPurchaseFlow(mActivity, mIdList.get(id), RC_REQUEST, mPurchaseFinishedListener, "");
	}

	public static boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		return mHelper != null && mHelper.handleActivityResult(requestCode, resultCode, data);
	}

	public static boolean isPayer()
	{
		return mActivity.getSharedPreferences(TAG, 0).getBoolean("isPayer", false);
	}

	static void setPayer()
	{
		mActivity.getSharedPreferences(TAG, 0).edit().putBoolean("isPayer", true).commit();
		AdManager3.isADViewShow(false);
	}

	static boolean verifyDeveloperPayload(Purchase p)
	{
		return PurchaseVerifier.verify(mActivity.getPackageName(), p.getOriginalJson(), p.getSignature());
	}
}
