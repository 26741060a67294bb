/*
 * Positive-button handler of the ad prompt dialog. It only dismisses the dialog and records
 * nothing.
 */
package com.quataren.throat;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final PromptDialogTask promptDialogTask;

    DismissDialogListener(PromptDialogTask promptDialogTask) {
        this.promptDialogTask = promptDialogTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
