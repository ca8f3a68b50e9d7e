package io.banana.iap.v2;

/** Dimen resources. */
public final class R$dimen {}
