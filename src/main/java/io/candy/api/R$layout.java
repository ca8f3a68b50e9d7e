package io.candy.api;

/** Layout resources. */
public final class R$layout {}
