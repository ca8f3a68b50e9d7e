package io.lemon.api;

/** Bool resources. */
public final class R$bool {}
