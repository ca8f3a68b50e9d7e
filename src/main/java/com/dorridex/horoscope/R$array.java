/*
 * Final class with no members, so it holds no array identifier constants.
 */
package com.dorridex.horoscope;

public final class R$array {
}
