/*
 * Final class with no members, so it holds no bool identifier constants.
 */
package com.dorridex.horoscope;

public final class R$bool {
}
