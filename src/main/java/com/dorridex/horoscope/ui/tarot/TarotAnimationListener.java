/*
 * Animator listener that adds nothing to AnimationUtils.SimpleAnimatorListener.
 */
package com.dorridex.horoscope.ui.tarot;

import app.tarot.AnimationUtils;

public final class TarotAnimationListener extends AnimationUtils.SimpleAnimatorListener{

}
