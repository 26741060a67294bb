/*
 * Button listener for the rating prompt's negative choice: it only closes the dialog and leaves
 * isEvaluateFinished unset.
 */
package com.quataren.throat;

import android.content.DialogInterface;

class EvaluateCancelListener implements DialogInterface.OnClickListener {

	private final EvaluateDialog evaluateDialog;
	EvaluateCancelListener(EvaluateDialog evaluateDialog)
	{
		this.evaluateDialog = evaluateDialog;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
