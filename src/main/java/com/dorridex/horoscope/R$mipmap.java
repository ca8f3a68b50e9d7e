/*
 * Final class with no members, so it holds no mipmap identifier constants.
 */
package com.dorridex.horoscope;

public final class R$mipmap {
}
