/*
 * Final class with no members, so it holds no raw identifier constants.
 */
package com.dorridex.horoscope;

public final class R$raw {
}
