package com.dorridex.horoscope.ui;

import android.content.Intent;
import android.view.View;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.store.StoreActivity;
import com.dorridex.horoscope.ui.profile.ProfileUpdateActivity;

import app.ads2.HoroscopeApp;
import base.BaseActivity;
import ui.ViewUtil;

/**
 * Settings: edit the profile, and upgrade to premium while the user is not premium yet.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public final void initView() {
        ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.ll_upgrade).setOnClickListener(this);
        findViewById(R.id.ll_profile).setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        findViewById(R.id.ll_upgrade).setVisibility(HoroscopeApp.instance.isPremium() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onViewClick(int id) {
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_upgrade) {
            StoreActivity.launch(this, getClass().getSimpleName());
        } else if (id == R.id.ll_profile) {
            startActivity(new Intent(this, ProfileUpdateActivity.class));
        }
    }
}
