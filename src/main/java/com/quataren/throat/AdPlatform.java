/*
 * Lists the six ad platforms that an ad position can be mapped to.
 */
package com.quataren.throat;

public enum AdPlatform {
	cb, am, ac, zt, fb, inmobi
}
