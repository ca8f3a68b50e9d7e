package io.banana.iap.v2;

/** Bool resources. */
public final class R$bool {}
