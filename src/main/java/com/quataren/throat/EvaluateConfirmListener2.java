/*
 * Handles the rating dialog's positive button: it marks the rating as done so evaluateDialog(int)
 * stops prompting, opens the store page, then dismisses.
 */
package com.quataren.throat;

import android.content.DialogInterface;

class EvaluateConfirmListener2 implements android.content.DialogInterface.OnClickListener{
	EvaluateDialogRunnable eval;
	EvaluateConfirmListener2(EvaluateDialogRunnable eval){
		super();
		this.eval = eval;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		AppUtils.putBooleanForKey("isEvaluateFinished", true);
		EvaluateHelper.evaluateGame();
		dialog.dismiss();
	}
}
