package app.tarot.card;

import android.animation.Animator;
import android.view.View;

import com.dorridex.horoscope.ui.tarot.TarotAnimationActivity;

import app.tarot.AnimationUtils;

/**
 * Second round of the shuffle, started when the first round ends: the ten cards bounce apart in
 * pairs from the outside in (1 with 10, 2 with 9, ... 5 with 6), and the last pair's end goes to
 * listener.
 */
public final class CardRevealSequence extends AnimationUtils.SimpleAnimatorListener {
    public final TarotAnimationActivity activity;
    public final View[] cards;
    public final Animator.AnimatorListener listener;

    public CardRevealSequence(TarotAnimationActivity activity, View card1, View card2, View card3, View card4, View card5,
                              View card6, View card7, View card8, View card9, View card10, Animator.AnimatorListener listener) {
        this.activity = activity;
        this.cards = new View[]{card1, card2, card3, card4, card5, card6, card7, card8, card9, card10};
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        for (int i = 0; i < 4; i++) {
            AnimationUtils.playBounceAnimation(cards[i], cards[9 - i], activity.listener);
        }
        AnimationUtils.playBounceAnimation(cards[4], cards[5], listener);
    }
}
