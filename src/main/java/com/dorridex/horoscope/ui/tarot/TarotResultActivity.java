/*
 * Shows three face-down cards that must be opened in order, start, then center, then end, with a
 * pulsing focus marker over the next one. Tapping a card opens the detail screen when the user is
 * premium or has unlocked that card; otherwise it opens the unlock screen. Both return through
 * onActivityResult. Codes 1 to 3 (detail returned) turn the card face up, label it and move the
 * marker on. Codes 4 to 6 (unlock returned) set that card's flag and replay the tap. Once three
 * reveals are counted, a deep reading panel fades in, leading to the reader list for the same
 * channel.
 */
package com.dorridex.horoscope.ui.tarot;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.dorridex.faceart.R;
import com.safedk.android.utils.Logger;

import format.CardNameFormatter;

import app.ads2.HoroscopeApp;
import app.tarot.TarotUtils;
import scheduler.BackgroundExecutorHolder;
import base.BaseActivity;

public class TarotResultActivity extends BaseActivity {
    public ImageView cardStart;
    public ImageView cardCenter;
    public ImageView cardEnd;

    public View brandStartLayout;
    public View brandCenterLayout;
    public View brandEndLayout;
    public TextView brandStartText;
    public TextView brandCenterText;
    public TextView brandEndText;

    public View deepReadingLayout;
    public View focusStart;
    public View focusCenter;
    public View focusEnd;

    /**
     * Set when the third card is shown; from then on showFocus does nothing, so no marker can come
     * back.
     */
    public boolean revealed = false;
    /**
     * Incremented on each return with request codes 1 to 3; the deep reading panel appears when it
     * equals 3.
     */
    public int revealedCount = 0;
    /**
     * The single running pulse; showFocus and onDestroy cancel it before replacing it or leaving.
     */
    public ObjectAnimator animator;

    /**
     * Per-card unlocks granted by the unlock screen returning RESULT_OK; they are held only in
     * these fields.
     */
    public boolean startUnlocked = false;
    public boolean centerUnlocked = false;
    public boolean endUnlocked = false;

    @Override
    public final boolean shouldShowAd() {
        return false;
    }

    @Override
    public final void initViews() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getTitleText());
        findViewById(R.id.back).setOnClickListener(this);

        cardStart = findViewById(R.id.card_start);
        cardCenter = findViewById(R.id.card_center);
        cardEnd = findViewById(R.id.card_end);
        cardStart.setOnClickListener(this);
        cardCenter.setOnClickListener(this);
        cardEnd.setOnClickListener(this);

        brandStartLayout = findViewById(R.id.ll_brand_start);
        brandCenterLayout = findViewById(R.id.ll_brand_center);
        brandEndLayout = findViewById(R.id.ll_brand_end);
        brandStartLayout.setVisibility(View.GONE);
        brandCenterLayout.setVisibility(View.GONE);
        brandEndLayout.setVisibility(View.GONE);

        brandStartText = findViewById(R.id.tv_brand_start);
        brandCenterText = findViewById(R.id.tv_brand_center);
        brandEndText = findViewById(R.id.tv_brand_end);

        findViewById(R.id.btn_deep_reading).setOnClickListener(this);

        focusStart = findViewById(R.id.focus_start);
        focusCenter = findViewById(R.id.focus_center);
        focusEnd = findViewById(R.id.focus_end);
        deepReadingLayout = findViewById(R.id.ll_deep_reading);
        deepReadingLayout.setVisibility(View.GONE);

        // The sequence starts with the pulse on the first card.
        showFocus(1);
    }

    @Override
    public final void onClick(int id) {
        switch (id) {
            case R.id.back:
                onBackPressed();
                break;
        case R.id.card_start:
        {
            // Request code 1 means "card one viewed" and 4 means "card one unlock attempted"; the
            // shared-element name pairs the tapped card with the matching view in the opened
            // screen.
            if (HoroscopeApp.instance.isPremium() || startUnlocked) {
                Intent intent = new Intent(this, TarotResultViewActivity.class);
                intent.putExtra("position", "1");
                startActivityForResult(this, intent, 1, ActivityOptionsCompat.makeSceneTransitionAnimation(this, cardStart, "transition_display").toBundle());
            } else {
                startActivityForResult(this, new Intent(this, UnlockActivity.class), 4, ActivityOptionsCompat.makeSceneTransitionAnimation(this, cardStart, "transition_unlock").toBundle());
            }
            break;
        }
        case R.id.card_center:
        {
            // The center card ignores taps while the start marker shows, i.e. until card one has
            // come back from the detail screen.
            if (focusStart.getVisibility() == View.VISIBLE) break;
            if (HoroscopeApp.instance.isPremium() || centerUnlocked) {
                Intent intent = new Intent(this, TarotResultViewActivity.class);
                intent.putExtra("position", "2");
                startActivityForResult(this, intent, 2, ActivityOptionsCompat.makeSceneTransitionAnimation(this, cardCenter, "transition_display").toBundle());
            } else {
                startActivityForResult(this, new Intent(this, UnlockActivity.class), 5, ActivityOptionsCompat.makeSceneTransitionAnimation(this, cardCenter, "transition_unlock").toBundle());
            }
            break;
        }
        case R.id.card_end:
            // The end card opens only once neither earlier marker shows; after the final reveal
            // all markers are hidden, so every card stays tappable.
            if (focusStart.getVisibility() != View.VISIBLE && focusCenter.getVisibility() != View.VISIBLE) {
                if (HoroscopeApp.instance.isPremium() || endUnlocked) {
                    Intent intent = new Intent(this, TarotResultViewActivity.class);
                    intent.putExtra("position", "3");
                    startActivityForResult(this, intent, 3, ActivityOptionsCompat.makeSceneTransitionAnimation(this, cardEnd, "transition_display").toBundle());
                } else {
                    startActivityForResult(this, new Intent(this, UnlockActivity.class), 6, ActivityOptionsCompat.makeSceneTransitionAnimation(this, cardEnd, "transition_unlock").toBundle());
                }
            }
            break;
        case R.id.btn_deep_reading:
        {
            // Forwards this screen's channel extra to the reader list.
            String channel = getIntent().getStringExtra("channel");
            Intent intent = new Intent(this, TarotReaderListActivity.class);
            intent.putExtra("channel", channel);
            startActivity(this, intent);
            break;
        }
        }
    }

    public final void showFocus(int pos) {
        // After the last reveal this returns at once, so late calls cannot restart a pulse.
        if (revealed) return;

        // Only one pulse may run, so the previous one is cancelled and all markers are hidden
        // before one is shown.
        if (animator != null) {
            animator.cancel();
        }
        focusStart.setVisibility(View.INVISIBLE);
        focusCenter.setVisibility(View.INVISIBLE);
        focusEnd.setVisibility(View.INVISIBLE);

        // Any pos other than 1 or 2 selects the end marker.
        View focus = focusEnd;
        if (pos == 1) {
            focusStart.setVisibility(View.VISIBLE);
            focus = focusStart;
        } else if (pos == 2) {
            focusCenter.setVisibility(View.VISIBLE);
            focus = focusCenter;
        } else {
            focusEnd.setVisibility(View.VISIBLE);
        }

        // Alpha goes 1, 0, 1 over 2000 ms and repeats until cancelled; reversing a symmetric curve
        // keeps the blink smooth.
        animator = ObjectAnimator.ofFloat(focus, "alpha", 1, 0, 1);
        animator.setDuration(2000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1: {
                int img = TarotUtils.getResult0Image();
                // A resource id of 0 or less leaves the face-down image, but the name label is
                // still shown.
                if (img > 0) {
                    cardStart.setImageResource(img);
                }
                brandStartLayout.setVisibility(View.VISIBLE);
                brandStartText.setText(CardNameFormatter.format(TarotUtils.getResult0Name()));

                ++revealedCount;
                // Moving the pulse to the center hides the start marker, which is what lets the
                // center card accept taps.
                showFocus(2);
                break;
            }
            case 2: {
                int img = TarotUtils.getResult1Image();
                if (img > 0) {
                    cardCenter.setImageResource(img);
                }
                brandCenterLayout.setVisibility(View.VISIBLE);
                brandCenterText.setText(CardNameFormatter.format(TarotUtils.getResult1Name()));

                ++revealedCount;
                showFocus(3);
                break;
            }
            case 3: {
                int img = TarotUtils.getResult2Image();
                if (img > 0) {
                    cardEnd.setImageResource(img);
                }
                brandEndLayout.setVisibility(View.VISIBLE);
                brandEndText.setText(CardNameFormatter.format(TarotUtils.getResult2Name()));

                ++revealedCount;
                // The flag is set before cancelling, so any later showFocus call cannot start a
                // new pulse.
                revealed = true;
                if (animator != null) {
                    animator.cancel();
                }
                focusStart.setVisibility(View.INVISIBLE);
                focusCenter.setVisibility(View.INVISIBLE);
                focusEnd.setVisibility(View.INVISIBLE);
                break;
            }
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    startUnlocked = true;
                    // After 500 ms the same card tap is replayed; with the flag now set, it opens
                    // the detail screen instead of the unlock screen.
                    BackgroundExecutorHolder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onClick(R.id.card_start);
                        }
                    }, 500);
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    centerUnlocked = true;
                    BackgroundExecutorHolder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onClick(R.id.card_center);
                        }
                    }, 500);
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    endUnlocked = true;
                    BackgroundExecutorHolder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onClick(R.id.card_end);
                        }
                    }, 500);
                }
        }

        // Checked after every result, unlock codes included; the visibility guard makes the 0-to-1
        // alpha fade over 1500 ms run only once.
        if (revealedCount == 3) {
            if (deepReadingLayout.getVisibility() != View.VISIBLE) {
                deepReadingLayout.setVisibility(View.VISIBLE);
                deepReadingLayout.setAlpha(0);
                deepReadingLayout.animate().alpha(1).setDuration(1500).start();
            }
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/core/app/ActivityCompat;->startActivityForResult(Landroid/app/Activity;Landroid/content/Intent;ILandroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tarot_result;
    }

    /**
     * The focus pulse repeats until cancelled, so it ends with the screen.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            animator.cancel();
        }
    }
}
