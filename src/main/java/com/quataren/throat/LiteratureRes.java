/*
 * One int id, literature; LiteratureIdRes uses the same name with another value.
 */
package com.quataren.throat;

public final class LiteratureRes {
    public static final int literature = 0x7f090000;
}
