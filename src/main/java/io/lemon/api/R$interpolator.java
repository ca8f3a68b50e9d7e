package io.lemon.api;

/** Interpolator resources. */
public final class R$interpolator {}
