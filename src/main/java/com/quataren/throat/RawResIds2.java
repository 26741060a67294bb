package com.quataren.throat;

/**
 * Resource identifier class for raws.
 * <ul>
 * <li>R.raw.gtm_analytics</li>
 * </ul>
 */
public final class RawResIds2 {

	public static final int gtm_analytics = 0x7f040000;
}
