package com.quataren.throat;

/**
 * Resource identifier class.
 */
public final class ViewIds2 {

	public static final int any = 0x7f08000d;

	public static final int arrow = 0x7f080000;

	public static final int being = 0x7f080019;

	public static final int between = 0x7f08000e;

	public static final int bite = 0x7f08000f;

	public static final int common_signin_btn_text_dark = 0x7f080017;

	public static final int common_signin_btn_text_light = 0x7f080018;

	public static final int confident = 0x7f080004;

	public static final int corner = 0x7f080014;

	public static final int crowd = 0x7f080010;

	public static final int despair = 0x7f080008;

	public static final int face = 0x7f080013;

	public static final int gradual = 0x7f080012;

	public static final int loan = 0x7f080009;

	public static final int mineral = 0x7f08000b;

	public static final int noise = 0x7f080011;

	public static final int post = 0x7f080003;

	public static final int relief = 0x7f080006;

	public static final int republic = 0x7f080016;

	public static final int reputation = 0x7f080015;

	public static final int scatter = 0x7f080007;

	public static final int suck = 0x7f080002;

	public static final int verse = 0x7f080001;

	public static final int view = 0x7f08000c;

	public static final int waste = 0x7f08000a;

	public static final int widow = 0x7f080005;

	public static final int wonder = 0x7f08001a;
}
