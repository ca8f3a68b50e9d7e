package io.lemon.api;

/** Menu resources. */
public final class R$menu {}
