/*
 * Runs the card-picking game, in which the user drags cards from a fan of 22 onto the left, center
 * and right targets in that order. handleCardTouch arms a drag on a card's touch: it shows the
 * next free placeholder (tarotCard1, 2, then 3) under the finger and hides the card. onTouchEvent
 * moves that placeholder and, on release, either fills a target or sends it back through
 * resetDraggedCard. The drag fields, the done flags and the placeholders' visibility are shared
 * state. Once all three targets are filled, onAllRevealed folds the fan and opens
 * TarotManualOpenActivity.
 */
package com.dorridex.horoscope.ui.tarot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.api.TarotRepository;


import base.BaseActivity;
import app.tarot.card.CardTouchListener;
import app.tarot.view.TarotFlipCardView;
import ads.ActivityTracker;
import log.LogUtils;
import app.util.AppUtils;

public class TarotGameActivity extends BaseActivity {
    public RelativeLayout container;

    public View tarotCard1;
    public View tarotCard2;
    public View tarotCard3;

    public ImageView leftTarget;
    public ImageView centerTarget;
    public ImageView rightTarget;
    public View leftDragHint;
    public View centerDragHint;
    public View rightDragHint;

    /**
     * Raw screen position of the previous event, used to move the placeholder by each step's
     * finger travel.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Raw position of the touch that started the drag; resetDraggedCard sends the placeholder back
     * there.
     */
    public float downRawX;
    public float downRawY;
    /**
     * True from a card's ACTION_DOWN until the release is handled in onTouchEvent.
     */
    public boolean dragging;

    /**
     * Set in order left, center, right; with all three set, touches are no longer handled as
     * drags.
     */
    public boolean leftDone;
    public boolean centerDone;
    public boolean rightDone;

    public static final int DEFAULT_CODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tarot_game;
    }

    @Override
    public final void initViews() {
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tv_title)).setText(getPageTitle());

        container = findViewById(R.id.container);

        tarotCard1 = findViewById(R.id.move_tarot1);
        tarotCard2 = findViewById(R.id.move_tarot2);
        tarotCard3 = findViewById(R.id.move_tarot3);

        // A hidden placeholder is free; a visible one has been placed or is being dragged, and the
        // drag code picks its card from this.
        tarotCard1.setVisibility(View.INVISIBLE);
        tarotCard2.setVisibility(View.INVISIBLE);
        tarotCard3.setVisibility(View.INVISIBLE);

        centerTarget = findViewById(R.id.target_center);
        leftTarget = findViewById(R.id.target_left);
        rightTarget = findViewById(R.id.target_right);

        leftDragHint = findViewById(R.id.tv_left_drag_hint);
        centerDragHint = findViewById(R.id.tv_center_drag_hint);
        rightDragHint = findViewById(R.id.tv_right_drag_hint);

        // Only the left hint is shown at first; each filled target shows the next one.
        centerDragHint.setVisibility(View.GONE);
        rightDragHint.setVisibility(View.GONE);

        for (int i = 0; i < 22; i++) {
            TarotFlipCardView cardView = new TarotFlipCardView(this);
            cardView.getCard().setOnTouchListener(new CardTouchListener(this));
            cardView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(cardView);
        }

        ViewGroup.LayoutParams params;
        for (int i = 0; i < container.getChildCount(); i++) {
            TarotFlipCardView cardView = (TarotFlipCardView) container.getChildAt(i);
            View layer2 = cardView.getLayer2();
            int cardWidth = AppUtils.dpToPx(90);
            float halfScreenWidth = AppUtils.getScreenWidth() / 2.0f;
            float halfCardWidth = cardWidth / 2.0f;
            // Same height formula as the intro screen but scaled by 1.8; with a 1080 px screen and
            // a 270 px card it gives about 1212 px.
            int height = (int) (((halfScreenWidth - halfCardWidth / Math.cos(45)) / Math.cos(45) + halfCardWidth) * 1.8);
            params = layer2.getLayoutParams();
            params.height = height;

            // Fans the cards evenly from −45 degrees (index 0) to 45 (index 21); index 10 gives
            // −45 + 42.86 = −2.14, truncated to −2. onAllRevealed turns them back with the same
            // formula.
            ObjectAnimator downBackObjectAnimator = ObjectAnimator.ofFloat(layer2, "rotation", 0, (int) (-45 + (i * 90 / 21.0f)));
            downBackObjectAnimator.setDuration(500);
            downBackObjectAnimator.setStartDelay(300);
            downBackObjectAnimator.setInterpolator(new LinearInterpolator());
            AnimatorSet downBackAnimatorSet = new AnimatorSet();
            downBackAnimatorSet.playSequentially(downBackObjectAnimator);
            downBackAnimatorSet.start();
        }
    }

    /**
     * Per-card touch entry that takes the activity as a parameter. It acts only on ACTION_DOWN and
     * returns false, so the card does not consume the gesture and the later events reach
     * onTouchEvent.
     */
    public static boolean handleCardTouch(TarotGameActivity self, View view, MotionEvent event) {
        // Touches are ignored once all targets are filled, and also while a card is sliding back.
        if (self.leftDone && self.centerDone && self.rightDone) {
            return false;
        }
        if (self.returning) return false;
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;

        // A second down during a drag goes to the activity's default handling instead of starting
        // another drag.
        if (self.dragging) {
            return self.superOnTouchEvent(event);
        }

        LogUtils.d("----down----");
        self.dragging = true;

        if (view.isFocusable()) {
            self.lastRawX = event.getRawX();
            self.lastRawY = event.getRawY();
            self.downRawX = event.getRawX();
            self.downRawY = event.getRawY();
            self.draggedView = view;

            // The first hidden placeholder is the next free one; if the first two are visible,
            // card 3 is used.
            View targetView;
            if (self.tarotCard1.getVisibility() != View.VISIBLE) {
                targetView = self.tarotCard1;
            } else if (self.tarotCard2.getVisibility() != View.VISIBLE) {
                targetView = self.tarotCard2;
            } else {
                targetView = self.tarotCard3;
            }
            targetView.setVisibility(View.VISIBLE);
            // Zero-duration set that jumps the placeholder so its bottom edge is at the finger and
            // it is centred on it. With rawX 500 and width 200, x becomes 400.
            ObjectAnimator moveY = ObjectAnimator.ofFloat(targetView, "y", targetView.getY(), event.getRawY() - targetView.getHeight());
            ObjectAnimator moveX = ObjectAnimator.ofFloat(targetView, "x", targetView.getX(), event.getRawX() - targetView.getWidth() / 2.f);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(moveX, moveY);
            set.setDuration(0);
            set.start();
            // The touched fan card is hidden during the drag; resetDraggedCard shows it again
            // through draggedView.
            view.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    /**
     * Blocks all touch handling while the 250 ms return animation runs.
     */
    public boolean returning;
    public View draggedView;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (leftDone && centerDone && rightDone) return super.onTouchEvent(event);
        if (returning) return super.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (dragging) {
                return super.onTouchEvent(event);
            }
            LogUtils.d("----down----");
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragging) {
                // Picks the placeholder in hand, the last visible one before the first hidden one.
                // With only card 1 shown, card 2 is hidden, so card 1 moves.
                View targetView;
                if (tarotCard2.getVisibility() != View.VISIBLE) {
                    targetView = tarotCard1;
                } else if (tarotCard3.getVisibility() != View.VISIBLE) {
                    targetView = tarotCard2;
                } else {
                    targetView = tarotCard3;
                }

                // Moves by the finger's travel since the last event: from 500 to 520, dx is −20
                // and toX lies 20 px to the right.
                float dx = lastRawX - event.getRawX();
                float dy = lastRawY - event.getRawY();
                float toY = targetView.getY() - dy;
                float toX = targetView.getX() - dx;
                ObjectAnimator moveY = ObjectAnimator.ofFloat(targetView, "y", targetView.getY(), toY);
                ObjectAnimator moveX = ObjectAnimator.ofFloat(targetView, "x", targetView.getX(), toX);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(moveX, moveY);
                set.setDuration(0);
                set.start();
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
            } else {
                return super.onTouchEvent(event);
            }
        } else {
            // Any other action, such as ACTION_UP or ACTION_CANCEL, counts as the drop.
            if (dragging && isPointInView(leftTarget, event.getX(), event.getY())) {
                // left put: card1
                if (!leftDone) {
                    // The filled placeholder is pushed to x = screen width, off the right edge,
                    // but stays visible so the next drag takes the next placeholder.
                    leftDone = true;
                    leftTarget.setImageResource(R.drawable.icon_tarot_background_small);
                    ObjectAnimator set = ObjectAnimator.ofFloat(tarotCard1, "x", tarotCard1.getX(), AppUtils.getScreenWidth());
                    set.setDuration(0);
                    set.start();
                    leftDragHint.setVisibility(View.GONE);
                    centerDragHint.setVisibility(View.VISIBLE);
                } else {
                    // reset to original
                    resetDraggedCard();
                }
                // Called after every drop on a target; it does nothing until all three flags are
                // set.
                onAllRevealed();
            } else if (dragging && isPointInView(centerTarget, event.getX(), event.getY())) {
                // center put: card2
                if (!leftDone) {
                    // The center target takes a card only after the left one. Otherwise the card
                    // returns and the drag is cleared here, because the early return skips the
                    // reset at the end.
                    resetDraggedCard();
                    dragging = false;
                    return super.onTouchEvent(event);
                }
                if (!centerDone) {
                    centerDone = true;
                    centerTarget.setImageResource(R.drawable.icon_tarot_background_small);
                    ObjectAnimator set = ObjectAnimator.ofFloat(tarotCard2, "x", tarotCard2.getX(), AppUtils.getScreenWidth());
                    set.setDuration(0);
                    set.start();
                    centerDragHint.setVisibility(View.GONE);
                    rightDragHint.setVisibility(View.VISIBLE);
                } else {
                    // reset to original
                    resetDraggedCard();
                }
                onAllRevealed();
            } else if (dragging && isPointInView(rightTarget, event.getX(), event.getY())) {
                // right put: card3
                if (!leftDone || !centerDone) {
                    // The right target needs both earlier targets filled.
                    resetDraggedCard();
                    dragging = false;
                    return super.onTouchEvent(event);
                }
                if (!rightDone) {
                    rightDone = true;
                    rightTarget.setImageResource(R.drawable.icon_tarot_background_small);
                    ObjectAnimator set = ObjectAnimator.ofFloat(tarotCard3, "x", tarotCard3.getX(), AppUtils.getScreenWidth());
                    set.setDuration(0);
                    set.start();
                    rightDragHint.setVisibility(View.GONE);
                }
                onAllRevealed();
            } else {
                // reset dragging
                LogUtils.d("是否恢复:" + dragging);
                if (dragging) {
                    resetDraggedCard();
                }
            }
            // Every drop ends the drag, whatever the outcome.
            dragging = false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Sends the placeholder in hand back to where the drag started over 250 ms, using the same
     * offsets as the down handler, then hides it and shows the fan card again. returning is set
     * before the start and cleared in onAnimationEnd, so touches are ignored in between.
     */
    public final void resetDraggedCard() {
        View targetView;
        if (tarotCard2.getVisibility() != View.VISIBLE) {
            targetView = tarotCard1;
        } else if (tarotCard3.getVisibility() != View.VISIBLE) {
            targetView = tarotCard2;
        } else {
            targetView = tarotCard3;
        }
        ObjectAnimator moveY = ObjectAnimator.ofFloat(targetView, "y", targetView.getY(), downRawY - targetView.getHeight());
        ObjectAnimator moveX = ObjectAnimator.ofFloat(targetView, "x", targetView.getX(), downRawX - targetView.getWidth() / 2.f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(moveX, moveY);
        set.setDuration(250);
        returning = true;
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                targetView.setVisibility(View.INVISIBLE);
                if (draggedView != null) draggedView.setVisibility(View.VISIBLE);
                returning = false;
            }
        });
        set.start();
    }

    /**
     * Acts only when all three targets are filled, and finishing lets it run only once. It turns
     * every fan card from its spread angle back to 0 (300 ms delay plus 500 ms). About 1000 ms
     * later, after that fold, it opens TarotManualOpenActivity with the same "channel" extra and
     * finishes.
     */
    public final void onAllRevealed() {
        if (!leftDone || !rightDone || !centerDone) return;
        if (finishing) return;

        finishing = true;
        for (int i = 0; i < container.getChildCount(); i++) {
            TarotFlipCardView cardView = (TarotFlipCardView) container.getChildAt(i);
            View layer2 = cardView.getLayer2();
            ObjectAnimator downBackObjectAnimator = ObjectAnimator.ofFloat(layer2, "rotation", (int) (-45 + (i * 90 / 21.0f)), 0);
            downBackObjectAnimator.setStartDelay(300);
            downBackObjectAnimator.setDuration(500);
            downBackObjectAnimator.setInterpolator(new LinearInterpolator());
            AnimatorSet downBackAnimatorSet = new AnimatorSet();
            downBackAnimatorSet.playSequentially(downBackObjectAnimator);
            downBackAnimatorSet.start();
        }
        container.postDelayed(() -> {
            String channel = getIntent().getStringExtra("channel");
            startActivity(new Intent(TarotGameActivity.this, TarotManualOpenActivity.class)
                    .putExtra("channel", channel));
            finish();
        }, 1000);
    }

    public boolean finishing;

    // whether the point lies within the view's bounds on screen
    public final boolean isPointInView(View view, float x, float y) {
        // Compares against measured size, bounds inclusive: with the view at (100, 800) on screen
        // and 200×50 measured, x 100..300 and y 800..850 count as inside.
        if (view == null) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        int right = viewX + view.getMeasuredWidth();
        int bottom = viewY + view.getMeasuredHeight();
        return !(y < viewY || y > bottom || x < viewX || x > right);
    }

    @Override
    public final boolean shouldShowAd() {
        return false;
    }

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String channel = getIntent().getStringExtra("channel");
        // An unknown or missing channel loads nothing.
        if ("love".equals(channel)) {
            TarotRepository.instance.loadTarot("1");
        } else if ("career".equals(channel)) {
            TarotRepository.instance.loadTarot("7");
        } else if ("wealth".equals(channel)) {
            TarotRepository.instance.loadTarot("72");
        } else if ("health".equals(channel)) {
            TarotRepository.instance.loadTarot("63");
        }
        // The second key is tried only when show returns false for the first.
        boolean maxGoogleLoaded = ActivityTracker.getInstance().show("KEY_AD_INTERSTITIAL_TAROT");
        if (!maxGoogleLoaded) {
            ActivityTracker.getInstance().show("KEY_AD_INTERSTITIAL_TAROT_MAX");
        }
    }

    // lets the static touch handler reach the Activity's default touch handling
    private boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
