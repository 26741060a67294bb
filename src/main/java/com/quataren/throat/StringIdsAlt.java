/*
 * Thirty-five int id constants covering 0x7f050000 to 0x7f050022 once each, listed alphabetically
 * rather than by value. Most names match StringIds2 with different values; balance, for example,
 * is 0x7f050008 here and 0x7f06000c there, so an id from one class must not be used where the
 * other is expected.
 */
package com.quataren.throat;

public final class StringIdsAlt {
    /**
     * another and anyhow hold the two highest values, just above the sign-in ids at 0x7f05001f and
     * 0x7f050020.
     */
    public static final int another = 0x7f050021;
    public static final int anyhow = 0x7f050022;
    public static final int balance = 0x7f050008;
    public static final int beam = 0x7f050016;
    public static final int bus = 0x7f050003;
    public static final int collar = 0x7f050006;
    public static final int common_google_play_services_enable_button = 0x7f050012;
    public static final int common_google_play_services_enable_text = 0x7f050011;
    public static final int common_google_play_services_enable_title = 0x7f050010;
    public static final int common_google_play_services_install_button = 0x7f05000f;
    public static final int common_google_play_services_install_text_phone = 0x7f05000d;
    public static final int common_google_play_services_install_text_tablet = 0x7f05000e;
    public static final int common_google_play_services_install_title = 0x7f05000c;
    public static final int common_google_play_services_invalid_account_text = 0x7f05001a;
    public static final int common_google_play_services_invalid_account_title = 0x7f050019;
    public static final int common_google_play_services_network_error_text = 0x7f050018;
    public static final int common_google_play_services_network_error_title = 0x7f050017;
    /**
     * This id exists only here, not in StringIds2, and sits at 0x7f050007 among the short names
     * rather than with the other common_google_play_services ids.
     */
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f050007;
    public static final int common_google_play_services_unknown_issue = 0x7f05001b;
    public static final int common_google_play_services_unsupported_text = 0x7f05001d;
    public static final int common_google_play_services_unsupported_title = 0x7f05001c;
    public static final int common_google_play_services_update_button = 0x7f05001e;
    public static final int common_google_play_services_update_text = 0x7f050015;
    public static final int common_google_play_services_update_title = 0x7f050013;
    public static final int common_signin_button_text = 0x7f05001f;
    public static final int common_signin_button_text_long = 0x7f050020;
    /**
     * crush, demand and recommend hold the three lowest values, 0x7f050000 to 0x7f050002, which
     * are the same offsets these names have in StringIds2.
     */
    public static final int crush = 0x7f050001;
    public static final int demand = 0x7f050000;
    public static final int gap = 0x7f050004;
    public static final int opposition = 0x7f050009;
    public static final int recommend = 0x7f050002;
    public static final int storm = 0x7f05000b;
    public static final int they = 0x7f05000a;
    public static final int tribe = 0x7f050005;
    public static final int under = 0x7f050014;
}
