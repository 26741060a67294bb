/*
 * Twenty-seven int id constants covering 0x7f060000 to 0x7f06001a once each, with the same names
 * and low-order offsets as WidgetIds but in another range. That range overlaps StringIds2, where
 * 0x7f060000 is demand rather than arrow, so these values mean something only together with this
 * class.
 */
package com.quataren.throat;

public final class WidgetIdsAlt {
    public static final int any = 0x7f06000d;
    public static final int between = 0x7f06000e;
    public static final int bite = 0x7f06000f;
    public static final int confident = 0x7f060004;
    public static final int corner = 0x7f060014;
    public static final int crowd = 0x7f060010;
    public static final int despair = 0x7f060008;
    public static final int face = 0x7f060013;
    public static final int gradual = 0x7f060012;
    public static final int loan = 0x7f060009;
    public static final int mineral = 0x7f06000b;
    public static final int noise = 0x7f060011;
    public static final int post = 0x7f060003;
    public static final int relief = 0x7f060006;
    public static final int republic = 0x7f060016;
    public static final int reputation = 0x7f060015;
    public static final int scatter = 0x7f060007;
    public static final int suck = 0x7f060002;
    public static final int verse = 0x7f060001;
    public static final int view = 0x7f06000c;
    public static final int waste = 0x7f06000a;
    public static final int widow = 0x7f060005;
    public static final int wonder = 0x7f06001a;
    public static final int arrow = 0x7f060000;

    /**
     * The blank line above only groups the ids; arrow, being and the sign-in ids keep the same
     * offsets they have in WidgetIds.
     */
    public static final int being = 0x7f060019;
    public static final int common_signin_btn_text_dark = 0x7f060017;
    public static final int common_signin_btn_text_light = 0x7f060018;
}
