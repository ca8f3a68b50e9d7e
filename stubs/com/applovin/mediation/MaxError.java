// Stand-in for AppLovin MAX's MaxError: the stand-ins never fail, so nothing implements it.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
