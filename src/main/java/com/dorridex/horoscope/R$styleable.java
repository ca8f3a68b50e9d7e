package com.dorridex.horoscope;

public final class R$styleable {
    // Attribute id sets for styled attribute lookups
    public static final int[] singleAttrIds = {2130969036};
    /**
     * Entries ascend; lookup results follow this order, so reordering shifts every index.
     */
    public static final int[] tripleAttrIds = {2130968726, 2130968939, 2130969320};
}
