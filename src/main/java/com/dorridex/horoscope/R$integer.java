/*
 * Final class with no members, so it holds no integer identifier constants.
 */
package com.dorridex.horoscope;

public final class R$integer {
}
