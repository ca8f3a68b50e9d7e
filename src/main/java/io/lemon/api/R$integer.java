package io.lemon.api;

/** Integer resources. */
public final class R$integer {}
