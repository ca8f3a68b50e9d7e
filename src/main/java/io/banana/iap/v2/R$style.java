package io.banana.iap.v2;

/** Style resources. */
public final class R$style {}
