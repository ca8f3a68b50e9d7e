// Stand-in for the BeforeAfter library's slider: only its Listener type is used (by
// SliderCallback), and it declares no methods.
package com.renratra.after.slider;

public final class BeforeAfterSlider {

    public interface Listener {
    }
}
