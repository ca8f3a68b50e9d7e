package io.lemon.api;

/** Layout resources. */
public final class R$layout {}
