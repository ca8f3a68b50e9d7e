package io.candy.api;

/** Animator resources. */
public final class R$animator {}
