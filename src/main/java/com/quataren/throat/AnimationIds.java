package com.quataren.throat;

/**
 * Resource identifier class for animations.
 * <ul>
 * <li>in1</li>
 * <li>in2</li>
 * <li>in3</li>
 * <li>in4</li>
 * <li>in5</li>
 * <li>out</li>
 * </ul>
 */
public final class AnimationIds {

	public static final int in1 = 0x7f030000;

	public static final int in2 = 0x7f030001;

	public static final int in3 = 0x7f030002;

	public static final int in4 = 0x7f030003;

	public static final int in5 = 0x7f030004;

	public static final int out = 0x7f030005;
}
