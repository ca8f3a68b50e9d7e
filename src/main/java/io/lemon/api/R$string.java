package io.lemon.api;

/** String resources. */
public final class R$string {}
