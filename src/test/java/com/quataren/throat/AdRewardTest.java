/*
 * Launches BubbleActivity and checks the Chartboost reward offer from its dialog to the credited
 * install, the units and suffix in its message, the Tapjoy offerwall with the balance credited on
 * resume, and GameRenderer.showVideo. Credits are read from the engine log after engineMark, so
 * calls made during launch don't count. After each test the offer, shown location, balance and
 * video fields are reset.
 */
package com.quataren.throat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.tapjoy.Tapjoy;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Collections;
import java.util.List;

import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The reward offer, the offerwall and video, and the branches they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdRewardTest
{
	private static final String APP = "com.example.offered";
	private ActivityController<BubbleActivity> controller;
	private int engineMark;

	@Before
	public void launch()
	{
		// No online params: the statistics start stays out of these runs.
		UMGameAgent.setOnlineParams(Collections.<String, String>emptyMap());
		controller = TestSupport.start();
		// Marks where this test's engine calls begin.
		engineMark = TestSupport.engineLog().size();
	}

	@After
	public void plain()
	{
		Chartboost.offerApp = null;
		Chartboost.showing = null;
		Tapjoy.balance = 0;
		AdCenter.isInitVideo = false;
		AdCenter.video_button = null;
	}

	/** The credits that reached the engine since the launch. */
	private List<String> credits()
	{
		// Only downloadFinished lines count as credits; every other engine call is dropped.
		return TestSupport.engineLogSince(engineMark).stream().filter(line -> line.startsWith("downloadFinished")).collect(Collectors.toList());
	}

	private static AlertDialog dialog()
	{
		// Idles first so a dialog posted to the main looper has been shown before it is read.
		TestSupport.idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog)
	{
		return shadowOf(dialog).getMessage().toString();
	}

	private static void yes(AlertDialog dialog)
	{
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
	}

	@Test
	public void rewardOfferCreditsTheDownloadOfItsApp()
	{
		Chartboost.offerApp = APP;
		GameRenderer.ShowChartBoost("5", 100, "Gold");
		AlertDialog award = dialog();
		assertEquals("Download games available 100 Gold", message(award));
		yes(award);
		// Accepting while an offer exists shows it at the award location.
		assertEquals(AdCenter.LOCATION_AWARD, Chartboost.showing);

		AdCenter.chartBoostDelegate.didClickInterstitial(Chartboost.showing, APP); // the user taps the offer
		// Each click is counted under the position id with a _click suffix, here 5_click.
		assertEquals(1, AppUtils.getIntForKey("5_click"));
		PackageInfo app = new PackageInfo();
		app.packageName = APP;
		app.applicationInfo = new ApplicationInfo();
		app.applicationInfo.packageName = APP;
		shadowOf(controller.get().getPackageManager()).installPackage(app); // and installs the app
		// The credit follows the install asynchronously, so the test waits for it.
		TestSupport.await("the award credited", () -> !credits().isEmpty());
		assertEquals(List.of("downloadFinished(100)"), credits());
		assertTrue(UMGameAgent.events().contains("bonus 100.0 5"));
		assertEquals("By downloading the game you get 100 Gold", message(dialog()));
		assertEquals(1, AppUtils.getIntForKey("5_download"));
		// The credited app is no longer in the waiting set.
		assertTrue("credited once", AdTrackingStore.getAppSet(AdTrackingStore.key_waitAppSet).isEmpty());
	}

	@Test
	public void noOfferAddsTheSuffixAndUnitsMapToTheLocalisedOnes()
	{
		// Pairs of the unit given and the unit shown: 钻石 shows as Diamond and Ruby as Gold.
		String[][] units = { { "Diamond", "Diamond" }, { "钻石", "Diamond" }, { "Banknote", "Banknote" }, { "Ruby", "Gold" } };
		for (String[] unit : units)
		{
			GameRenderer.ShowChartBoost("5", 3, unit[0]);
			AlertDialog award = dialog();
			// Without an offer the message gains the no-offer suffix, and accepting shows nothing.
			assertEquals("Download games available 3 " + unit[1] + DialogStrings.cbNoHasSuffix, message(award));
			yes(award);
			assertNull(Chartboost.showing);
		}
	}

	@Test
	public void offerwallOpensAndAPositiveBalanceIsSpentAndCredited()
	{
		int shown = Tapjoy.offersShown;
		GameRenderer.ShowTapjoyOfferwall();
		assertEquals(shown + 1, Tapjoy.offersShown);
		Tapjoy.balance = 30;
		// Resuming asks Tapjoy for the balance; a positive one is spent down to 0 and credited
		// once.
		controller.pause().resume();
		assertEquals(0, Tapjoy.balance);
		controller.pause().resume(); // a zero balance credits nothing
		assertEquals(List.of("downloadFinished(30)"), credits());
	}

	@Test
	public void videoAnswersTheAdCentersVideoState()
	{
		AdCenter.video_button = new View(controller.get());
		AdCenter.video_button.setVisibility(View.INVISIBLE);
		assertFalse("no video network is set up", GameRenderer.showVideo());
		AdCenter.isInitVideo = true;
		assertTrue(GameRenderer.showVideo());
		TestSupport.idle();
		// showVideo makes the video button visible once the main looper runs.
		assertEquals(View.VISIBLE, AdCenter.video_button.getVisibility());
	}
}
