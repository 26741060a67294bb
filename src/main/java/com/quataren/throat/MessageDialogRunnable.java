/*
 * Shows an alert with the given message on AdCenter.activity; unlike the award dialog it does not
 * check for an open dialog, so each run adds a new one.
 */
package com.quataren.throat;

import android.app.AlertDialog;

class MessageDialogRunnable implements Runnable
{
  private final String message;
  
  MessageDialogRunnable(String message)
  {
    this.message = message;
  }
  
  public void run()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(AdCenter.activity);
    builder.setMessage(this.message);
    builder.setTitle(DialogStrings.prompt);
    builder.setPositiveButton(DialogStrings.confirm, new DialogDismissListener(this));
    builder.create().show();
  }
}
