package io.lemon.api;

/** Attr resources. */
public final class R$attr {}
