// Stand-in for a Mintegral SDK setting object (obfuscated com.mbridge.msdk.c.a_2): used only as a type.
package com.mbridge.msdk.c;

public abstract class a_2 {
}
