package io.lemon.api;

/** Styleable resources. */
public final class R$styleable {}
