package io.lemon.api;

/** Style resources. */
public final class R$style {}
