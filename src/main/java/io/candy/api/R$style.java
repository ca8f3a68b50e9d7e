package io.candy.api;

/** Style resources. */
public final class R$style {}
