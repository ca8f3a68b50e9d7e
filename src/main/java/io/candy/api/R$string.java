package io.candy.api;

/** String resources. */
public final class R$string {}
