/*
 * Holds one compile-time int constant, gtm_analytics, which javac inlines wherever it is read.
 */
package com.quataren.throat;

public final class XmlResIds {
    public static final int gtm_analytics=0x7f040000;
}
