/*
 * Application subclass that sets up the process at start-up. attachBaseContext installs MultiDex
 * support before other code runs. onCreate hands control to the static safedkOnCreate, which runs
 * the framework start-up and stores the context for AppUtils. It then creates HoroscopeApp when
 * none exists, sets the global text style and API credentials, and starts Unity Ads.
 */
package com.dorridex.horoscope;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import androidx.multidex.MultiDex;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.unity3d.ads.UnityAds;

import config.ResourceUtils;

import app.ads2.HoroscopeApp;

import app.util.AppUtils;

import style.TextStyleConfig;

import ads.AdsInitListener;

public class AppContext extends Application {
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/dorridex/horoscope/AppContext;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        safedkOnCreate(this);
    }

    // Application start-up, run after the SafeDK hooks in onCreate
    public static void safedkOnCreate(AppContext app) {
        // The framework's onCreate runs first, before any of the shared state below is set.
        app.callSuperOnCreate();

        AppUtils.context = app;

        if (HoroscopeApp.instance == null) {
            new HoroscopeApp(app);
        }

        // Keep the current style values, switch to the default typeface and a text size of 14
        TextStyleConfig.typeface = Typeface.DEFAULT;
        TextStyleConfig.textSize = 14;

        ResourceUtils.apiKey = "YOUR_API_KEY";
        ResourceUtils.apiSecret = "YOUR_API_SECRET";
        UnityAds.initialize(app, "YOUR_UNITY_GAME_ID", false, AdsInitListener.instance);
    }

    /**
     * A static method cannot call super.onCreate itself, so this instance helper gives
     * safedkOnCreate a way to reach Application.onCreate.
     */
    private void callSuperOnCreate() {
        super.onCreate();
    }
}
