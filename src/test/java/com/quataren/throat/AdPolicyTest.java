package com.quataren.throat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.umeng.analytics.game.UMGameAgent;

import java.time.Duration;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The ad policy's rules: each gate of a position, the fill list, the day's count and close-today, the banner swap. */
@RunWith(RobolectricTestRunner.class)
public class AdPolicyTest
{
	// Position 3 ("ac": the platform that shows nothing) from level 5, twice a day, every 2nd request, its
	// button valid 30 s after a show; position 9 is not open.
	private static final String POLICY = "{\"interval\":20,\"freeVipSec\":60,\"fill\":[\"chartBoost\",\"admob\",\"popularize\"],\"positions\":{"
			+ "\"3\":{\"open\":true,\"startLevel\":5,\"max\":2,\"draw\":[2,2],\"ad\":\"ac\",\"button\":30},\"9\":{\"ad\":\"ac\",\"max\":5}}}";

	@Before
	public void start()
	{
		TestSupport.server().reset();
		TestSupport.server().set("adpos", POLICY);
		UMGameAgent.clear();
		TestSupport.launch();
		AdConfigManager.setAdData();
		AdManager3.setLogMode(true);
	}

	/** What ShowAdForPosition logged; it answers whether the position's button is valid. */
	private static String gate(String position, boolean valid)
	{
		ShadowLog.clear();
		assertEquals(valid, GameRenderer.ShowAdForPosition(position));
		return ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.joining("\n"));
	}

	/** Time passing, as the policy sees it (Robolectric's clock leaves the wall clock alone): each time it keeps moves back. */
	private static void pass(Duration time)
	{
		SharedPreferences prefs = AdManager3.mActivity.getSharedPreferences(AdConfigManager.mXmlName, 0);
		SharedPreferences.Editor editor = prefs.edit();
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet())
		{
			if (entry.getValue() instanceof Long)
				editor.putLong(entry.getKey(), (Long) entry.getValue() - time.toMillis());
		}
		editor.commit();
	}

	private static void assertLogged(String part, String log)
	{
		assertTrue(part + " not in: " + log, log.contains(part));
	}

	@Test
	public void positionGatesStopTheAdInTheirOrder()
	{
		assertLogged("秒内不弹广告", gate("3", true));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		AdManager3.setIsTempVip(true);
		assertLogged("临时vip", gate("3", true));
		AdManager3.setIsTempVip(false);
		// The safety check refuses (as its stand-in always does), so a position that is not open shows too.
		assertLogged("广告有效position:9", gate("9", true));
		assertLogged("3位置的广告5关开启", gate("3", true));
		GameRenderer.onEvent_startLevel("5");
		assertLogged("未随机出广告", gate("3", true));
		GameRenderer.CloseCurrentDayAd();
		assertLogged("用户已关闭今天广告", gate("3", true));
		pass(Duration.ofHours(25));
		assertLogged("广告有效position:3", gate("3", true));
		BillingHelper.setPayer();
		assertLogged("游戏中购买了去广告", gate("3", true));
	}

	@Test
	public void intervalDailyCountAndDrawGates()
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		GameRenderer.onEvent_startLevel("5");
		assertLogged("未随机出广告", gate("3", true));
		assertLogged("广告有效position:3", gate("3", true));
		AdCenter.mAdmobCloseListener.interstitialAdShow("3");
		assertLogged("延迟前:未到达广告间隔时间(20)", gate("3", false));
		pass(Duration.ofSeconds(21));
		assertLogged("未随机出广告", gate("3", false));
		pass(Duration.ofSeconds(10));
		assertLogged("广告有效position:3", gate("3", true));
		AdCenter.mAdmobCloseListener.interstitialAdShow("3");
		pass(Duration.ofSeconds(31));
		assertLogged("显示次数以达到本日上限", gate("3", true));
		pass(Duration.ofHours(25));
		String nextDay = gate("3", true);
		assertFalse(nextDay.contains("上限"));
		assertLogged("未随机出广告", nextDay);
	}

	@Test
	public void fillListGoesInOrderToItsEnd()
	{
		assertEquals("chartBoost", AdConfigManager.getNextFillAd(""));
		assertEquals("admob", AdConfigManager.getNextFillAd("chartboost"));
		assertEquals("popularize", AdConfigManager.getNextFillAd("admob"));
		assertEquals("", AdConfigManager.getNextFillAd("popularize"));
	}

	@Test
	public void bannerSwapsLastAndCurrentPosition()
	{
		AdManager3.mLastPosition = "";
		AdManager3.mCurPosition = "";
		GameRenderer.SetBannerOffsetForPosition("13");
		assertEquals("13", AdManager3.mLastPosition);
		GameRenderer.SetBannerOffsetForPosition("3");
		GameRenderer.SetBannerOffsetForLastPosition();
		assertEquals("13", AdManager3.mCurPosition);
		assertEquals("3", AdManager3.mLastPosition);
		GameRenderer.SetBannerOffsetForLastPosition();
		assertEquals("3", AdManager3.mCurPosition);
		assertEquals("13", AdManager3.mLastPosition);
	}
}
