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
    
    if (this.isHas == true)
    {
      dialogMessage = TextConfig.cbHasPrefix + " " + AdCenter.getAdAwardNum() + " " + AdCenter.getAdAwardUnit();
    }
    else
    {
      dialogMessage = TextConfig.cbHasPrefix + " " + AdCenter.getAdAwardNum() + " " + AdCenter.getAdAwardUnit() + TextConfig.cbNoHasSuffix;
    }
    
    if (AdCenter.dialog == null || AdCenter.dialog.isShowing() == false)
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(AdCenter.activity);
      builder.setMessage(dialogMessage);
      builder.setTitle(TextConfig.prompt);
      builder.setPositiveButton(TextConfig.confirm, new AwardDialogClickListener(this, isHas));
      AdCenter.dialog = builder.create();
      AdCenter.dialog.show();
    }
  }
}
