/*
 * A second compile-time debug switch, also set to true.
 */
package com.quataren.throat;

public final class DebugFlags {
    public static final boolean DEBUG = true;
}
