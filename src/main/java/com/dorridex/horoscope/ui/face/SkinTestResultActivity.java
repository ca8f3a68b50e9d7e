package com.dorridex.horoscope.ui.face;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garreza.face.common.net.bean.DetailScore;
import com.garreza.face.common.net.bean.FaceDataBean;
import com.google.gson.Gson;

import app.media.AppUtils;
import base.BaseActivity;

/**
 * Shows a skin test result from the JSON "data" extra: the photo, the total score, one line per
 * scored part and the description.
 */
public class SkinTestResultActivity extends BaseActivity {

    @Override
    public final void initViews() {
        String data = getIntent().getStringExtra("data");
        if (data == null) {
            finish();
            return;
        }
        FaceDataBean faceData = new Gson().fromJson(data, FaceDataBean.class);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        ImageView photo = new ImageView(this);
        photo.setAdjustViewBounds(true);
        photo.setImageBitmap(BitmapFactory.decodeFile(AppUtils.primaryImagePath(this)));
        content.addView(photo);
        addText(content, String.valueOf(faceData.getTotalScore()));
        if (faceData.getDetailScores() != null) {
            for (DetailScore detailScore : faceData.getDetailScores()) {
                addText(content, detailScore.getType() + ": " + detailScore.score);
            }
        }
        // As on the beauty result, "%s" becomes the score string and "%r" the ranking string.
        addText(content, faceData.getResultDescribe().replace("%s", faceData.getScoreString()).replace("%r",
                faceData.getRankingString()));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }

    private void addText(LinearLayout content, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        content.addView(textView);
    }
}
