/*
 * Five int id constants from 0x7f040000 to 0x7f040004; the lowest equals XmlIds.gtm_analytics, so
 * the two classes must not be mixed.
 */
package com.quataren.throat;

public final class ThemeIds {
    public static final int Theme_IAPTheme = 0x7f040000;
    public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f040003;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f040002;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f040001;
    public static final int WalletFragmentDefaultStyle = 0x7f040004;
}
