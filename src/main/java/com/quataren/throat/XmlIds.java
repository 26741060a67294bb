/*
 * One int id, gtm_analytics, sharing its value with ThemeIds.Theme_IAPTheme.
 */
package com.quataren.throat;

public final class XmlIds {
    public static final int gtm_analytics = 0x7f040000;
}
