package io.candy.api;

/** Dimen resources. */
public final class R$dimen {}
