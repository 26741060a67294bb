/*
 * Focuses the dialog's edit text, moves the cursor past its last character and opens the keyboard,
 * in that order.
 */
package com.quataren.throat;

class InputFocusRunnable implements Runnable
{
    final InputDialog inputDialog;

    InputFocusRunnable(InputDialog inputDialog) {
		this.inputDialog = inputDialog;
	}

	@Override
    public void run() {
        inputDialog.mInputEditText.requestFocus();
        inputDialog.mInputEditText.setSelection(inputDialog.mInputEditText.length());
        inputDialog.openKeyboard();
    }
}
