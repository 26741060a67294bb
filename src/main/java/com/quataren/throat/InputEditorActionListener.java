/*
 * Handles the editor action key of an InputDialog: saves the text as the dialog result, closes the
 * keyboard and dismisses the dialog.
 */
package com.quataren.throat;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class InputEditorActionListener implements TextView.OnEditorActionListener
{
	final InputDialog inputDialog;

	InputEditorActionListener(InputDialog inputDialog)
	{
		this.inputDialog = inputDialog;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// An IME_NULL action is handled only with a key-down event, so the matching key-up or a
		// null event does not submit; any other action id submits.
		if ((actionId == EditorInfo.IME_NULL)
				&& (!((actionId == EditorInfo.IME_NULL) && (event != null) && (event.getAction() == KeyEvent.ACTION_DOWN))))
		{
			return false;
		}
		else
		{
			InputDialogResult.setEditTextDialogResult(inputDialog.mInputEditText.getText().toString());
			inputDialog.closeKeyboard();
			inputDialog.dismiss();
			return true;
		}
	}
}
