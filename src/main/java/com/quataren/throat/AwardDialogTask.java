/*
 * Shows a message dialog on the popularize activity with the given text, a prompt title and one
 * confirm button, which closes the dialog.
 */
package com.quataren.throat;

import android.app.AlertDialog;

class AwardDialogTask implements Runnable {
	private final String describe;

	AwardDialogTask(String describe) {
		this.describe = describe;
	}

	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				PopularizeManager.mActivity);
		builder.setMessage(describe);
		builder.setTitle(LocaleStrings.sPrompt);
		builder.setPositiveButton(LocaleStrings.sConfirm, new DismissClickListener(AwardDialogTask.this));
		AlertDialog alert = builder.create();
		alert.show();
		// setCancelable(false) is applied after show, so the back key and outside touches cannot
		// close the dialog and only the confirm button can.
		alert.setCancelable(false);
	}
}
