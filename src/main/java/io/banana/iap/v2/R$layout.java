package io.banana.iap.v2;

/** Layout resources. */
public final class R$layout {}
