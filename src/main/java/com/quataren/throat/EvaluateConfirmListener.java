/*
 * Button listener for the rating prompt's positive choice: it records that rating is done, then
 * runs evaluateGame and closes the dialog.
 */
package com.quataren.throat;

import android.content.DialogInterface;

class EvaluateConfirmListener implements DialogInterface.OnClickListener{
	private final EvaluateDialog evaluateDialog;
	EvaluateConfirmListener(EvaluateDialog evaluateDialog){
		this.evaluateDialog = evaluateDialog;
	}
	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		// Set first, so the flag is stored even if evaluateGame throws.
		AppUtils.putBooleanForKey("isEvaluateFinished", true);
		EvaluateHelper.evaluateGame();
		dialog.dismiss();
	}
}
