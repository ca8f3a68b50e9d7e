package io.candy.api;

/** Id resources. */
public final class R$id {}
