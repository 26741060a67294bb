/*
 * Ad platforms that AdHelper tracks by id and by request result.
 */
package com.quataren.throat;

// 广告平台的id类型
public enum AdIdType
{
  chartBoost, adColony, fackbookKey, inmobi, tapjoy
}
