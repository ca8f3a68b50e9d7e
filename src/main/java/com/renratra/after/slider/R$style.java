/*
 * Declares an empty final class; it holds no style constants.
 */
package com.renratra.after.slider;

public final class R$style {
}
