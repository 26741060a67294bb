/*
 * Checks the bridge between the host and the native engine under Robolectric: frames, touches and
 * keys reaching the engine, asset lookup, the text input dialog and sound effects. onGlThread runs
 * the calls the engine would make on a thread of their own, as the engine does from its GL thread.
 * Calls into the engine are checked in TestSupport's engine log from a mark taken just before each
 * action. awaitEngine polls that log, because the GL thread passes the calls on later. The sound
 * tests hold a play on its thread until the test reports the SoundPool load, which shows that a
 * play waits for its load.
 */
package com.quataren.throat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The engine bridge, text input and sound effects. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest
{
	@Test
	public void engineBridgeDrawsAndTakesInput()
	{
		ActivityController<BubbleActivity> game = TestSupport.start();
		BubbleActivity activity = game.get();
		// Launch registers the activity as the context that the engine-facing statics use.
		assertSame(activity, AppContextProvider.getContext());
		// The GL view is the first child of the content view, and its renderer is read from
		// GLSurfaceView's private mRenderer field.
		GLSurfaceView view = (GLSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		GameRenderer renderer = ReflectionHelpers.getField(view, "mRenderer");
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		int mark = TestSupport.engineLog().size();

		// Robolectric's GL thread never gets a surface: the test plays its part.
		renderer.onSurfaceCreated(null, null);
		renderer.onDrawFrame(null);
		// Coordinates reach the engine as ints. Begin and end carry one pointer, while move and
		// cancel carry arrays: a move at 30f, 40f logs nativeTouchesMove([0], [30], [40]).
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 30f, 40f, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 30f, 40f, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_CANCEL, 1f, 2f, 0));
		// KEYCODE_MENU is 82, so it reaches the engine as nativeKeyDown(82).
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		game.pause();
		// nativeInit takes its width and height from the display metrics, so the expected line is
		// built from them.
		awaitEngine(mark, "nativeInit(" + screen.widthPixels + ", " + screen.heightPixels + ")", "nativeRender()",
				"nativeTouchesBegin(0, 10, 20)", "nativeTouchesMove([0], [30], [40])", "nativeTouchesEnd(0, 30, 40)",
				"nativeTouchesCancel([0], [1], [2])", "nativeKeyDown(82)", "nativeOnPause()");
		// A fresh mark ensures the resume is looked for only after the pause.
		mark = TestSupport.engineLog().size();
		game.resume();
		awaitEngine(mark, "nativeOnResume()");
	}

	/** Packed assets (filesconf.json) are opened from the pack the engine names; plain ones by their path. */
	@Test
	public void assetsPackedOrPlain()
	{
		TestSupport.launch();
		// With hunxiaochushi false, isHunXiao is false, and a missing asset answers null without
		// asking the engine for a pack name.
		GameRenderer.hunxiaochushi = false;
		assertFalse(GameRenderer.isHunXiao());
		int mark = TestSupport.engineLog().size();
		assertNull(GameRenderer.getMicFileDescritor("sfx/none.ogg"));
		assertFalse(TestSupport.engineLogSince(mark).contains("nativeGetTarName(sfx/none.ogg)"));

		// With hunxiao set, looking up a path asks the engine which pack holds it; the finally
		// restores the static so later tests see plain assets.
		GameRenderer.hunxiao = true;
		try
		{
			// The answer is not checked; only the engine call matters here.
			GameRenderer.getMicFileDescritor("sfx/none.ogg");
			awaitEngine(mark, "nativeGetTarName(sfx/none.ogg)");
		}
		finally
		{
			GameRenderer.hunxiao = false;
		}
	}

	@Test
	public void textInputGoesToTheEngine() throws Exception
	{
		BubbleActivity activity = TestSupport.launch();
		// open returns the dialog holding the engine's text, and a selection start of 3 puts the
		// caret after "Bob".
		InputDialog dialog = open("Bob");
		EditText edit = dialog.mInputEditText;
		assertTrue(edit.isFocused());
		assertEquals(3, edit.getSelectionStart());
		assertTrue(shadowOf(keyboard(activity)).isSoftInputVisible());

		// Appending "by" gives "Bobby", the whole text that the engine must receive.
		edit.append("by");
		int mark = TestSupport.engineLog().size();
		// The done action closes the dialog, hides the keyboard and sends the text.
		edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertFalse(dialog.isShowing());
		assertFalse(shadowOf(keyboard(activity)).isSoftInputVisible());
		awaitEngine(mark, "nativeInsertText(Bobby)");
	}

	/** Enter comes as IME_NULL: its key-down submits, its key-up or no event does not. */
	@Test
	public void imeNullSubmitsOnKeyDownOnly() throws Exception
	{
		TestSupport.launch();
		InputDialog dialog = open("x");
		// The listener is built directly so that the key-up and null-event cases can be called on
		// their own.
		InputEditorActionListener listener = new InputEditorActionListener(dialog);
		// Neither a key-up nor a missing event submits: both answer false and the dialog stays
		// open.
		assertFalse(listener.onEditorAction(dialog.mInputEditText, EditorInfo.IME_NULL, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
		assertFalse(listener.onEditorAction(dialog.mInputEditText, EditorInfo.IME_NULL, null));
		assertTrue(dialog.isShowing());
		int mark = TestSupport.engineLog().size();
		// A real Enter key-down dispatched through the edit text submits the text and closes the
		// dialog.
		dialog.mInputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertFalse(dialog.isShowing());
		awaitEngine(mark, "nativeInsertText(x)");
	}

	@Test
	public void soundWaitsForItsLoadThenPlays() throws Exception
	{
		SoundEffectManager sounds = TestSupport.launch().mSoundEffectManager;
		// With loaded true, the first play waits, then plays once the load is reported and answers
		// a positive stream id.
		int stream = loadThenPlay(sounds, "/sfx/pop.ogg", true);
		assertTrue(stream > 0);
		assertEquals(1, shadowOf(sounds.mSoundPool).getPathPlaybacks("/sfx/pop.ogg").size());
		// A second play of the loaded path does not wait; it answers the same stream id and brings
		// the playback count to 2.
		assertEquals(stream, (int) onGlThread(() -> AppContextProvider.playEffect("/sfx/pop.ogg", false)).get(10, TimeUnit.SECONDS));
		assertEquals(2, shadowOf(sounds.mSoundPool).getPathPlaybacks("/sfx/pop.ogg").size());
	}

	@Test
	public void failedLoadAnswersMinusOne() throws Exception
	{
		SoundEffectManager sounds = TestSupport.launch().mSoundEffectManager;
		// No load is reported for sfx/none.ogg, yet its play answers -1 within the timeout, so it
		// does not wait for a load.
		assertEquals(-1, (int) onGlThread(() -> AppContextProvider.playEffect("sfx/none.ogg", false)).get(10, TimeUnit.SECONDS));
		// A load reported as failed makes the waiting play answer -1 and play nothing.
		assertEquals(-1, loadThenPlay(sounds, "/sfx/broken.ogg", false));
		assertFalse(shadowOf(sounds.mSoundPool).wasPathPlayed("/sfx/broken.ogg"));
	}

	/** Runs an engine call on a thread of its own, as the engine calls from its GL thread. */
	private static <T> FutureTask<T> onGlThread(Callable<T> call)
	{
		// The FutureTask lets the test block on the call's answer with a timeout while the test
		// thread stays free to drive the looper.
		FutureTask<T> task = new FutureTask<>(call);
		new Thread(task).start();
		return task;
	}

	/** The engine plays an effect; the host's SoundPool reports the load once the play waits. */
	private static int loadThenPlay(SoundEffectManager sounds, String path, boolean loaded) throws Exception
	{
		FutureTask<Integer> play = onGlThread(() -> AppContextProvider.playEffect(path, false));
		// Reports the load only after the play has queued itself in mEffectToPlayWhenLoadedArray,
		// and the isDone check confirms the play is still blocked then.
		TestSupport.await("the load of " + path, () -> sounds.mEffectToPlayWhenLoadedArray.stream().anyMatch(p -> p.path.equals(path)));
		assertFalse(play.isDone());
		shadowOf(sounds.mSoundPool).notifyPathLoaded(path, loaded);
		return play.get(10, TimeUnit.SECONDS);
	}

	/** The engine opens its text input; the dialog shows on the UI thread. */
	private static InputDialog open(String text) throws Exception
	{
		// The call is made off the UI thread and returns once it has handed the dialog on, so
		// idling the looper afterwards shows it.
		onGlThread(() -> { AppContextProvider.showEditTextDialog(text); return null; }).get(10, TimeUnit.SECONDS);
		TestSupport.idle();
		// Advances the main looper 200 ms so that delayed work queued with the dialog runs before
		// the focus and keyboard checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		return (InputDialog) ShadowDialog.getLatestDialog();
	}

	private static InputMethodManager keyboard(Context context)
	{
		return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Waits until the engine has received the lines since mark (the GL thread hands them on). */
	private static void awaitEngine(int mark, String... lines)
	{
		// containsAll ignores order and any other lines, so every expected line need only appear
		// somewhere after the mark.
		TestSupport.await("engine " + Arrays.toString(lines), () -> TestSupport.engineLogSince(mark).containsAll(Arrays.asList(lines)));
	}
}
