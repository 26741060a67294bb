/*
 * Handles the confirm button of the award dialog: dismisses the dialog and, only when an award is
 * available, reports the click with the current ad position and shows the Chartboost "Leaderboard"
 * interstitial.
 */
package com.quataren.throat;

import android.content.DialogInterface;

import com.chartboost.sdk.Chartboost;

class AwardDialogClickListener implements DialogInterface.OnClickListener
{
  final AwardDialogRunnable outer;
  private final boolean isHas;
  
  AwardDialogClickListener(AwardDialogRunnable outer, boolean isHas)
  {
    this.outer = outer;
    this.isHas = isHas;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    if (this.isHas == true)
    {
      if (AdCenter.mAdmobListener != null)
      {
        AdCenter.mAdmobListener.clickChartboostButton(AdCenter.getAdPosition());
      }
      Chartboost.showInterstitial("Leaderboard");
    }
  }
}
