package io.lemon.api;

/** Anim resources. */
public final class R$anim {}
