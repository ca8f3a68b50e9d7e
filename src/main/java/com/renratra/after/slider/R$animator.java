/*
 * Declares an empty final class; it holds no fields or constants.
 */
package com.renratra.after.slider;

public final class R$animator {
}
