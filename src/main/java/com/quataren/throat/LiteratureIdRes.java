/*
 * One int id, with the same value that WidgetIds gives to arrow.
 */
package com.quataren.throat;

public final class LiteratureIdRes {
    public static final int literature = 0x7f080000;
}
