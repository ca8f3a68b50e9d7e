package io.banana.iap.v2;

/** Id resources. */
public final class R$id {}
