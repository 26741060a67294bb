/*
 * Holds int identifiers under names such as match_parent and sandbox as compile-time constants
 * that javac inlines into every class reading them. The values are distinct but listed out of
 * numeric order: size holds the lowest value and slide the highest.
 */
package com.quataren.throat;

public final class LayoutIds {
    public static final int slide=0x7f070019;

    public static final int classic=0x7f070016;

    public static final int book_now=0x7f070014;

    /**
     * none is an ordinary nonzero constant here, not a null marker.
     */
    public static final int none=0x7f070001;

    public static final int monochrome=0x7f070018;

    public static final int holo_light=0x7f070009;

    public static final int terrain=0x7f070006;

    public static final int strict_sandbox=0x7f07000d;

    public static final int sandbox=0x7f07000c;

    public static final int hybrid=0x7f070007;

    public static final int test=0x7f07000b;

    public static final int adjust_width=0x7f070002;

    public static final int buy_with_google=0x7f070012;

    public static final int buy_now=0x7f070013;

    public static final int adjust_height=0x7f070003;

    public static final int holo_dark=0x7f070008;

    public static final int size=0x7f070000;

    public static final int match_parent=0x7f070010;

    public static final int normal=0x7f070004;

    public static final int grayscale=0x7f070017;

    public static final int wrap_content=0x7f070011;

    public static final int donate_with_google=0x7f070015;

    public static final int production=0x7f07000a;

    public static final int satellite=0x7f070005;

    public static final int buyButton=0x7f07000e;

    public static final int selectionDetails=0x7f07000f;
}
