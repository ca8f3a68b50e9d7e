/*
 * Final class with no members, so it holds no menu identifier constants.
 */
package com.dorridex.horoscope;

public final class R$menu {
}
