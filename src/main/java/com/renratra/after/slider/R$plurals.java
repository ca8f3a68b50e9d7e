/*
 * Declares an empty final class with no fields or methods.
 */
package com.renratra.after.slider;

public final class R$plurals {
}
