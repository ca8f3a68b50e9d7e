package io.banana.iap.v2;

/** Anim resources. */
public final class R$anim {}
