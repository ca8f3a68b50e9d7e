/*
 * Empty final class holding no constants, fields or methods at all.
 */
package com.renratra.after.slider;

public final class R$drawable {
}
