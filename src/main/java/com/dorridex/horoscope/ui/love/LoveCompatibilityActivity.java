/*
 * Lets the user pick their own sign and a partner sign from a grid, then opens the result screen
 * with both. Tapping a slot at the top animates its indicator and sets partnerSelected to mark
 * which slot is active. The grid adapter gets a SignSelectListener holding this activity and the
 * adapter. The search button sends youSign and partnerSign as the "you" and "partner" extras that
 * CompatibilityResultActivity reads.
 */
package com.dorridex.horoscope.ui.love;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.faceart.R;
import com.safedk.android.utils.Logger;

import listener.SignSelectListener;

import zodiac.ZodiacAdapter;
import zodiac.ZodiacSign;

import java.util.ArrayList;

import app.ads2.UserSession;

import util.SpaceItemDecoration;
import ui.ViewUtil;

import base.BaseActivity;

public class LoveCompatibilityActivity extends BaseActivity {

    /**
     * The twelve signs in calendar order starting at Aries; the same list instance is handed to
     * the grid adapter.
     */
    public ArrayList<ZodiacSign> signs = new ArrayList<>();
    /**
     * false means the user's slot is active and true means the partner's; it starts false to match
     * the indicator spun in initViews.
     */
    public boolean partnerSelected;
    public TextView youLabel;
    public TextView partnerLabel;
    public ImageView youSelectIndicator;
    public ImageView partnerSelectIndicator;
    public Button searchButton;

    /**
     * Sent as extras on search; the result screen closes at once if either one is null.
     */
    public ZodiacSign youSign;
    public ZodiacSign partnerSign;

    @Override
    public final void initViews() {
        ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());
        findViewById(R.id.iv_back).setOnClickListener(this);

        youLabel = findViewById(R.id.image_view_you);
        partnerLabel = findViewById(R.id.image_view_partner);
        youSelectIndicator = findViewById(R.id.image_view_you_select);
        partnerSelectIndicator = findViewById(R.id.image_view_partner_select);
        // The user's indicator spins from the start because the user's slot is the active one at
        // first.
        rotateIndicator(youSelectIndicator);
        ImageView ivSexYou = findViewById(R.id.iv_sex_you);
        ImageView ivSexPartner = findViewById(R.id.iv_sex_partner);
        // The label backgrounds follow the same gender split as the icons, so the colors stay tied
        // to each slot.
        if (UserSession.isFemale()) {
            ivSexYou.setImageResource(R.drawable.icon_love_match_female);
            ivSexPartner.setImageResource(R.drawable.icon_love_match_male);
            youLabel.setBackgroundResource(R.drawable.shape_compatibility_female);
            partnerLabel.setBackgroundResource(R.drawable.shape_compatibility_male);
        } else {
            ivSexYou.setImageResource(R.drawable.icon_love_match_male);
            ivSexPartner.setImageResource(R.drawable.icon_love_match_female);
            youLabel.setBackgroundResource(R.drawable.shape_compatibility_male);
            partnerLabel.setBackgroundResource(R.drawable.shape_compatibility_female);
        }
        findViewById(R.id.fl_you_select).setOnClickListener(this);
        findViewById(R.id.fl_partner_select).setOnClickListener(this);

        RecyclerView rvSigns = findViewById(R.id.rv_signs);

        // Three columns hold the 12 signs in four full rows.
        rvSigns.setLayoutManager(new GridLayoutManager(this, 3));
        rvSigns.addItemDecoration(new SpaceItemDecoration(0.0F));
        ZodiacSign sign1;
        ZodiacSign sign2;
        ZodiacSign sign3;
        ZodiacSign sign4;
        ZodiacSign sign5;
        ZodiacSign sign6;
        ZodiacSign sign7;
        ZodiacSign sign8;
        ZodiacSign sign9;
        ZodiacSign sign10;
        ZodiacSign sign11;
        ZodiacSign sign12;

        // Each date range is written as MM/DD-MM/DD; Capricorn's range, 12/22-01/19, wraps across
        // the end of the year.
        sign1 = new ZodiacSign("Aries", "03/21-04/19", R.drawable.aries);
        sign2 = new ZodiacSign("Taurus", "04/20-05/20", R.drawable.taurus);
        sign3 = new ZodiacSign("Gemini", "05/21-06/20", R.drawable.gemini);
        sign4 = new ZodiacSign("Cancer", "06/21-07/22", R.drawable.cancer);
        sign5 = new ZodiacSign("Leo", "07/23-08/22", R.drawable.leo);
        sign6 = new ZodiacSign("Virgo", "08/23-09/22", R.drawable.virgo);
        sign7 = new ZodiacSign("Libra", "09/23-10/22", R.drawable.libra);
        sign8 = new ZodiacSign("Scorpio", "10/23-11/21", R.drawable.scorpio);
        sign9 = new ZodiacSign("Sagittarius", "11/22-12/21", R.drawable.sagittarius);
        sign10 = new ZodiacSign("Capricorn", "12/22-01/19", R.drawable.capricorn);
        sign11 = new ZodiacSign("Aquarius", "01/20-02/18", R.drawable.aquarius);
        sign12 = new ZodiacSign("Pisces", "02/19-03/20", R.drawable.pisces);
        signs.add(sign1);
        signs.add(sign2);
        signs.add(sign3);
        signs.add(sign4);
        signs.add(sign5);
        signs.add(sign6);
        signs.add(sign7);
        signs.add(sign8);
        signs.add(sign9);
        signs.add(sign10);
        signs.add(sign11);
        signs.add(sign12);

        ZodiacAdapter adapter = new ZodiacAdapter(signs);
        rvSigns.setAdapter(adapter);
        // The listener is set after the adapter is attached, and it holds both this activity and
        // the adapter.
        adapter.listener = new SignSelectListener(this, adapter);
        searchButton = findViewById(R.id.btn_search_result);
        searchButton.setOnClickListener(this);
        // Searching stays off, shown at half opacity, until it is enabled again outside this
        // method.
        searchButton.setEnabled(false);
        searchButton.setAlpha(0.5f);
    }

    @Override
    public final void onViewClick(int id) {
        switch (id) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.fl_you_select:
                // Each slot tap spins the tapped indicator, shows only that one and sets the flag,
                // so the two indicators never show at the same time.
                rotateIndicator(youSelectIndicator);
                youSelectIndicator.setVisibility(View.VISIBLE);
                partnerSelectIndicator.setVisibility(View.INVISIBLE);
                partnerSelected = false;
                break;
            case R.id.fl_partner_select:
                rotateIndicator(partnerSelectIndicator);
                youSelectIndicator.setVisibility(View.INVISIBLE);
                partnerSelectIndicator.setVisibility(View.VISIBLE);
                partnerSelected = true;
                break;
            case R.id.btn_search_result:
                // The extra keys must match the names CompatibilityResultActivity reads, or the
                // result screen finishes right away.
                Intent intent = new Intent(this, CompatibilityResultActivity.class);
                intent.putExtra("you", youSign);
                intent.putExtra("partner", partnerSign);
                handleIntentSafely(this, intent);
                break;
        }


    }

    public final void rotateIndicator(ImageView target) {
        // Turns 0 to 360 degrees in 1000 ms with a linear interpolator, repeating forever, so the
        // indicator makes one steady turn per second.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(target, "rotation", 0, 360);
        rotate.setRepeatMode(ValueAnimator.RESTART);
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(1000L);
        rotate.start();
    }

    // Logs the call through SafeDK, then starts the activity when an intent is given
    public static void handleIntentSafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_love_compatibility;
    }
}
