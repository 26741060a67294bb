/*
 * Launches BubbleActivity under Robolectric and checks that startup wires the engine view, each
 * helper's activity and listener, analytics and the keep-screen-on flag. It also checks that
 * pause, stop, resume and destroy reach the analytics agent, the award interstitial and the
 * background tracker. noOffer clears Chartboost.offerApp after each test, because that static
 * decides whether an interstitial can be available.
 */
package com.quataren.throat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.chartboost.sdk.Chartboost;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The launch, and the lifecycle reaching the helpers. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@After
	public void noOffer()
	{
		Chartboost.offerApp = null;
	}

	@Test
	public void launchLoadsTheEngineAndInitialisesEveryHelper()
	{
		// The mark is taken before launch so that the resume check reads only this launch's engine
		// calls.
		int mark = TestSupport.engineLog().size();
		UMGameAgent.clear();
		BubbleActivity game = TestSupport.launch();

		assertSame(game.mGLSurfaceView, ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
		TestSupport.await("the engine resumed", () -> TestSupport.engineLogSince(mark).contains("nativeOnResume()"));
		// Each helper holds its own static activity, and all of them must be this game.
		for (Object helperActivity : new Object[] {LogoOverlay.mActivity, PopularizeManager.mActivity, Statistics.mActivity,
				AdCenter.activity, AdHelper.mActivity, EvaluateHelper.activity, BillingHelper.mActivity, AdManager3.mActivity})
			assertSame(game, helperActivity);
		// After clear(), the first analytics event must be init.
		assertEquals("init", UMGameAgent.events().get(0));
		assertTrue(AdCenter.isInitAd);
		assertTrue(AdCenter.mAdmobListener instanceof BubbleAdListener);
		assertTrue(BillingHelper.mGooglePayListener instanceof BubblePayListener);
		assertTrue(PopularizeManager.mPopularizeListener instanceof BubblePopularizeListener);
		assertTrue(AdManager3.mRedSdkListener instanceof BubbleRedSdkListener);
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void lifecycleReachesTheAdCenterAnalyticsAndTheBackgroundTracker()
	{
		UMGameAgent.clear();
		ActivityController<BubbleActivity> game = TestSupport.start();
		// Resume reports to analytics with the app key and the package name.
		assertTrue(UMGameAgent.events().contains("onResume analytics-app-key com.quataren.throat"));
		Chartboost.offerApp = "com.example.offer";
		assertTrue(Chartboost.hasInterstitial(AdCenter.LOCATION_AWARD));

		game.pause();
		assertTrue(UMGameAgent.events().contains("onPause"));
		// Pausing drops the award interstitial even though an offer is set.
		assertFalse(Chartboost.hasInterstitial(AdCenter.LOCATION_AWARD));
		game.stop();
		// Log mode is turned on and the log cleared so that only the return to the foreground's
		// lines are searched.
		AdManager3.setLogMode(true);
		ShadowLog.clear();
		game.start().resume();
		// The tracker saw the stop, so coming back to the foreground offers position 6.
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("进入前台")));
		// Coming back to the foreground makes the award interstitial available again.
		assertTrue(Chartboost.hasInterstitial(AdCenter.LOCATION_AWARD));

		Chartboost.showInterstitial(AdCenter.LOCATION_AWARD);
		// After an interstitial has been shown, destroying the activity leaves nothing showing.
		game.pause().stop().destroy();
		assertNull(Chartboost.showing);
	}
}
