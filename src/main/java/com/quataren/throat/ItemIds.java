package com.quataren.throat;

/**
 * Resource identifier class.
 * <ul>
 * <li>literature</li>
 * </ul>
 */
public final class ItemIds {

	public static final int literature = 0x7f090000;
}
