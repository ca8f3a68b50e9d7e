package io.candy.api;

/** Color resources. */
public final class R$color {}
