package io.banana.iap.v2;

/** Drawable resources. */
public final class R$drawable {}
