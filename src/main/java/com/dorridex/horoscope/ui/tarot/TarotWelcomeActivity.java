/*
 * Intro screen for a tarot reading. The start button requires a network connection, then passes
 * the incoming "channel" extra on to the animation screen and finishes itself. Because it
 * finishes, pressing back from the reading does not return here.
 */
package com.dorridex.horoscope.ui.tarot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dorridex.faceart.R;
import com.safedk.android.utils.Logger;

import app.util.NetworkUtils;
import base.BaseActivity;

public class TarotWelcomeActivity extends BaseActivity {
    @Override
    public final void initViews() {
        View back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(getTitleText());

        Button startBtn = findViewById(R.id.btn_start);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the user stays here with a short toast and nothing is
                // started.
                if (!NetworkUtils.isNetworkConnected()) {
                    Toast.makeText(TarotWelcomeActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                Activity activity = TarotWelcomeActivity.this;
                // The channel is forwarded unchanged, even when null.
                String channel = activity.getIntent().getStringExtra("channel");
                Intent intent = new Intent(activity, TarotAnimationActivity.class);
                intent.putExtra("channel", channel);
                startActivity(activity, intent);
                // Finishing after the start removes this screen from the back stack.
                finish();
            }
        });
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
        return R.layout.activity_tarot_welcome;
    }
}
