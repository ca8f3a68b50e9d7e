package io.banana.iap.v2;

/** Integer resources. */
public final class R$integer {}
