/*
 * Empty final class; it defines no members of any kind.
 */
package com.renratra.after.slider;

public final class R$color {
}
