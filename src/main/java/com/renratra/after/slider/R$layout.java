/*
 * Empty final class; it declares no layout constants or methods.
 */
package com.renratra.after.slider;

public final class R$layout {
}
