/*
 * Handles the award dialog's confirm button; a click closes the dialog and does nothing else.
 */
package com.quataren.throat;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final AwardDialogTask awardDialogTask;

	DismissClickListener(AwardDialogTask awardDialogTask) {
		this.awardDialogTask = awardDialogTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
