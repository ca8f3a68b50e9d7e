package io.lemon.api;

/** Raw resources. */
public final class R$raw {}
