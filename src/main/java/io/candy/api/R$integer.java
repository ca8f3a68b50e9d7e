package io.candy.api;

/** Integer resources. */
public final class R$integer {}
