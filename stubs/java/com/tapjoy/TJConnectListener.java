// Stand-in for the Tapjoy SDK (not available here): the connect callbacks.
package com.tapjoy;

public interface TJConnectListener
{
  void onConnectSuccess();

  void onConnectFailure();
}
