/*
 * Declares an empty final class that holds no members at all.
 */
package com.renratra.after.slider;

public final class R$interpolator {
}
