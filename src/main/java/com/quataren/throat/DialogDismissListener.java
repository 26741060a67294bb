/*
 * Click handler whose only action is dismissing the dialog it belongs to; it serves the plain
 * message dialog.
 */
package com.quataren.throat;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
  final MessageDialogRunnable outer;
  
  DialogDismissListener(MessageDialogRunnable outer)
  {
    this.outer = outer;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
