/*
 * Handles the rating dialog's negative button by only dismissing it, which leaves every stored
 * rating flag and counter unchanged.
 */
package com.quataren.throat;

import android.content.DialogInterface;

class EvaluateCancelListener2 implements android.content.DialogInterface.OnClickListener{
	EvaluateDialogRunnable eval;
	EvaluateCancelListener2(EvaluateDialogRunnable eval){
		super();
		this.eval = eval;
	}
	
	public void onClick(DialogInterface dialog, int which) {		
		dialog.dismiss();
	}
}
