/*
 * Builds and shows the rating dialog on EvaluateHelper.activity with DialogStrings text and the
 * confirm and cancel listeners. It cannot be cancelled with back and must run on the UI thread,
 * which EvaluateHelper arranges.
 */
package com.quataren.throat;

import android.app.AlertDialog;

class EvaluateDialogRunnable implements Runnable{

	public void run() {
		 	AlertDialog.Builder builder = new AlertDialog.Builder(EvaluateHelper.activity);
			builder.setMessage(DialogStrings.evaluateContent);				
			builder.setTitle(DialogStrings.prompt);
			builder.setPositiveButton(DialogStrings.confirm, new EvaluateConfirmListener2(this));
			builder.setNegativeButton(DialogStrings.cancel, new EvaluateCancelListener2(this));
			builder.setCancelable(false);
			builder.create().show();
	}
	
	

}
