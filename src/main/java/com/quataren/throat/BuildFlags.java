/*
 * A compile-time constant debug switch, set to true.
 */
package com.quataren.throat;

public final class BuildFlags {
    public static final boolean DEBUG = true;
}
