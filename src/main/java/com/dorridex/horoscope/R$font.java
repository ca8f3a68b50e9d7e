/*
 * Final class with no members, so it holds no font identifier constants.
 */
package com.dorridex.horoscope;

public final class R$font {
}
