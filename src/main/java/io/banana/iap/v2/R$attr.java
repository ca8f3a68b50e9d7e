package io.banana.iap.v2;

/** Attr resources. */
public final class R$attr {}
