/*
 * Banner platforms to choose from; AdConfig.bannerType holds the one in use.
 */
package com.quataren.throat;

// 横幅广告的平台
public enum BannerType
{
  am, fb, inmobi
}
