/*
 * The engine's text input: a dialog with one edit field holding the given text. Once shown, the field
 * takes the focus with the cursor at its end and the keyboard opens (InputFocusRunnable); the action
 * key hands the text to the engine and closes it (InputEditorActionListener).
 */
package com.quataren.throat;

import android.app.Dialog;
import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputDialog extends Dialog
{
	final EditText mInputEditText;

	public InputDialog(Context pContext, String pText)
	{
		super(pContext);
		mInputEditText = new EditText(pContext);
		mInputEditText.setSingleLine();
		mInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		mInputEditText.setText(pText);
		mInputEditText.setOnEditorActionListener(new InputEditorActionListener(this));
		setContentView(mInputEditText);
		mInputEditText.postDelayed(new InputFocusRunnable(this), 200);
	}

	void openKeyboard()
	{
		inputMethodManager().showSoftInput(mInputEditText, 0);
	}

	void closeKeyboard()
	{
		inputMethodManager().hideSoftInputFromWindow(mInputEditText.getWindowToken(), 0);
	}

	private InputMethodManager inputMethodManager()
	{
		return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
