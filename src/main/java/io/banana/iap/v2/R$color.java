package io.banana.iap.v2;

/** Color resources. */
public final class R$color {}
