package com.renratra.after.slider;

/**
 * {@link BeforeAfterSlider.Listener} that holds the {@link BeforeAfter} it belongs to.
 */
public final class SliderCallback implements BeforeAfterSlider.Listener {
    public final BeforeAfter beforeAfter;

    /**
     * Stores beforeAfter without a null check, and the final field never changes afterwards.
     */
    public SliderCallback(final BeforeAfter beforeAfter) {
        this.beforeAfter = beforeAfter;
    }

}
