/*
 * Holds int identifiers for string resources, written in decimal unlike the hex values in the
 * sibling classes. Every field except bedroom has a constant initializer, so javac inlines those
 * values into callers. bedroom is assigned in the static initializer instead. It is therefore not
 * a constant expression: callers read it from the field at run time, which triggers class
 * initialization, and it cannot be used as a switch case label. All values are distinct.
 */
package com.quataren.throat;

public final class StringResIds {
    public static final int crush=2131099649;

    public static final int common_signin_button_text=2131099685;

    public static final int beam=2131099674;

    public static final int which=2131099690;

    public static final int opposition=2131099661;

    public static final int confident=2131099688;

    public static final int back=2131099655;

    public static final int pain=2131099689;

    public static final int competition=2131099654;

    public static final int common_signin_button_text_long=2131099686;

    public static final int common_google_play_services_network_error_text=2131099678;

    public static final int common_google_play_services_install_title=2131099664;

    public static final int common_google_play_services_enable_button=2131099670;

    public static final int tribe=2131099653;

    public static final int common_google_play_services_update_text=2131099673;

    public static final int common_google_play_services_install_text_phone=2131099665;

    public static final int gap=2131099652;

    public static final int fat=2131099657;

    public static final int another=2131099687;

    public static final int bus=2131099651;

    public static final int common_google_play_services_enable_text=2131099669;

    public static final int surface=2131099676;

    public static final int common_google_play_services_install_text_tablet=2131099666;

    public static final int they=2131099662;

    public static final int anyhow=2131099691;

    public static final int verb=2131099656;

    public static final int common_google_play_services_invalid_account_text=2131099680;

    public static final int collar=2131099659;

    public static final int balance=2131099660;

    public static final int storm=2131099663;

    public static final int over=2131099658;

    public static final int common_google_play_services_unknown_issue=2131099681;

    public static final int common_google_play_services_update_button=2131099684;

    public static final int common_google_play_services_install_button=2131099667;

    public static final int demand=2131099648;

    public static final int common_google_play_services_update_title=2131099671;

    public static final int sport=2131099675;

    /**
     * Declared as a blank final, so the static block below must assign it exactly once or the
     * class does not compile.
     */
    public static final int bedroom;

    public static final int common_google_play_services_unsupported_text=2131099683;

    public static final int common_google_play_services_unsupported_title=2131099682;

    public static final int recommend=2131099650;

    public static final int common_google_play_services_invalid_account_title=2131099679;

    public static final int common_google_play_services_network_error_title=2131099677;

    public static final int common_google_play_services_enable_title=2131099668;

    public static final int under=2131099672;

    static {
        // Runs once when the class is first initialized. It gives bedroom a value one above the
        // highest of the other constants.
        bedroom = 2131099692;
    }
}
