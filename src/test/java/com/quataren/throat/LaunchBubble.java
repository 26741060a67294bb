package com.quataren.throat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the game on Robolectric, its host here, doing what Android and the GL thread would do.
 * Not named like a test, so a plain `mvn -B test` leaves it out; `mvn -B test -Dtest=LaunchBubble` runs it.
 * -Dengine.calls="ShowAdForPosition 3;wait 16;BuyGoogle 2" makes, in turn, the calls that the engine
 * would make into GameRenderer's statics (or "AdManager3.logoShow name" for AdManager3's, or
 * "AppContextProvider.playEffect /sfx/pop.ogg false"), arguments split by spaces, on a thread of their own as
 * the engine's GL thread; "wait N" lets the game run N seconds.
 * -Donline.params="um=1,isStatistics=true,umengDay=7" gives the analytics stand-in the online params that its
 * server would send.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchBubble
{
	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		int engineMark = TestSupport.engineLog().size();
		Map<String, String> params = new HashMap<String, String>();
		for (String param : System.getProperty("online.params", "").split(","))
		{
			if (param.contains("="))
				params.put(param.substring(0, param.indexOf('=')), param.substring(param.indexOf('=') + 1));
		}
		UMGameAgent.setOnlineParams(params);
		ActivityController<BubbleActivity> game = TestSupport.start();
		BubbleActivity activity = game.get();
		AdManager3.setLogMode(true);
		// The GL thread would create the surface, draw frames and get the touches.
		activity.mGameRenderer.onSurfaceCreated(null, null);
		activity.mGameRenderer.onDrawFrame(null);
		long now = SystemClock.uptimeMillis();
		activity.mGLSurfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
		activity.mGLSurfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 200, 0));
		run(activity, 4);
		for (String call : System.getProperty("engine.calls", "").split(";"))
		{
			String[] words = call.trim().split(" ");
			if (words[0].equals("wait"))
				run(activity, Integer.parseInt(words[1]));
			else if (!words[0].isEmpty())
			{
				// The engine calls from its GL thread.
				FutureTask<Object> engine = new FutureTask<Object>(() -> engineCall(words));
				new Thread(engine, "GLThread").start();
				while (!engine.isDone())
					run(activity, 1);
				engine.get();
				run(activity, 2);
			}
		}
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(activity, 1);
		game.pause().stop().destroy();
		TestSupport.idle();
		System.out.println("---- libBubble received:");
		TestSupport.engineLog().stream().skip(engineMark).forEach(System.out::println);
		System.out.println("---- the servers' stand-in received:");
		TestSupport.server().requests().forEach(System.out::println);
	}

	private static Object engineCall(String[] call) throws Exception
	{
		System.out.println("---- the engine calls " + String.join(" ", call));
		String[] name = call[0].contains(".") ? call[0].split("\\.") : new String[] {"GameRenderer", call[0]};
		for (Method m : Class.forName("com.quataren.throat." + name[0]).getMethods())
		{
			if (m.getName().equals(name[1]) && m.getParameterCount() == call.length - 1)
			{
				Object[] args = new Object[call.length - 1];
				for (int i = 0; i < args.length; i++)
				{
					Class<?> type = m.getParameterTypes()[i];
					args[i] = type == int.class ? Integer.valueOf(call[i + 1])
							: type == boolean.class ? Boolean.valueOf(call[i + 1])
							: type == double.class ? Double.valueOf(call[i + 1]) : call[i + 1];
				}
				System.out.println("---- " + call[0] + " answered " + m.invoke(null, args));
				return null;
			}
		}
		throw new IllegalArgumentException("no " + call[0] + " with " + (call.length - 1) + " argument(s)");
	}

	private static AlertDialog shownDialog = null;
	private static Dialog shownInput = null;
	private static final Set<PendingSoundEffect> reportedLoads = new HashSet<PendingSoundEffect>();

	/** As Android would: runs the activity that the game starts for a result and hands the result back. */
	private static void runForResult(BubbleActivity game, Intent request) throws Exception
	{
		Class<? extends Activity> type = Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(type, request).setup().get();
		System.out.println("---- " + type.getSimpleName() + " ended with result " + shadowOf(screen).getResultCode());
		shadowOf(game).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	/**
	 * Lets the main looper and the app's threads run for the given seconds, printing the activities that
	 * the game starts, its dialogs and its toasts. As Android would, it reports the SoundPool's load of each
	 * effect that the engine waits for (loaded when the file is there); as a player would, it confirms the
	 * engine's text input with the action key.
	 */
	private static void run(BubbleActivity game, int seconds) throws Exception
	{
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end)
		{
			// The main looper's clock goes with the wall clock, so that delayed work comes due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			ShadowActivity.IntentForResult forResult = shadowOf(game).getNextStartedActivityForResult();
			for (Intent started = shadowOf(game).getNextStartedActivity(); started != null; started = shadowOf(game).getNextStartedActivity())
				System.out.println("---- the game starts " + started + (started.getExtras() == null ? "" : " " + started.getExtras()));
			if (forResult != null && forResult.requestCode >= 0 && forResult.intent.getComponent() != null)
				runForResult(game, forResult.intent);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog != shownDialog && dialog.isShowing())
			{
				shownDialog = dialog;
				System.out.println("---- dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
			}
			for (PendingSoundEffect effect : game.mSoundEffectManager.mEffectToPlayWhenLoadedArray)
			{
				if (reportedLoads.add(effect))
					shadowOf(game.mSoundEffectManager.mSoundPool).notifyPathLoaded(effect.path, new File(effect.path).exists());
			}
			Dialog input = ShadowDialog.getLatestDialog();
			if (input instanceof InputDialog && input != shownInput && input.isShowing())
			{
				shownInput = input;
				EditText text = ((InputDialog) input).mInputEditText;
				System.out.println("---- text input: " + text.getText() + ", confirmed with the action key");
				text.onEditorAction(EditorInfo.IME_ACTION_DONE);
			}
			if (ShadowToast.getLatestToast() != null)
			{
				System.out.println("---- toast: " + ShadowToast.getTextOfLatestToast());
				ShadowToast.reset();
			}
			Thread.sleep(50);
		}
	}
}
