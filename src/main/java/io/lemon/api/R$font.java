package io.lemon.api;

/** Font resources. */
public final class R$font {}
