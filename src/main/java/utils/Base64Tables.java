/*
 * The masks split bytes into bit groups, and alphabet maps each six-bit value to a character, e.g.
 * 0x4D & highSixBits, shifted right two, is 19, 'T'.
 */
package utils;

/**
 * Bit masks and the standard alphabet for hand-rolled Base64 encoding.
 */
public final class Base64Tables {

    public static final int highSixBits = 0xFC;
    public static final int lowSixBits = 0x3F;
    public static final int highFourBits = 0xF0;
    public static final int lowFourBits = 0x0F;
    public static final int highTwoBits = 0xC0;
    public static final int lowTwoBits = 0x03;

    public static final char[] alphabet =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
}
