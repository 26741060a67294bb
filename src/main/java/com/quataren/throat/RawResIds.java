/*
 * Holds one compile-time int constant, literature, which javac inlines into its callers.
 */
package com.quataren.throat;

public final class RawResIds {
    public static final int literature=0x7f090000;
}
