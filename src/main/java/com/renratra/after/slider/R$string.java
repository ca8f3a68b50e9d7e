/*
 * Empty final class: no string constants, fields or methods are declared.
 */
package com.renratra.after.slider;

public final class R$string {
}
