/*
 * Final class with no members, so it holds no plurals identifier constants.
 */
package com.dorridex.horoscope;

public final class R$plurals {
}
