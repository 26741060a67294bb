// Stand-in for the Chartboost SDK (not available here): its log levels.
package com.chartboost.sdk.Libraries;

public class CBLogging
{
  public enum Level
  {
    NONE
  }
}
