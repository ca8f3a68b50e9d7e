package io.banana.iap.v2;

/** String resources. */
public final class R$string {}
