package io.lemon.api;

/** Color resources. */
public final class R$color {}
