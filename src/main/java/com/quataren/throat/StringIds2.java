/*
 * Forty-five int id constants covering 0x7f060000 to 0x7f06002c once each. StringIdsAlt reuses
 * most names with values in another range, and WidgetIdsAlt reuses values 0x7f060000 to 0x7f06001a
 * under other names, so these ids mean something only when paired with this class.
 */
package com.quataren.throat;

public final class StringIds2 {
    public static final int back = 0x7f060007;
    public static final int balance = 0x7f06000c;
    public static final int beam = 0x7f06001a;
    public static final int collar = 0x7f06000b;
    public static final int competition = 0x7f060006;
    public static final int crush = 0x7f060001;
    public static final int demand = 0x7f060000;
    public static final int fat = 0x7f060009;
    public static final int gap = 0x7f060004;
    public static final int opposition = 0x7f06000d;
    public static final int over = 0x7f06000a;
    /**
     * pain, which and confident sit near the top of the range, at 0x7f060029, 0x7f06002a and
     * 0x7f060028, after the sign-in ids rather than with the other short names.
     */
    public static final int pain = 0x7f060029;
    public static final int recommend = 0x7f060002;
    public static final int sport = 0x7f06001b;
    public static final int storm = 0x7f06000f;
    public static final int surface = 0x7f06001c;
    public static final int they = 0x7f06000e;
    public static final int tribe = 0x7f060005;
    public static final int under = 0x7f060018;
    public static final int verb = 0x7f060008;
    public static final int which = 0x7f06002a;
    public static final int confident = 0x7f060028;

    /**
     * The common_google_play_services ids lie between 0x7f060010 and 0x7f060024 but are
     * interleaved with short names such as under at 0x7f060018 and beam at 0x7f06001a, so the
     * block is not contiguous.
     */
    public static final int common_google_play_services_enable_button = 0x7f060016;
    public static final int common_google_play_services_enable_text = 0x7f060015;
    public static final int common_google_play_services_enable_title = 0x7f060014;
    public static final int common_google_play_services_install_button = 0x7f060013;
    public static final int common_google_play_services_install_text_phone = 0x7f060011;
    public static final int common_google_play_services_install_text_tablet = 0x7f060012;
    public static final int common_google_play_services_install_title = 0x7f060010;
    public static final int common_google_play_services_invalid_account_text = 0x7f060020;
    public static final int common_google_play_services_invalid_account_title = 0x7f06001f;
    public static final int common_google_play_services_network_error_text = 0x7f06001e;
    public static final int common_google_play_services_network_error_title = 0x7f06001d;
    public static final int common_google_play_services_unknown_issue = 0x7f060021;
    public static final int common_google_play_services_unsupported_text = 0x7f060023;
    public static final int common_google_play_services_unsupported_title = 0x7f060022;
    public static final int common_google_play_services_update_button = 0x7f060024;
    public static final int common_google_play_services_update_text = 0x7f060019;
    public static final int common_google_play_services_update_title = 0x7f060017;
    public static final int common_signin_button_text = 0x7f060025;
    public static final int common_signin_button_text_long = 0x7f060026;
    /**
     * anyhow, another and bedroom take 0x7f06002b, 0x7f060027 and 0x7f06002c, after the sign-in
     * ids at 0x7f060025 and 0x7f060026.
     */
    public static final int anyhow = 0x7f06002b;
    public static final int another = 0x7f060027;
    public static final int bedroom = 0x7f06002c;

    /**
     * bus, though listed last, holds 0x7f060003, which fills the gap between recommend and gap.
     */
    public static final int bus = 0x7f060003;
}
