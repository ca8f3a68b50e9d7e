package io.lemon.api;

/** Xml resources. */
public final class R$xml {}
