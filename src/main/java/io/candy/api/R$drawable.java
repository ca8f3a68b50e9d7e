package io.candy.api;

/** Drawable resources. */
public final class R$drawable {}
