package io.banana.iap.v2;

/** Styleable resources. */
public final class R$styleable {}
