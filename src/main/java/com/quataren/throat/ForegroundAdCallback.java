/*
 * When the app returns to the foreground, asks AdManager3 to show the ad for position "6".
 */
package com.quataren.throat;

class ForegroundAdCallback extends BackgroundListener {

    @Override
    public void enterForeground() {
         AppUtils.log_v("redsdk", "进入前台");
                {
                    AdManager3.showAdReturnIsButtonValid("6");
                }
    }
}
