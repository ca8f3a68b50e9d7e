package io.candy.api;

/** Styleable resources. */
public final class R$styleable {}
