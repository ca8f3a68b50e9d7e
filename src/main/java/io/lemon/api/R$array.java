package io.lemon.api;

/** Array resources. */
public final class R$array {}
