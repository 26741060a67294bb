/*
 * Negative-button handler of the ad prompt dialog. It dismisses the dialog and passes the
 * "CloseCurrentDayAd" key to AdConfigManager.updateCurDayTime.
 */
package com.quataren.throat;

import android.content.DialogInterface;

class CloseTodayAdListener implements DialogInterface.OnClickListener {
    final PromptDialogTask promptDialogTask;

    CloseTodayAdListener(PromptDialogTask promptDialogTask) {
        this.promptDialogTask = promptDialogTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        //更新广告关闭时间
        AdConfigManager.updateCurDayTime("CloseCurrentDayAd");
    }
}
