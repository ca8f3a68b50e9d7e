/*
 * Response body that exposes the matched celebrities as a public list.
 */
package com.dorridex.horoscope.looklike.bean;

import java.util.List;

public class LooklikeResponse {
    public List<Celebrity> celebrities;
}
