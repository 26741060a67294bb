package com.quataren.throat;

import android.view.KeyEvent;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the game on Robolectric, its host here, as Android would start it. Not named like a
 * test, so a plain `mvn test` leaves it out; `mvn test -Dtest=LaunchBubble` runs it.
 * -Dengine.calls="ShowAdForPosition 3;CloseCurrentDayAd" makes the calls that the engine would make into
 * GameRenderer's statics (arguments split by spaces) while the game runs.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchBubble
{
	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		ActivityController<BubbleActivity> game = TestSupport.start();
		AdManager3.setLogMode(true);
		run(4000);
		for (String call : System.getProperty("engine.calls", "").split(";"))
		{
			if (!call.trim().isEmpty())
			{
				engineCall(call.trim().split(" "));
				run(3000);
			}
		}
		game.get().onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(1000);
		game.pause().stop().destroy();
		run(500);
		System.out.println("---- libBubble received:");
		TestSupport.engineLog().forEach(System.out::println);
		System.out.println("---- the servers' stand-in received:");
		TestSupport.server().requests().forEach(System.out::println);
	}

	private static void engineCall(String[] call) throws Exception
	{
		System.out.println("---- engine calls " + String.join(" ", call));
		for (Method m : GameRenderer.class.getMethods())
		{
			if (m.getName().equals(call[0]) && m.getParameterCount() == call.length - 1)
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
				return;
			}
		}
		throw new IllegalArgumentException("no GameRenderer." + call[0] + " with " + (call.length - 1) + " argument(s)");
	}

	/** Lets the main looper and the app's threads run for the given milliseconds. */
	private static void run(long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end)
		{
			TestSupport.idle();
			Thread.sleep(50);
		}
	}
}
