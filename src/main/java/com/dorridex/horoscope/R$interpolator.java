/*
 * Final class with no members, so it holds no interpolator identifier constants.
 */
package com.dorridex.horoscope;

public final class R$interpolator {
}
