/*
 * The same platform constants as AdPlatform, except for inmobi.
 */
package com.quataren.throat;

public enum AdPlatformBasic {
	cb, am, ac, zt, fb
}
