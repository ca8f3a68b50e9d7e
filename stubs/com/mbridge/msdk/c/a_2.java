// Stand-in for a Mintegral SDK setting object: used only as a type.
package com.mbridge.msdk.c;

public abstract class a_2 {
}
