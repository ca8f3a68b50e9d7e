package app.animals;

import com.evmelio.animal.morph.HamProcessing;

/**
 * The one HamProcessing of the process, created on first use by the screens that need it.
 */
public final class AnimalHolder {
    public static HamProcessing processor;
}
