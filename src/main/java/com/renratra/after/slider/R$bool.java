/*
 * Declares an empty final class with no fields, methods or constants.
 */
package com.renratra.after.slider;

public final class R$bool {
}
