package io.lemon.api;

/** Id resources. */
public final class R$id {}
