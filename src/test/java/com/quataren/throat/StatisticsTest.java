/*
 * Drives BubbleActivity under Robolectric and checks what each game or start event leaves behind:
 * UMGameAgent events, Tapjoy purchases, the engine log and the server's request log. Every test
 * begins from the state that newProcess sets. launch then sets the online params, starts the
 * activity and returns once one more level data request has been logged, because that request ends
 * a start. awaitSent polls through TestSupport.await until a request holding every given part
 * appears, and sent does the same filtering without waiting.
 */
package com.quataren.throat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tapjoy.Tapjoy;
import com.umeng.analytics.game.UMGameAgent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level and economy events, star score and script error, online settings and statistics start, the
 *  level data update, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest
{
	/**
	 * Counted before and after each launch, so a launch can tell when its own start has finished.
	 */
	private static final String LEVEL_REQUEST = "update.sdkhost.example/sdkaccount/wwwsdk/gateway.php act=101";
	private final StubServer server = TestSupport.server();

	@Before
	public void newProcess()
	{
		// The tests assume these start values: no recorded requests, an empty level answer, no
		// analytics events, statistics off and a day count of 7.
		server.reset();
		server.set("level", "");
		UMGameAgent.clear();
		AdConfigManager.mIsStatistics = false;
		AdConfigManager.mUmengDay = 7;
	}

	private static Map<String, String> online(String isStatistics, String umengDay)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put(AdConfigManager.cmd_um, "1");
		params.put(AdConfigManager.cmd_isStatistics, isStatistics);
		params.put(AdConfigManager.cmd_umengDay, umengDay);
		return params;
	}

	/** Launches with these online params and waits for the statistics start's last request. */
	private BubbleActivity launch(Map<String, String> params)
	{
		int asked = sent(LEVEL_REQUEST).size();
		UMGameAgent.setOnlineParams(params);
		BubbleActivity activity = TestSupport.launch();
		// The wait is for the count to rise above the count taken before the launch, so a second
		// launch in one test waits for its own request and not the first one's.
		TestSupport.await("the level data request", () -> sent(LEVEL_REQUEST).size() > asked);
		return activity;
	}

	private String awaitSent(String... parts)
	{
		TestSupport.await(String.join(" ", parts), () -> sent(parts).size() > 0);
		return sent(parts).get(0);
	}

	private List<String> sent(String... parts)
	{
		// A line is kept only if it contains every part, so with no parts every request matches,
		// because allMatch on an empty stream is true.
		return server.requests().stream().filter(line -> Arrays.stream(parts).allMatch(line::contains)).collect(Collectors.toList());
	}

	private static String levelState(String level, String state)
	{
		// For example, levelState("12", "start") gives "level":"12","levelState":"start", the pair
		// that the level-state requests carry.
		return "\"level\":\"" + level + "\",\"levelState\":\"" + state + "\"";
	}

	@Test
	public void firstStartReadsOnlineSettingsAndAsksTheServers()
	{
		AdCenter.InterstitialAdMap.clear();
		launch(online("true", "9"));
		assertTrue(AdConfigManager.mIsStatistics);
		assertEquals(9, AdConfigManager.mUmengDay);
		String uuid = AdConfigManager.mUuid;
		assertFalse(uuid.isEmpty());
		// Only a first start records the level-0 start and finish events.
		assertTrue(UMGameAgent.events().containsAll(Arrays.asList("startLevel 0", "finishLevel 0")));
		awaitSent("act=103", "\"uuid\":\"" + uuid + "\"", levelState("0", "start"));
		assertEquals(1, sent("ads.sdkhost.example/sdkaccount/wwwsdk/gateway.php act=100 data={\"packname\":\"com.quataren.throat\",\"uuid\":\"" + uuid + "\"").size());
		assertEquals(1, sent("ads.sdkhost.example/sdkaccount/wwwsdk/getadpos.php appPackname=com.quataren.throat&packname=online_xmlName").size());
		assertEquals("server-banner-1", AdConfig.id_BannerId);
		assertEquals(20, AdConfigManager.getShowAdIntervalSec());
		// The ads are set up a second time once the server's ids arrive, which is why the test
		// waits for interstitial key "3".
		TestSupport.await("the ads set up again with the server's ids", () -> AdCenter.InterstitialAdMap.containsKey("3"));

		// The next start keeps the uuid and sends no level-0 events.
		UMGameAgent.clear();
		launch(online("true", "9"));
		assertEquals(uuid, AdConfigManager.mUuid);
		assertFalse(UMGameAgent.events().contains("startLevel 0"));
		// The second launch adds no level-0 start request, so the count stays at 1.
		assertEquals(1, sent(levelState("0", "start")).size());
	}

	@Test
	public void newLevelDataIsJoinedByTheEngineOnlyWhenNewer() throws Exception
	{
		server.set("level", "level data 3");
		int mark = TestSupport.engineLog().size();
		String dir = launch(online("false", "7")).getFilesDir().getPath();
		TestSupport.await("the engine's buffer cleared", () -> joins(mark).contains("nativeClearBuffer()"));
		// The engine joins level.dat.tmp into level.dat inside the files dir and then clears its
		// buffer.
		assertEquals(Arrays.asList("nativeDoJoinFile(" + dir + "/level.dat.tmp, " + dir + "/level.dat, level, level.dat.tmp, " + dir + ")",
				"nativeClearBuffer()"), joins(mark));
		assertEquals("level data 3", new String(Files.readAllBytes(Paths.get(dir, "level.dat.tmp")), "UTF-8"));

		AdConfigManager.sendServerUpdateLevelData();
		// Asking again with unchanged data sends a second request but adds no join lines, so the
		// count stays at 2.
		assertEquals(2, sent(LEVEL_REQUEST).size());
		assertEquals(2, joins(mark).size());

		server.set("level", "level data 4");
		AdConfigManager.sendServerUpdateLevelData();
		// Newer data causes a second join and a second clear, so the count becomes 4.
		assertEquals(4, joins(mark).size());
	}

	private static List<String> joins(int mark)
	{
		return TestSupport.engineLogSince(mark).stream().filter(line -> line.startsWith("nativeDoJoinFile(") || line.equals("nativeClearBuffer()"))
				.collect(Collectors.toList());
	}

	@Test
	public void theBackupServerAnswersWhenThePrimaryFails()
	{
		launch(online("false", "7"));
		int mark = server.requests().size();
		// With the primary host down, each call asks the primary first and then the backup host.
		server.down.add("ads.sdkhost.example");
		server.set("adid", "{\"id_BannerId\":\"backup-banner\"}");
		server.set("adpos", "{\"interval\":11}");
		AdConfigManager.sendServerUpdateAdId();
		AdConfigManager.setAdData();
		List<String> asked = server.requests().subList(mark, server.requests().size()).stream()
				.filter(line -> line.contains("sdkhost")).map(line -> line.substring(0, line.indexOf(".php") + 4)).collect(Collectors.toList());
		assertEquals(Arrays.asList("ads.sdkhost.example/sdkaccount/wwwsdk/gateway.php", "ads2.sdkhost.example/sdkaccount/wwwsdk/gateway.php",
				"ads.sdkhost.example/sdkaccount/wwwsdk/getadpos.php", "ads2.sdkhost.example/sdkaccount/wwwsdk/getadpos.php"), asked);
		assertEquals("backup-banner", AdConfig.id_BannerId);
		assertEquals(11, AdConfigManager.getShowAdIntervalSec());
	}

	@Test
	public void levelEventsReachAnalyticsAndStatistics() throws Exception
	{
		launch(online("true", "7"));
		UMGameAgent.clear();
		GameRenderer.onEvent_startLevel("12");
		// Sleeping more than a second lets the fail and finish reports carry a run time of at
		// least 1, while the start report carries 0.
		Thread.sleep(1100);
		GameRenderer.onEvent_failLevel("12");
		GameRenderer.onEvent_finishLevel("12");
		assertEquals(Arrays.asList("startLevel 12", "failLevel 12", "finishLevel 12"), UMGameAgent.events());
		assertEquals(12, AdConfigManager.getCurMaxLevel());
		String first = "act=103 data=[{\"packname\":\"com.quataren.throat\"";
		// The first report of a level carries isFirstLevelState true.
		String uuid = "\"uuid\":\"" + AdConfigManager.mUuid + "\",\"isFirstLevelState\":true";
		awaitSent(first, uuid, levelState("12", "start") + ",\"levelRunTime\":0");
		for (String state : new String[] { "fail", "finish" })
		{
			Matcher runTime = Pattern.compile("\"levelRunTime\":(\\d+)").matcher(awaitSent(first, uuid, levelState("12", state)));
			assertTrue(runTime.find() && Integer.parseInt(runTime.group(1)) >= 1);
		}
	}

	@Test
	public void levelStatisticsRules()
	{
		launch(online("true", "7"));
		GameRenderer.onEvent_startLevel("12");
		// A second start of the same level is reported with isFirstLevelState false.
		GameRenderer.onEvent_startLevel("12");
		awaitSent("\"isFirstLevelState\":false", levelState("12", "start"));

		// A level name that is not a number is still reported, but the max level stays at 12.
		GameRenderer.onEvent_startLevel("boss");
		awaitSent(levelState("boss", "start"));
		assertEquals(12, AdConfigManager.getCurMaxLevel());

		// With statistics off (level 13) or a day count of 0 (level 14), no server report is sent,
		// yet both starts still reach analytics; a day count of 1 lets level 15 through.
		AdConfigManager.mIsStatistics = false;
		GameRenderer.onEvent_startLevel("13");
		AdConfigManager.mIsStatistics = true;
		AdConfigManager.mUmengDay = 0;
		GameRenderer.onEvent_startLevel("14");
		AdConfigManager.mUmengDay = 1;
		GameRenderer.onEvent_startLevel("15");
		awaitSent(levelState("15", "start"));
		assertTrue(sent("\"level\":\"13\"").isEmpty());
		assertTrue(sent("\"level\":\"14\"").isEmpty());
		assertTrue(UMGameAgent.events().containsAll(Arrays.asList("startLevel 13", "startLevel 14")));
		assertEquals(15, AdConfigManager.getCurMaxLevel());
	}

	@Test
	public void economyEventsReachAnalytics()
	{
		// A plain launch with no wait is enough here, because only analytics and Tapjoy are
		// checked.
		TestSupport.launch();
		// Events recorded during the start come before this mark and are left out of the
		// comparison.
		int mark = UMGameAgent.events().size();
		GameRenderer.onEvent_buyGem(19.99, 800);
		GameRenderer.onEvent_buyItem(1.5, "hammer", 2);
		GameRenderer.onEvent_useItem(1.5, "hammer", 1);
		GameRenderer.onEvent_bonusGem(30, 3);
		GameRenderer.onEvent_bonusItem(0.5, "bomb", 4, 2);
		List<String> events = UMGameAgent.events();
		assertEquals(Arrays.asList("pay 19.99 800.0 2", "buy hammer 2 1.5", "use hammer 1 1.5", "bonus 30.0 3", "bonus bomb 4 0.5 2"),
				events.subList(mark, events.size()));
		// Buying gems also records a Tapjoy purchase.
		assertTrue(Tapjoy.purchases.contains("19.99 USD 19.99"));
	}

	@Test
	public void starScoreAndScriptErrorAreSentWhenStatisticsAreOn()
	{
		launch(online("true", "7"));
		// These two calls run with statistics off; the single act=201 and act=200 requests counted
		// at the end show that they sent nothing.
		AdConfigManager.mIsStatistics = false;
		AdManager3.statistics_levelStarScore("normal", "4", 1, 10);
		AdManager3.statistics_luaError("off.lua", "1", "off", "off");
		AdConfigManager.mIsStatistics = true;
		AdManager3.statistics_levelStarScore("day & night", "5", 3, 1200);
		AdManager3.statistics_luaError("main.lua", "12", "attempt to index nil", "stack traceback");
		// The star score request carries level type, level, star, score and uuid in this order,
		// with the level type sent as the string given.
		awaitSent("act=201 data=[{\"packname\":\"com.quataren.throat\",\"info\":{\"levelType\":\"day & night\",\"level\":\"5\",\"star\":3,\"score\":1200,\"uuid\":\""
				+ AdConfigManager.mUuid + "\"");
		awaitSent("act=200 data={\"packName\":\"com.quataren.throat\",\"pageName\":\"main.lua\",\"lineNum\":\"12\",\"errorMsg\":\"attempt to index nil\",\"traceback\":\"stack traceback\"");
		assertEquals(1, sent("act=201").size());
		assertEquals(1, sent("act=200").size());
	}
}
