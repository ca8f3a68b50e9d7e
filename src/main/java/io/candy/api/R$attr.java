package io.candy.api;

/** Attr resources. */
public final class R$attr {}
