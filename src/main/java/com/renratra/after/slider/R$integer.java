/*
 * Empty final class with no fields, constants or methods declared.
 */
package com.renratra.after.slider;

public final class R$integer {
}
