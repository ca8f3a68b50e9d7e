package io.lemon.api;

/** Drawable resources. */
public final class R$drawable {}
