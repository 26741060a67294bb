/*
 * Builds and shows the award prompt on AdCenter.activity, wording the message by whether an award
 * is available.
 */
package com.quataren.throat;

import android.app.AlertDialog;

class AwardDialogRunnable implements Runnable
{
  private final boolean isHas;
  
  AwardDialogRunnable(boolean isHas)
  {
    this.isHas = isHas;
  }
  
  public void run()
  {
    String dialogMessage;
    
    // With award num 50 and unit "coins" the text is prefix + " 50 coins"; the unavailable case
    // appends cbNoHasSuffix to the same text.
    if (this.isHas == true)
    {
      dialogMessage = DialogStrings.cbHasPrefix + " " + AdCenter.getAdAwardNum() + " " + AdCenter.getAdAwardUnit();
    }
    else
    {
      dialogMessage = DialogStrings.cbHasPrefix + " " + AdCenter.getAdAwardNum() + " " + AdCenter.getAdAwardUnit() + DialogStrings.cbNoHasSuffix;
    }
    
    // Uses the single AdCenter.dialog slot and creates nothing while that dialog is showing, so a
    // repeated call during the prompt does nothing.
    if (AdCenter.dialog == null || AdCenter.dialog.isShowing() == false)
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(AdCenter.activity);
      builder.setMessage(dialogMessage);
      builder.setTitle(DialogStrings.prompt);
      builder.setPositiveButton(DialogStrings.confirm, new AwardDialogClickListener(this, isHas));
      AdCenter.dialog = builder.create();
      AdCenter.dialog.show();
    }
  }
}
