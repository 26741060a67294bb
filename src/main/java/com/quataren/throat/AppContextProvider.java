/*
 * The engine's activity: it keeps itself as the context for getContext(), shows a GLSurfaceView drawn
 * by a GameRenderer that knows the screen size, and hands touches, key presses, pause and resume to
 * the renderer on the GL thread. It also holds the engine's sound effects, and offers the engine its text
 * input and its effects as static calls.
 */
package com.quataren.throat;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class AppContextProvider extends Activity implements View.OnTouchListener
{
	private static Context sContext = null;

	GLSurfaceView mGLSurfaceView;
	GameRenderer mGameRenderer;
	SoundEffectManager mSoundEffectManager;

	public static Context getContext()
	{
		return sContext;
	}

	/** The engine's text input: an InputDialog with the given text, opened on the UI thread. */
	public static void showEditTextDialog(final String pText)
	{
		final AppContextProvider activity = (AppContextProvider) sContext;
		activity.runOnUiThread(() -> new InputDialog(activity, pText).show());
	}

	/** Called on the GL thread: waits there for the effect's load, then answers its stream id, or -1. */
	public static int playEffect(final String pPath, final boolean pIsLoop)
	{
		return ((AppContextProvider) sContext).mSoundEffectManager.playEffect(pPath, pIsLoop);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sContext = this;
		mSoundEffectManager = new SoundEffectManager(this);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		mGameRenderer = new GameRenderer();
		mGameRenderer.setScreenWidthAndHeight(metrics.widthPixels, metrics.heightPixels);
		mGLSurfaceView = new GLSurfaceView(this);
		mGLSurfaceView.setEGLContextClientVersion(2);
		mGLSurfaceView.setRenderer(mGameRenderer);
		mGLSurfaceView.setOnTouchListener(this);
		setContentView(mGLSurfaceView);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mGLSurfaceView.onResume();
		mGLSurfaceView.queueEvent(() -> mGameRenderer.handleOnResume());
	}

	@Override
	protected void onPause()
	{
		mGLSurfaceView.queueEvent(() -> mGameRenderer.handleOnPause());
		mGLSurfaceView.onPause();
		super.onPause();
	}

	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event)
	{
		mGLSurfaceView.queueEvent(() -> mGameRenderer.handleKeyDown(keyCode));
		return super.onKeyDown(keyCode, event);
	}

	/** A pointer going down or up is handed on alone; a move or cancel hands on every pointer. */
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		final int count = event.getPointerCount();
		final int[] ids = new int[count];
		final float[] xs = new float[count];
		final float[] ys = new float[count];
		for (int i = 0; i < count; i++)
		{
			ids[i] = event.getPointerId(i);
			xs[i] = event.getX(i);
			ys[i] = event.getY(i);
		}
		final int index = event.getActionIndex();
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				mGLSurfaceView.queueEvent(() -> mGameRenderer.handleActionDown(ids[index], xs[index], ys[index]));
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				mGLSurfaceView.queueEvent(() -> mGameRenderer.handleActionUp(ids[index], xs[index], ys[index]));
				return true;
			case MotionEvent.ACTION_MOVE:
				mGLSurfaceView.queueEvent(() -> mGameRenderer.handleActionMove(ids, xs, ys));
				return true;
			case MotionEvent.ACTION_CANCEL:
				mGLSurfaceView.queueEvent(() -> mGameRenderer.handleActionCancel(ids, xs, ys));
				return true;
			default:
				return false;
		}
	}
}
