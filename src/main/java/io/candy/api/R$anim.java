package io.candy.api;

/** Anim resources. */
public final class R$anim {}
