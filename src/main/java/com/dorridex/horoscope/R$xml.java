/*
 * Final class with no members, so it holds no xml identifier constants.
 */
package com.dorridex.horoscope;

public final class R$xml {
}
