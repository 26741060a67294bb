/*
 * Hands the text of an InputDialog to the engine: the engine activity's GameRenderer inserts it on
 * the GL thread.
 */
package com.quataren.throat;

public class InputDialogResult
{
	public static void setEditTextDialogResult(final String pResult)
	{
		final AppContextProvider activity = (AppContextProvider) AppContextProvider.getContext();
		activity.mGLSurfaceView.queueEvent(() -> activity.mGameRenderer.handleInsertText(pResult));
	}
}
