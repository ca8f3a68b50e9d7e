/*
 * Shows the image, formatted name and tips text of one drawn card, chosen by the "position" extra
 * "1", "2" or "3", with all data read through TarotUtils. If the repository holds no tarot
 * response, it leaves before filling anything. Every back press returns RESULT_OK to the caller.
 */
package com.dorridex.horoscope.ui.tarot;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.api.TarotRepository;

import format.CardNameFormatter;

import app.tarot.TarotUtils;
import base.BaseActivity;

public class TarotResultViewActivity extends BaseActivity {
    @Override
    public final void initViews() {
        String position = getIntent().getStringExtra("position");
        View back = findViewById(R.id.back);
        back.setOnClickListener(this);

        ImageView image = findViewById(R.id.image);
        TextView name = findViewById(R.id.tv_name);
        TextView content = findViewById(R.id.tv_content);
        // With no response loaded the screen closes at once, leaving its views unfilled.
        if (TarotRepository.instance.tarotResponse == null) {
            onBackPressed();
            return;
        }
        // A missing position or any value other than "1" to "3" matches none of these blocks, so
        // the views stay empty.
        if ("1".equals(position)) {
            int imageRes = TarotUtils.getResult0Image();
            // A resource id of 0 or less keeps the layout's default image.
            if (imageRes > 0) {
                image.setImageResource(imageRes);
            }
            name.setText(CardNameFormatter.format(TarotUtils.getResult0Name()));
            content.setText(TarotUtils.getMatrixCard0Tips());
        }
        if ("2".equals(position)) {
            int imageRes = TarotUtils.getResult1Image();
            if (imageRes > 0) {
                image.setImageResource(imageRes);
            }
            name.setText(CardNameFormatter.format(TarotUtils.getResult1Name()));
            content.setText(TarotUtils.getMatrixCard1Tips());
        }
        if ("3".equals(position)) {
            int imageRes = TarotUtils.getResult2Image();
            if (imageRes > 0) {
                image.setImageResource(imageRes);
            }
            name.setText(CardNameFormatter.format(TarotUtils.getResult2Name()));
            content.setText(TarotUtils.getMatrixCard2Tips());
        }
    }

    @Override
    public final void onBackPressed() {
        // The result is set before super so it is delivered when the activity finishes; the
        // toolbar back button routes here as well.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tarot_result_view;
    }

    @Override
    public final void onClick(int id) {
        switch (id) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * Nothing of its own is done here on a configuration change; the framework requires the super
     * call.
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
