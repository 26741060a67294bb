/*
 * Shows the ad prompt on AdManager3.mActivity using the current LocalizedPrompts strings. The help
 * button only dismisses the dialog, while the close-ad button also records the day's closing.
 */
package com.quataren.throat;

import android.app.AlertDialog;

class PromptDialogTask implements Runnable {

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                AdManager3.mActivity);
        builder.setMessage(LocalizedPrompts.promptContent);
        builder.setTitle(LocalizedPrompts.prompt);
        builder.setPositiveButton(LocalizedPrompts.helpUs, new DismissDialogListener(this));
        builder.setNegativeButton(LocalizedPrompts.closeAd, new CloseTodayAdListener(this));
        // The dialog is not cancelable, so back presses and outside taps cannot dismiss it; the
        // user must pick one of the two buttons.
        builder.setCancelable(false);
        builder.create().show();
    }
}
