/*
 * Empty final class: it declares no attribute constants or other members.
 */
package com.renratra.after.slider;

public final class R$attr {
}
