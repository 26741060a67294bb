// Stand-in for the InMobi SDK (not available here): the error type of the failure callbacks (the stand-in
// never fails).
package com.inmobi.monetization;

public enum IMErrorCode
{
}
