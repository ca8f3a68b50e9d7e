/*
 * Final class with no members, so it holds no animator identifier constants.
 */
package com.dorridex.horoscope;

public final class R$animator {
}
