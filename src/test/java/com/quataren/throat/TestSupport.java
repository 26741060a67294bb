package com.quataren.throat;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The host's part of a start, shared by the tests: the servers' stand-in, the running task, the activity. */
final class TestSupport
{
	static StubServer server()
	{
		return StubServer.get();
	}

	/** BubbleActivity created, started and resumed, as Android starts it. */
	static BubbleActivity launch()
	{
		return start().get();
	}

	static ActivityController<BubbleActivity> start()
	{
		server();
		// Android answers getRunningTasks with the caller's own task; Robolectric's shadow needs it given.
		Application app = RuntimeEnvironment.getApplication();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, BubbleActivity.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		return Robolectric.buildActivity(BubbleActivity.class).setup();
	}

	/** Runs the main looper's due tasks. */
	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds, while the app's threads run; fails after 30 s. */
	static void await(String what, BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end)
		{
			idle();
			if (condition.getAsBoolean())
				return;
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException e)
			{
				break;
			}
		}
		fail("timed out waiting for " + what);
	}

	/** The lines that the libBubble stand-in has printed since the given count of them. */
	static List<String> engineLogSince(int mark)
	{
		List<String> log = engineLog();
		return log.subList(mark, log.size());
	}

	/** The lines that the libBubble stand-in has printed in this JVM. */
	static List<String> engineLog()
	{
		String file = System.getenv("BUBBLE_LOG");
		Path path = file == null ? null : Paths.get(file);
		try
		{
			return path != null && Files.exists(path) ? Files.readAllLines(path) : new ArrayList<String>();
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
