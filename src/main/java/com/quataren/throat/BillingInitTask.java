/*
 * Waits 15 seconds, then starts billing setup; if BillingHelper.mIsInit is already true it logs
 * and returns instead.
 */
package com.quataren.throat;

class BillingInitTask implements Runnable
{

	@Override
	public void run()
	{
		AppUtil.log_v(BillingHelper.TAG, "startSetup_wait");

		try
		{
			Thread.sleep(15000);
		}
		catch (Exception e)
		{
		}

		AppUtil.log_v(BillingHelper.TAG, "startSetup");
		if (BillingHelper.mIsInit)
		{
			AppUtil.log_e(BillingHelper.TAG, "twice startSetup");
			return;
		}

		BillingHelper.mHelper.startSetup(new BillingSetupCallback(this));
	}
}
