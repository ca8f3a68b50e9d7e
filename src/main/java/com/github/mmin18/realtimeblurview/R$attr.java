/*
 * Declares an empty final class that holds no members.
 */
package com.github.mmin18.realtimeblurview;

public final class R$attr {
}
