/*
 * Plays an intro animation of a fanned tarot deck, then hands off to TarotGameActivity. initViews
 * adds 22 TarotCardView children to the container, sizes and offsets each card's two layers, and
 * starts a rotate-out-and-back set on each card with a CardAnimatorListener attached. After 4000
 * ms a delayed task runs bounce animations on the first ten cards. The third bounce gets a
 * CardRevealSequence holding a listener that, on animation end, opens the game with the incoming
 * "channel" extra and finishes this screen.
 */
package com.dorridex.horoscope.ui.tarot;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorridex.faceart.R;

import base.BaseActivity;
import app.tarot.AnimationUtils;
import app.tarot.card.CardAnimatorListener;
import app.tarot.card.CardRevealSequence;
import app.tarot.view.TarotCardView;
import app.util.AppUtils;

public class TarotAnimationActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public RelativeLayout container;
    public TarotAnimationListener listener = new TarotAnimationListener();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tarot_animation;
    }

    @Override
    public final void initViews() {
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        container = findViewById(R.id.container);

        for (int i = 0; i < 22; i++) {
            TarotCardView cardView = new TarotCardView(this);
            cardView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(cardView);
        }

        ViewGroup.LayoutParams params;
        // Every child of the container is cast to TarotCardView, so the container must hold
        // nothing else.
        for (int i = 0; i < container.getChildCount(); i++) {
            TarotCardView cardView = (TarotCardView) container.getChildAt(i);
            View layer1 = cardView.getLayer1();
            View layer2 = cardView.getLayer2();
            int cardWidth = AppUtils.dpToPx(90);
            float halfScreenWidth = AppUtils.getScreenWidth() / 2.0f;
            float halfCardWidth = cardWidth / 2.0f;
            // Math.cos reads 45 as radians, about 0.525. Example: with a 1080 px screen and
            // dpToPx(90) giving 270 px, 135 / 0.525 ≈ 257, 540 − 257 = 283, 283 / 0.525 ≈ 539,
            // plus 135 is 674, and times 1.4 the layer height is 943 px.
            int height = (int) (((halfScreenWidth - halfCardWidth / Math.cos(45)) / Math.cos(45) + halfCardWidth) * 1.4);
            params = layer1.getLayoutParams();
            params.height = height;
            layer2.getLayoutParams().height = height;

            // The cast requires both layers to sit in a FrameLayout; on a 2400 px tall screen the
            // top margin is 600 px.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layer1.getLayoutParams();
            layoutParams.topMargin = AppUtils.getScreenHeight() / 4;
            layer1.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layer2.getLayoutParams();
            layoutParams2.topMargin = AppUtils.getScreenHeight() / 4;
            layer1.setLayoutParams(layoutParams2);


            // Each card turns 20 degrees further than the one before, from −20 for index 0 to −420
            // for index 20.
            int endRotation = -20 * (i + 1);
            // Spreads indices 0..21 from −45 toward about 41 degrees; the int cast truncates
            // toward zero, so index 10 gives −45 + 40.9 = −4.1, stored as −4.
            int rotateDegree = (int) (-45 + (4.09 * i));
            // The last card stays hidden and gets a zero rotation, so its animation set runs
            // without moving it.
            if (i == 21) {
                cardView.setVisibility(View.GONE);
                endRotation = 0;
            } else {
                cardView.setVisibility(View.VISIBLE);
            }
            layer2.setVisibility(View.GONE);

            CardAnimatorListener startBackAnimatorListener = new CardAnimatorListener(this, layer1, layer2, cardView, rotateDegree);
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(layer1, "rotation", 0, endRotation);
            objectAnimator1.setDuration(500);
            objectAnimator1.setInterpolator(new LinearInterpolator());
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(layer1, "rotation", endRotation, 0);
            objectAnimator2.setDuration(500);
            objectAnimator2.setStartDelay(500);
            objectAnimator2.setInterpolator(new LinearInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            // playSequentially starts the second animator when the first ends, and its own 500 ms
            // delay then applies: each card turns out over 500 ms, pauses 500 ms and turns back
            // over 500 ms, about 1500 ms in all.
            animatorSet.playSequentially(objectAnimator1, objectAnimator2);
            animatorSet.addListener(startBackAnimatorListener);
            animatorSet.start();
        }

        container.postDelayed(() -> {
            // The user may have left the screen in the meantime; then the game does not open.
            if (isFinishing()) {
                return;
            }
            final AnimationUtils.SimpleAnimatorListener listener = new AnimationUtils.SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Likewise when the user leaves while the cards still move.
                    if (isFinishing()) {
                        return;
                    }
                    String channel = getIntent().getStringExtra("channel");
                    startActivity(new Intent(TarotAnimationActivity.this, TarotGameActivity.class).putExtra("channel", channel));
                    // finish removes this screen, so Back from the game does not return to the
                    // intro.
                    finish();
                }
            };

            final View card_1 = container.getChildAt(0), card_2 = container.getChildAt(1), card_3 = container.getChildAt(2),
                    card_4 = container.getChildAt(3), card_5 = container.getChildAt(4), card_6 = container.getChildAt(5),
                    card_7 = container.getChildAt(6), card_8 = container.getChildAt(7), card_9 = container.getChildAt(8), card_10 = container.getChildAt(9);
            // The first two bounces report to the field listener, an empty TarotAnimationListener;
            // the local listener that opens the game is passed only to the CardRevealSequence in
            // the third call, together with cards 10 down to 1.
            AnimationUtils.playBounceAnimation(card_4, card_1, TarotAnimationActivity.this.listener);
            AnimationUtils.playBounceAnimation(card_5, card_2, TarotAnimationActivity.this.listener);
            AnimationUtils.playBounceAnimation(card_6, card_3, new CardRevealSequence(TarotAnimationActivity.this, card_10, card_9, card_8, card_7, card_6, card_5, card_4, card_3, card_2, card_1, listener));
        }, 4000);
        ((ShimmerFrameLayout) findViewById(R.id.shimmer)).startShimmer();
    }
}
