package io.lemon.api;

/** Dimen resources. */
public final class R$dimen {}
