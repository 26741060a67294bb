/*
 * Records the Tapjoy connect outcome in AdHelper's request-success flag, which AdInitTask cleared
 * before connecting, so the flag reads true only after a successful connect.
 */
package com.quataren.throat;

import com.tapjoy.TJConnectListener;

class TapjoyConnectListener implements TJConnectListener
{
  final AdInitTask outer;
  
  TapjoyConnectListener(AdInitTask outer)
  {
    this.outer = outer;
  }
  
  @Override
  public void onConnectSuccess()
  {
    AppUtils.log_v("tapjoy", "connectSuccess");
    AdHelper.setIsRequestSucceed(AdIdType.tapjoy, true);
  }
  
  @Override
  public void onConnectFailure()
  {
    AppUtils.log_v("tapjoy", "connectFail");
    AdHelper.setIsRequestSucceed(AdIdType.tapjoy, false);
  }
}
