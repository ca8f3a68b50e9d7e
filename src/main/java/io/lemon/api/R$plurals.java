package io.lemon.api;

/** Plurals resources. */
public final class R$plurals {}
