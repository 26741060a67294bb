/*
 * Drives gem buying and the restore of owned purchases under Robolectric, checking what reaches
 * the engine log, the test server and the analytics recorders. Most tests call ready() so that
 * engineMark records where the engine log stood. They then call GameRenderer.BuyGoogle(2), play
 * the store screen with purchaseScreen and read the credits logged after the mark.
 * PlayBillingHelper.paid decides whether the screen pays, and the server's verifyPaid decides
 * whether verification passes. These are statics, so unpaid() resets them and the owned list after
 * every test.
 */
package com.quataren.throat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.util.List;

import com.tapjoy.Tapjoy;
import com.umeng.analytics.game.UMGameAgent;

import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Buying gems and restoring owned purchases, and the branches they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest
{
	/**
	 * Engine log size when the test's own actions began; credits() reads only the lines after it,
	 * so calls made by launch or earlier tests are not counted.
	 */
	private int engineMark;

	@After
	public void unpaid()
	{
		PlayBillingHelper.paid = false;
		// Clears the statics so a purchase left owned, as in
		// purchaseFailingVerificationIsNotConsumed, does not carry into the next test.
		PlayBillingHelper.owned.clear();
		TestSupport.server().reset();
		TestSupport.server().verifyPaid = false;
	}

	/** The game launched and billing set up (BillingInitTask's real wait, once per JVM). */
	private BubbleActivity ready()
	{
		BubbleActivity game = TestSupport.launch();
		// Polls mIsInit until billing reports it is set up; a BuyGoogle before that only shows a
		// toast.
		TestSupport.await("billing set up", () -> BillingHelper.mIsInit);
		TestSupport.idle();
		// Takes the mark and empties the server, analytics and purchase recorders after setup, so
		// the assertions see only the purchase's own effects.
		engineMark = TestSupport.engineLog().size();
		TestSupport.server().reset();
		UMGameAgent.clear();
		Tapjoy.purchases.clear();
		return game;
	}

	/** The credits that reached the engine since ready(), once the store's answers have run. */
	private List<String> credits()
	{
		TestSupport.idle();
		// Only downloadFinished lines are credits, and the number in parentheses is the amount:
		// BuyGoogle(2) credits downloadFinished(800).
		return TestSupport.engineLogSince(engineMark).stream().filter(line -> line.startsWith("downloadFinished")).collect(Collectors.toList());
	}

	/** Runs the store's purchase screen that BuyGoogle started and hands its result back to the game. */
	private static void purchaseScreen(BubbleActivity game)
	{
		ShadowActivity.IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
		// BuyGoogle(2) must ask for the id at index 2 of BillingHelper.mIdList; the screen is then
		// built from the very intent the game started.
		assertEquals(BillingHelper.mIdList.get(2), request.intent.getStringExtra("sku"));
		Activity screen = Robolectric.buildActivity(PlayBillingHelper.PurchaseScreen.class, request.intent).create().get();
		// Hands the screen's result code and data to the game as the platform would once the
		// screen finishes.
		shadowOf(game).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	private static boolean verifyAsked()
	{
		// True if any request line names the gateway host, act=102 and gems_800 together.
		for (String request : TestSupport.server().requests())
			if (request.startsWith("ads.gateway.example") && request.contains("act=102") && request.contains("gems_800"))
				return true;
		return false;
	}

	@Test
	public void buyGemsPaidIsVerifiedConsumedAndCredited()
	{
		BubbleActivity game = ready();
		// Both flags on: the screen pays and the server approves, so the purchase passes verify,
		// consume and credit.
		PlayBillingHelper.paid = true;
		TestSupport.server().verifyPaid = true;
		AdConfigManager.isFreeVip = false;
		// Shows the banner first so that the last assertion can see the purchase hide it.
		AdManager3.isADViewShow(true);
		assertTrue(AdCenter.isSetAdViewShow);
		GameRenderer.BuyGoogle(2);
		purchaseScreen(game);
		assertEquals(List.of("downloadFinished(800)"), credits());
		assertTrue(verifyAsked());
		// An empty owned list shows that the purchase was consumed.
		assertTrue(PlayBillingHelper.owned.isEmpty());
		assertTrue(UMGameAgent.events().contains("pay 19.99 800.0 2"));
		assertTrue(Tapjoy.purchases.contains("19.99 USD 19.99"));
		// A payer has no ads: the banner is hidden right after the purchase.
		assertEquals(View.INVISIBLE, AdCenter.adView.getVisibility());
	}

	@Test
	public void buyGemsBeforeSetupShowsTheInitingToast()
	{
		BubbleActivity game = TestSupport.launch();
		BillingHelper.mIsInit = false;
		GameRenderer.BuyGoogle(2);
		assertEquals("billing system initing...", ShadowToast.getTextOfLatestToast());
		// No purchase screen is started before setup.
		assertNull(shadowOf(game).getNextStartedActivityForResult());
	}

	@Test
	public void cancelledPurchaseCreditsNothing()
	{
		// paid stays false, so the screen returns without a purchase.
		BubbleActivity game = ready();
		GameRenderer.BuyGoogle(2);
		purchaseScreen(game);
		assertEquals(List.of(), credits());
		// Nothing was bought, so no verification is asked for and the player is not marked as a
		// payer.
		assertFalse(verifyAsked());
		assertFalse(BillingHelper.isPayer());
	}

	@Test
	public void purchaseFailingVerificationIsNotConsumed()
	{
		BubbleActivity game = ready();
		PlayBillingHelper.paid = true;
		// Paid but verifyPaid is false, so the server rejects the purchase.
		GameRenderer.BuyGoogle(2);
		purchaseScreen(game);
		assertEquals(List.of(), credits());
		assertTrue(verifyAsked());
		// The purchase stays owned as its single entry, because it is consumed only after it is
		// verified.
		assertEquals(1, PlayBillingHelper.owned.size());
		assertFalse(BillingHelper.isPayer());
	}

	@Test
	public void failedConsumeCreditsNothing()
	{
		BubbleActivity game = ready();
		PlayBillingHelper.paid = true;
		TestSupport.server().verifyPaid = true;
		GameRenderer.BuyGoogle(2);
		purchaseScreen(game);
		// The account no longer owns it when the consume runs, so the store refuses it.
		PlayBillingHelper.owned.clear();
		assertEquals(List.of(), credits());
		// With the consume refused there is no credit and no payer flag.
		assertFalse(BillingHelper.isPayer());
	}

	@Test
	public void setupRestoresOwnedPurchasesEachByItsOwnId()
	{
		// With mIsInit false, launch runs setup again, and the two purchases are owned before it
		// starts.
		BillingHelper.mIsInit = false;
		PlayBillingHelper.buy("gems_6000");
		PlayBillingHelper.buy("gems_800");
		TestSupport.server().verifyPaid = true;
		engineMark = TestSupport.engineLog().size();
		TestSupport.launch();
		// owned empties as each restored purchase is verified and consumed.
		TestSupport.await("owned purchases restored", () -> PlayBillingHelper.owned.isEmpty());
		// The credits come 800 then 6000, the reverse of the buys, and each carries the amount of
		// its own id.
		assertEquals(List.of("downloadFinished(800)", "downloadFinished(6000)"), credits());
		assertTrue(BillingHelper.isPayer());
	}
}
