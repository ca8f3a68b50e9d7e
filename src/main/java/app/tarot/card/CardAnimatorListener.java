package app.tarot.card;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dorridex.horoscope.ui.tarot.TarotAnimationActivity;

import app.tarot.AnimationUtils;
import app.tarot.view.TarotCardView;

/**
 * Ends a card's opening swing: the swinging layer gives way to the second layer, which turns to
 * the card's place in the fan over 500 ms.
 */
public final class CardAnimatorListener extends AnimationUtils.SimpleAnimatorListener {
    public final TarotAnimationActivity activity;
    public final View layer1;
    public final View layer2;
    public final TarotCardView cardView;
    public final int rotateDegree;

    public CardAnimatorListener(TarotAnimationActivity activity, View layer1, View layer2, TarotCardView cardView, int rotateDegree) {
        this.activity = activity;
        this.layer1 = layer1;
        this.layer2 = layer2;
        this.cardView = cardView;
        this.rotateDegree = rotateDegree;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        layer1.setVisibility(View.GONE);
        layer2.setVisibility(View.VISIBLE);
        ObjectAnimator fan = ObjectAnimator.ofFloat(layer2, "rotation", 0, rotateDegree);
        fan.setDuration(500);
        fan.start();
    }
}
