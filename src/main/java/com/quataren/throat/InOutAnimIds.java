/*
 * Six int id constants for in and out entries; InOutTransitIds holds the same six values under the
 * same names.
 */
package com.quataren.throat;

public final class InOutAnimIds {
    public static final int in1 = 0x7f030000;
    public static final int in2 = 0x7f030001;
    public static final int in3 = 0x7f030002;
    public static final int in4 = 0x7f030003;
    public static final int in5 = 0x7f030004;
    public static final int out = 0x7f030005;
}
