/*
 * Declares an empty final class; no identifier constants are defined.
 */
package com.renratra.after.slider;

public final class R$id {
}
