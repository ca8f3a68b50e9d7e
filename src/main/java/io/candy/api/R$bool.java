package io.candy.api;

/** Bool resources. */
public final class R$bool {}
