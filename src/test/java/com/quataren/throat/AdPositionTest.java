/*
 * Drives a launched BubbleActivity under Robolectric and checks what GameRenderer's ad entry
 * points do: which platform a position shows, how a failed show falls through the fill list, where
 * the back key goes, the rating and close-today prompts, the banner's offset and type, and
 * temporary and first-launch VIP. Each test starts from TestSupport.start with empty online
 * params, and afterwards the Chartboost offer, the shown location and the banner type are put
 * back. Most tests first let the free-VIP time pass, since ads stay off until then.
 */
package com.quataren.throat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.game.UMGameAgent;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Interstitials at game positions, rating, the ad prompt, the banner, temporary and free VIP, on
 * the policy's defaults (assets/ad_data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class AdPositionTest
{
	/**
	 * Kept so tests can drive lifecycle steps such as pause, stop, restart and resume.
	 */
	private ActivityController<BubbleActivity> controller;
	private BubbleActivity game;

	@Before
	public void launch()
	{
		// No online params: the statistics start, and the server's policy, stay out of these runs.
		UMGameAgent.setOnlineParams(Collections.<String, String>emptyMap());
		controller = TestSupport.start();
		game = controller.get();
	}

	@After
	public void noOffer()
	{
		// Static Chartboost state; an offer or shown location left set would carry into the next
		// test.
		Chartboost.offerApp = null;
		Chartboost.showing = null;
		// Some tests switch to inmobi, so am is set back.
		AdConfig.bannerType = BannerType.am;
	}

	/** The first launch's free-VIP seconds pass (FreeVipEndTask on the main looper). */
	private static void freeVipOver()
	{
		// idleFor moves the looper's own clock 61 seconds ahead and runs every task that falls due
		// in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
	}

	/** Whether the condition comes true within the time, while the app's threads and main looper run. */
	private static boolean within(long millis, BooleanSupplier condition) throws InterruptedException
	{
		// Polls the real clock every 50 ms, letting the app's threads and looper run before each
		// check; false means the condition never held in time.
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50))
		{
			TestSupport.idle();
			if (condition.getAsBoolean())
				return true;
		}
		return false;
	}

	/** The admob interstitial that a position shows. */
	private static InterstitialAd admob(String position)
	{
		// Positions without their own interstitial in InterstitialAdMap use the shared
		// AdCenter.interstitial.
		InterstitialAd ad = AdCenter.InterstitialAdMap.get(position);
		return ad == null ? AdCenter.interstitial : ad;
	}

	private static boolean facebookShown()
	{
		// A shown interstitial is used up, so not loaded is read as shown.
		return !AdCenter.interstitial_facebook.isAdLoaded();
	}

	private static int backKeys()
	{
		// Counts the engine's back-key calls in TestSupport's engine log; tests compare against a
		// count taken beforehand.
		return Collections.frequency(TestSupport.engineLog(), "onBackKeyPressed()");
	}

	private void back()
	{
		// Only the key-up event is sent; the activity's onKeyUp is where back is handled.
		game.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void positionShowsItsPlatformOnceItsGatesPass() throws Exception
	{
		freeVipOver();
		GameRenderer.onEvent_startLevel("2");
		GameRenderer.ShowAdForPosition("3");
		// Its draw [1, 2] lets the first or the second request through; then its delay passes.
		if (!within(2000, () -> !admob("3").isLoaded()))
			GameRenderer.ShowAdForPosition("3");
		// Either request may be the one that shows, and the show may follow the position's delay,
		// so the test waits for it.
		TestSupport.await("admob shown at 3", () -> !admob("3").isLoaded());
		// A show records its time, so the interval check answers false right after it.
		assertFalse("the show time is kept", AdConfigManager.isShowAdForIntervalSec());
		assertFalse(facebookShown());
	}

	@Test
	public void failedShowWalksTheFillList() throws Exception
	{
		freeVipOver();
		admob("6").show(); // used up: the fill list finds it not loaded again yet
		GameRenderer.ShowAdForPosition("6"); // chartboost, which has no offer
		// Fill list: admob (asked again, not ready), chartBoost (no offer), facebook.
		TestSupport.await("facebook shown by the fill list", AdPositionTest::facebookShown);
		// The fill list's request to admob reloads it, which is how the test sees admob was asked.
		assertTrue("admob was asked again", admob("6").isLoaded());
		// A show through the fill list also records the show time.
		assertFalse(AdConfigManager.isShowAdForIntervalSec());
	}

	@Test
	public void backKeyGoesToTheShownOfferElseToTheEngine() throws Exception
	{
		freeVipOver();
		// A baseline, so only this test's back presses are counted.
		int asked = backKeys();
		back();
		assertEquals(asked + 1, backKeys());
		TestSupport.await("position 7 (facebook) shown after the engine's true", AdPositionTest::facebookShown);

		// With an offer on screen the back press closes it and never reaches the engine, so the
		// count stays at asked + 1.
		Chartboost.offerApp = "com.example.offered";
		Chartboost.showInterstitial(AdCenter.LOCATION_INTERSTITIAL);
		back();
		assertNull("the offer took the key and closed", Chartboost.showing);
		assertEquals(asked + 1, backKeys());
	}

	@Test
	public void foregroundAgainOffersPosition6() throws Exception
	{
		freeVipOver();
		Chartboost.offerApp = "com.example.offered";
		// Stopping alone shows nothing; the ad comes only after restart and resume.
		controller.pause().stop();
		assertNull(Chartboost.showing);
		controller.restart().resume();
		TestSupport.await("position 6 (chartboost) shown", () -> Chartboost.showing != null);
	}

	/** Position 13 asked six times: the dialog the sixth time showed (else the latest one). */
	private static AlertDialog sixTimes13()
	{
		// Taken before the five requests to prove none of them opens a dialog.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		for (int i = 0; i < 5; i++)
			GameRenderer.ShowAdForPosition("13");
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
		GameRenderer.ShowAdForPosition("13");
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void everySixthPosition13AsksForARatingUntilRated()
	{
		AlertDialog rate = sixTimes13();
		assertEquals(DialogStrings.evaluateContent, shadowOf(rate).getMessage().toString());
		// Declining closes the dialog without rating, so the next six requests ask again.
		rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertFalse(rate.isShowing());
		rate = sixTimes13();
		assertTrue(rate.isShowing());
		// Accepting opens the store page and marks the game rated.
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		// No store app here: the game's web page.
		assertEquals("http://play.google.com/store/apps/details?id=com.quataren.throat",
				shadowOf(game).getNextStartedActivity().getDataString());
		// The latest dialog still being the one just answered means no new one opened.
		assertSame("rated: asked no more", rate, sixTimes13());
	}

	@Test
	public void thirdClosedClickedAdAsksAndClosesTodaysAds() throws Exception
	{
		freeVipOver();
		// Three click-and-return rounds; the assertNull opening each round shows no prompt appears
		// before the third.
		for (int i = 0; i < 3; i++)
		{
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			AdCenter.adListener.onAdLeftApplication(); // the user clicks the ad
			AdCenter.adListener.onAdClosed(); // and comes back
			TestSupport.idle();
		}
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(LocalizedPrompts.promptContent, shadowOf(prompt).getMessage().toString());
		assertEquals(LocalizedPrompts.closeAd, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// The negative button closes today's ads, after which position 7 shows nothing.
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		GameRenderer.ShowAdForPosition("7");
		assertFalse(within(500, AdPositionTest::facebookShown));
	}

	@Test
	public void portugueseDevicesGetThePromptInPortuguese()
	{
		String[] english = { LocalizedPrompts.helpUs, LocalizedPrompts.closeAd, LocalizedPrompts.promptContent };
		// init rewrites static strings that other tests read, so the locale and the English
		// strings are saved first.
		Locale device = Locale.getDefault();
		Locale.setDefault(new Locale("pt"));
		LocalizedPrompts.init(game);
		// Restored before any assertion, so a failing check cannot leave Portuguese behind; the
		// English strings are put back for the same reason.
		Locale.setDefault(device);
		String[] portuguese = { LocalizedPrompts.helpUs, LocalizedPrompts.closeAd };
		LocalizedPrompts.helpUs = english[0];
		LocalizedPrompts.closeAd = english[1];
		LocalizedPrompts.promptContent = english[2];
		assertEquals(Arrays.asList("Ajude-nos", "Fechar os anúncios de hoje"), Arrays.asList(portuguese));
	}

	@Test
	@Config(qualifiers = "w640dp-h960dp")
	public void bannerMovesToThePositionsOffsetAndSwapsBack()
	{
		freeVipOver();
		// Cleared so the first offset call has no earlier position to swap with.
		AdManager3.mCurPosition = "";
		View banner = AdCenter.adView;
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Offsets in the engine's 640x960 design units, on a screen of that size.
		GameRenderer.SetBannerOffsetForPosition("13");
		TestSupport.idle();
		assertEquals(100, ((FrameLayout.LayoutParams) banner.getLayoutParams()).bottomMargin);
		GameRenderer.SetBannerOffsetForPosition("3");
		TestSupport.idle();
		assertEquals(0, ((FrameLayout.LayoutParams) banner.getLayoutParams()).bottomMargin);
		// Swaps back to the previous position, 13, and so to its margin of 100.
		GameRenderer.SetBannerOffsetForLastPosition();
		TestSupport.idle();
		assertEquals(100, ((FrameLayout.LayoutParams) banner.getLayoutParams()).bottomMargin);

		AdConfig.bannerType = BannerType.inmobi;
		// bannerReset builds the banner for the new type and detaches the old view.
		AdManager3.bannerReset();
		TestSupport.idle();
		assertNull("the other type's banner is gone", banner.getParent());
		assertEquals(View.VISIBLE, AdCenter.adView_inmobi.getVisibility());
	}

	/** The server's ad ids rebuild the banner (AdCenter.initAd): the new one keeps the position's offset. */
	@Test
	@Config(qualifiers = "w640dp-h960dp")
	public void rebuiltBannerKeepsItsOffset()
	{
		freeVipOver();
		GameRenderer.SetBannerOffsetForPosition("13");
		// Kept to show that initAd replaces the view rather than reusing it.
		View old = AdCenter.adView;
		AdCenter.initAd();
		TestSupport.idle();
		assertNull(old.getParent());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) AdCenter.adView.getLayoutParams();
		assertEquals(100, params.bottomMargin);
		// The rebuilt banner keeps bottom-centre placement as well as the margin.
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
	}

	@Test
	public void tempVipHidesTheBannerAndSkipsAds() throws Exception
	{
		freeVipOver();
		// The banner becomes INVISIBLE, not GONE, so it keeps its layout space.
		GameRenderer.SetIsTempVip(true);
		TestSupport.idle();
		assertEquals(View.INVISIBLE, AdCenter.adView.getVisibility());
		GameRenderer.ShowAdForPosition("7");
		assertFalse(within(500, AdPositionTest::facebookShown));
		GameRenderer.SetIsTempVip(false);
		TestSupport.idle();
		assertEquals(View.VISIBLE, AdCenter.adView.getVisibility());
	}

	@Test
	public void firstLaunchHasNoAdsForTheFreeVipSeconds() throws Exception
	{
		// No freeVipOver here: a fresh launch is still inside its free-VIP time, so the banner is
		// hidden and positions show nothing.
		TestSupport.idle();
		assertEquals(View.INVISIBLE, AdCenter.adView.getVisibility());
		GameRenderer.ShowAdForPosition("7");
		assertFalse(within(500, AdPositionTest::facebookShown));
		freeVipOver();
		assertEquals(View.VISIBLE, AdCenter.adView.getVisibility());
		GameRenderer.ShowAdForPosition("7");
		TestSupport.await("position 7 shown", AdPositionTest::facebookShown);
	}
}
