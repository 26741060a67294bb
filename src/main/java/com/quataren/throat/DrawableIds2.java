package com.quataren.throat;

/**
 * Thirty-eight int id constants covering 0x7f020000 to 0x7f020025 once each, so within this class
 * a value identifies exactly one name.
 */
public final class DrawableIds2 {
    /**
     * The common_signin_btn ids run consecutively from 0x7f020007 to 0x7f02001e in alphabetical
     * order of their names, with every icon entry before every text entry.
     */
    public static final int common_signin_btn_icon_dark = 0x7f020007;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020008;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020009;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f02000a;
    public static final int common_signin_btn_icon_disabled_light = 0x7f02000b;
    public static final int common_signin_btn_icon_focus_dark = 0x7f02000c;
    public static final int common_signin_btn_icon_focus_light = 0x7f02000d;
    public static final int common_signin_btn_icon_light = 0x7f02000e;
    public static final int common_signin_btn_icon_normal_dark = 0x7f02000f;
    public static final int common_signin_btn_icon_normal_light = 0x7f020010;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f020011;
    public static final int common_signin_btn_icon_pressed_light = 0x7f020012;
    public static final int common_signin_btn_text_dark = 0x7f020013;
    public static final int common_signin_btn_text_disabled_dark = 0x7f020014;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020015;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020016;
    public static final int common_signin_btn_text_disabled_light = 0x7f020017;
    public static final int common_signin_btn_text_focus_dark = 0x7f020018;
    public static final int common_signin_btn_text_focus_light = 0x7f020019;
    public static final int common_signin_btn_text_light = 0x7f02001a;
    public static final int common_signin_btn_text_normal_dark = 0x7f02001b;
    public static final int common_signin_btn_text_normal_light = 0x7f02001c;
    public static final int common_signin_btn_text_pressed_dark = 0x7f02001d;
    public static final int common_signin_btn_text_pressed_light = 0x7f02001e;
    /**
     * confident holds the top value, 0x7f020025, though it is listed with the sign-in ids; the
     * same name appears in WidgetIds and StringIds2 with other values, so it must always be read
     * through its class.
     */
    public static final int confident = 0x7f020025;

    /**
     * The remaining names fill both ends of the range: 0x7f020000 to 0x7f020006 below the sign-in
     * block and 0x7f02001f to 0x7f020024 above it, with the ic_plusone ids consecutive and in
     * alphabetical order.
     */
    public static final int depth = 0x7f020000;
    public static final int disagree = 0x7f020001;
    public static final int fix = 0x7f020004;
    public static final int gun = 0x7f020003;
    public static final int ic_plusone_medium_off_client = 0x7f020020;
    public static final int ic_plusone_small_off_client = 0x7f020021;
    public static final int ic_plusone_standard_off_client = 0x7f020022;
    public static final int ic_plusone_tall_off_client = 0x7f020023;
    public static final int late = 0x7f020002;
    public static final int own = 0x7f020024;
    public static final int poet = 0x7f020005;
    public static final int rescue = 0x7f020006;
    public static final int screen = 0x7f02001f;
}
