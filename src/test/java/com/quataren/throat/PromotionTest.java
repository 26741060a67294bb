/*
 * Exercises self-promotion, the logo overlay and sharing. The test server's push reply fills
 * PopularizeManager's app list and weights. A pick opens GifWebActivity, whose load, tap and close
 * send show and click reports to the server, and installing the promoted package credits its gift
 * to the engine and sends a finish report. forgetList empties the server and PopularizeManager's
 * cached list and pick before each test, because they are statics. The request and reply encoding
 * through RC4Cipher, Base64 and zlib is checked in both directions.
 */
package com.quataren.throat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;

/** Self-promotion, the logo and sharing, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest
{
	/**
	 * One push-list entry: a package-name suffix, the gift count and the gift text.
	 */
	private static final String APP = "{\"packname\":\"com.example.%s\",\"giftcount\":%d,\"giftdes\":\"%s\"}";
	private StubServer server;

	@Before
	public void forgetList() throws Exception
	{
		server = TestSupport.server();
		server.reset();
		// the list and the pick are kept in statics across tests
		PopularizeManager.mAppData = null;
		// mAppDataList is private, so reflection is needed to null it.
		Field list = PopularizeManager.class.getDeclaredField("mAppDataList");
		list.setAccessible(true);
		list.set(null, null);
	}

	private void push(int[] weights, String... apps)
	{
		// Builds the push reply: apps joined into a JSON array and weights in Arrays.toString
		// form, e.g. [3, 1, 5, 5].
		server.set("push", "{\"pushlist\":[" + String.join(",", apps) + "],\"weight\":" + Arrays.toString(weights) + "}");
	}

	private static void install(String pack)
	{
		PackageInfo info = new PackageInfo();
		info.packageName = pack;
		// Registers the package with the shadow package manager, so the game sees it as installed.
		shadowOf(AppUtil.activity.getPackageManager()).installPackage(info);
	}

	private static void frames(long ms)
	{
		// Advances the main looper's clock so that delayed UI work comes due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private boolean received(String line)
	{
		// Matches against a substring of any request the server logged.
		return server.requests().stream().anyMatch(r -> r.contains(line));
	}

	@Test
	public void promotionPageOpensAndInstalledAppIsCredited()
	{
		push(new int[] {1}, String.format(APP, "skyrunner", 37, "37 gems for Sky Runner"));
		BubbleActivity game = TestSupport.launch();
		// With a single-app list, position 13 can only pick skyrunner.
		PopularizeManager.show("13", false);
		Intent[] page = new Intent[1];
		// Polls until the game has started the page activity.
		TestSupport.await("the promotion page", () -> (page[0] = shadowOf(game).getNextStartedActivity()) != null);
		assertEquals(GifWebActivity.class.getName(), page[0].getComponent().getClassName());
		assertEquals("http://push.example/selfpush/selfpush/gameframe/www/wwwroot/selfpush.php?frompackname=com.quataren.throat"
				+ "&topackname=com.example.skyrunner&lan=0&screen=shu", page[0].getStringExtra("urlHtml"));
		// The list request carries this package and lan 0.
		assertTrue(received("gateway.php act=98 data=[{\"packname\":\"com.quataren.throat\",\"lan\":\"0\"}]"));
		TestSupport.await("the show report", () -> received("act=101 data=[{\"frompackname\":\"com.quataren.throat\",\"topackname\":\"com.example.skyrunner\"}]"));

		GifWebActivity web = Robolectric.buildActivity(GifWebActivity.class, page[0]).setup().get();
		GifWebView view = (GifWebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(page[0].getStringExtra("urlHtml"), shadowOf(view).getLastLoadedUrl());
		// The web view stays invisible until its page has finished loading.
		assertEquals(View.INVISIBLE, view.getVisibility());
		// Calls onPageFinished as the WebView would, then lets 500 ms pass before the view shows.
		shadowOf(view).getWebViewClient().onPageFinished(view, view.getUrl());
		frames(500);
		assertEquals(View.VISIBLE, view.getVisibility());

		long now = SystemClock.uptimeMillis();
		// A touch on the page opens the promoted app's store page, sends the click report and puts
		// the package in the waiting set.
		view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals("http://play.google.com/store/apps/details?id=com.example.skyrunner", store.getDataString());
		TestSupport.await("the click report", () -> received("act=102 data=[{\"frompackname\":\"com.quataren.throat\",\"topackname\":\"com.example.skyrunner\"}]"));
		assertTrue(StorageUtil.isPackNameForAppSet(StorageUtil.key_waitAppSet, "com.example.skyrunner"));

		((ViewGroup) view).getChildAt(0).performClick();
		frames(1500);
		assertTrue(web.isFinishing());

		// Installing the waiting app grants its gift: 37 reaches the engine as
		// downloadFinished(37) and the dialog shows the gift text.
		int before = TestSupport.engineLog().size();
		install("com.example.skyrunner");
		TestSupport.await("the award dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "37 gems for Sky Runner".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertTrue(TestSupport.engineLogSince(before).contains("downloadFinished(37)"));
		// The package moves from the waiting set to the finished set, and its stored award count
		// drops to 0.
		assertFalse(StorageUtil.isPackNameForAppSet(StorageUtil.key_waitAppSet, "com.example.skyrunner"));
		assertTrue(StorageUtil.isPackNameForAppSet(StorageUtil.key_finishAppSet, "com.example.skyrunner"));
		assertEquals(0, StorageUtil.getAwardNumForApp("com.example.skyrunner"));
		TestSupport.await("the finish report", () -> received("act=103 data=[{\"frompackname\":\"com.quataren.throat\",\"topackname\":\"com.example.skyrunner\"}]"));
	}

	@Test
	public void pickFollowsWeightsAndSkipsInstalledAndFinishedApps()
	{
		// Four apps, two of which are then made ineligible, one by being installed and one by
		// being marked finished.
		push(new int[] {3, 1, 5, 5}, String.format(APP, "installed", 1, "a"), String.format(APP, "finished", 1, "b"),
				String.format(APP, "first", 1, "c"), String.format(APP, "second", 1, "d"));
		TestSupport.launch();
		install("com.example.installed");
		StorageUtil.addPackNameForAppSet(StorageUtil.key_finishAppSet, "com.example.finished");
		// Loads the list from the server before any pick.
		PopularizeManager.request_appDataList();
		Map<String, Integer> picks = new HashMap<String, Integer>();
		for (int i = 0; i < 400; i++)
		{
			picks.merge(PopularizeManager.getValidAppData().optString("packname"), 1, Integer::sum);
		}
		// Only two packages are ever drawn, so neither the installed nor the finished app was
		// picked.
		assertEquals(2, picks.size());
		int first = picks.get("com.example.first");
		// first is expected near 300 of 400 draws, a 3:1 split with second; the 240 to 360 range
		// allows for random spread.
		assertTrue("3:1 drew " + picks, first > 240 && first < 360);

		install("com.example.first");
		install("com.example.second");
		// With every remaining app installed, no app is valid and the pick answers null.
		assertNull(PopularizeManager.getValidAppData());
	}

	@Test
	public void emptyListHandsThePositionToTheFill()
	{
		// An empty push list with no weights.
		push(new int[0]);
		BubbleActivity game = TestSupport.launch();
		PopularizeManager.show("3", false);
		// The position's show count in the ad config preferences reaching 1 shows that the fill ad
		// took position 3.
		TestSupport.await("the fill ad's show", () -> game.getSharedPreferences(AdConfigManager.mXmlName, 0).getInt("adCount_3", 0) == 1);
		// No promotion page is started and no show report is sent.
		assertNull(shadowOf(game).getNextStartedActivity());
		assertFalse(received("act=101"));
	}

	@Test
	public void protocolEncodingBothWays() throws Exception
	{
		byte[] cipher = {(byte) 0xbb, (byte) 0xf3, 0x16, (byte) 0xe8, (byte) 0xd9, 0x40, (byte) 0xaf, 0x0a, (byte) 0xd3};
		// RC4 with the same key both encrypts and decrypts, so RC4Base undoes encry_RC4_byte.
		assertArrayEquals(cipher, RC4Cipher.encry_RC4_byte("Plaintext", "Key"));
		assertEquals("Plaintext", new String(RC4Cipher.RC4Base(cipher, "Key"), StandardCharsets.US_ASCII));

		// A request is RC4 under the protocol key followed by URL-safe Base64; decoding and
		// decrypting it must give back the JSON.
		String request = AppUtil.getStringForEncrypt("[{\"lan\":\"0\"}]");
		byte[] sent = RC4Cipher.RC4Base(Base64.decode(request, Base64.URL_SAFE), "RC4_KEY_PLACEHOLDER");
		assertEquals("[{\"lan\":\"0\"}]", new String(sent, StandardCharsets.UTF_8));
		// The encoded request must contain no '+', '/' or whitespace.
		assertFalse(request.matches(".*[+/\\s].*"));

		// A reply is the reverse: zlib-compressed JSON, then RC4, then URL-safe Base64, and
		// getStringForDecode undoes all three.
		ByteArrayOutputStream zlib = new ByteArrayOutputStream();
		try (DeflaterOutputStream out = new DeflaterOutputStream(zlib))
		{
			out.write("{\"status\":1}".getBytes(StandardCharsets.UTF_8));
		}
		byte[] reply = RC4Cipher.RC4Base(zlib.toByteArray(), "RC4_KEY_PLACEHOLDER");
		assertEquals("{\"status\":1}", AppUtil.getStringForDecode(Base64.encodeToString(reply, Base64.URL_SAFE | Base64.NO_WRAP)));
		// RC4 keeps byte positions, so dropping the last 4 bytes removes zlib's Adler-32 trailer;
		// the damaged reply decodes to an empty string instead of throwing.
		byte[] cut = Arrays.copyOf(reply, reply.length - 4);
		assertEquals("", AppUtil.getStringForDecode(Base64.encodeToString(cut, Base64.URL_SAFE | Base64.NO_WRAP)));
	}

	@Test
	public void logoDrawsTheGivenBytesWithoutAssetAndCloses()
	{
		BubbleActivity game = TestSupport.launch();
		// Passes a 4x4 red PNG as the logo bytes; the name given to logoShow matches no asset, so
		// the drawn bitmap must come from these bytes.
		Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		red.compress(Bitmap.CompressFormat.PNG, 100, png);
		AdManager3.setLogoByte(png.toByteArray());
		AdManager3.logoShow("no_such_logo.png");
		TestSupport.idle();
		View logo = LogoOverlay.view;
		// The overlay is attached to the activity's content view.
		assertEquals(game.findViewById(android.R.id.content), logo.getParent());
		// Draws into a canvas of the view's size; Robolectric's description then shows the bitmap
		// drawn from its 4x4 source rect to fill the whole view.
		Canvas canvas = new Canvas(Bitmap.createBitmap(logo.getWidth(), logo.getHeight(), Bitmap.Config.ARGB_8888));
		logo.draw(canvas);
		assertTrue(ShadowCanvas.visualize(canvas).contains("Bitmap for " + png.size() + " bytes at (0,0) with height="
				+ logo.getHeight() + " and width=" + logo.getWidth() + " taken from Rect(0, 0 - 4, 4)"));
		AdManager3.logoClose();
		TestSupport.idle();
		// Closing leaves the overlay view invisible.
		assertEquals(View.INVISIBLE, logo.getVisibility());
	}

	@Test
	public void shareOpensTheChooserWithTheText()
	{
		BubbleActivity game = TestSupport.launch();
		AdManager3.showShare("Play Bubble with me");
		Intent chooser = shadowOf(game).getNextStartedActivity();
		// Share wraps a plain-text ACTION_SEND intent carrying the given text in a chooser.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Play Bubble with me", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
