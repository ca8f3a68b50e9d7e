/*
 * Shows an AppLovin MAX app open ad whenever the app as a whole returns to the foreground. The
 * constructor registers the manager for both process lifecycle events and per-activity callbacks.
 * The activity callbacks keep currentActivity up to date, and the ON_START handler uses it, with
 * the premium flag and the ad's age, to choose between showing the cached ad and loading a new
 * one. After an ad is hidden the listener clears it and loads the next, so an ad is prepared
 * between foregrounds.
 */
package com.dorridex.horoscope;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.evvemex.analyse.camera.CameraActivity;
import com.dorridex.horoscope.ui.face.FaceCropActivity;

import java.util.Date;

import app.ads2.HoroscopeApp;

import ads.ActivityTracker;

public class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared by all instances; the listener sets it while an ad is on screen, and
     * it is checked before showing another.
     */
    public static boolean isAdShowing = false;
    public MaxAppOpenAd appOpenAd = null;
    public MaxAdListener loadCallback;
    /**
     * Time of the last successful load in milliseconds since the epoch; it is zero until the first
     * load and is used by isAdAvailable for the age check.
     */
    public long loadTimeMillis = 0;
    public Activity currentActivity;
    public Application application;

    public AppOpenAdManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // A ready, fresh ad is kept rather than replaced; a stale or unready one falls through and
        // is replaced by a new instance below.
        if (isAdAvailable())
            return;

        String adUnitId = "YOUR_AD_UNIT_ID";

        loadCallback = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                loadTimeMillis = (new Date()).getTime();
                Log.d("AppOpenAdManager", "onAdLoaded");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                isAdShowing = true;
            }

            /**
             * Called after ad is hidden to the user. Time to load the next ad!
             */
            @Override
            public void onAdHidden(MaxAd ad) {
                // Dropping the reference makes isAdAvailable false, so the loadAd call below
                // builds a new ad instead of returning early.
                appOpenAd = null;
                isAdShowing = false;
                loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        };
        appOpenAd = new MaxAppOpenAd(adUnitId, application);
        // The listener is attached before loadAd so that the load result reaches it.
        appOpenAd.setListener(loadCallback);
        appOpenAd.loadAd();
    }

    // A loaded ad counts as available for four hours
    public final boolean isAdAvailable() {
        // Four hours is 4 × 60 × 60 × 1000 = 14,400,000 ms, so an ad loaded 14,400,001 ms ago
        // fails this test and is reloaded on the next foreground.
        return appOpenAd != null
                && appOpenAd.isReady()
                && (new Date()).getTime() - this.loadTimeMillis < 14400000L;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        // Premium users get no ad, and no load is started for them.
        if (HoroscopeApp.instance.isPremium())
            return;
        if (currentActivity != null) {
            // No ad appears when the app comes back to the camera or face crop screens.
            if (currentActivity instanceof CameraActivity) {
                return;
            }
            if (currentActivity instanceof FaceCropActivity){
                return;
            }
        }
        if (!AppOpenAdManager.isAdShowing && isAdAvailable()
        ) {
            Log.d("AppOpenAdManager", "Will show ad.");
            appOpenAd.showAd();
        } else {
            Log.d("AppOpenAdManager", "Can not show ad.");
            // A load is requested whether an ad is already showing or none is ready; loadAd itself
            // returns early if a fresh, ready ad exists.
            loadAd();
        }
        Log.d("AppOpenAdManager", "onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // The activity is also published to ActivityTracker, so other code can see the activity
        // that started most recently.
        ActivityTracker.getInstance().currentActivity = activity;

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not current, so the exclusion
        // check in onAppForegrounded sees null until the next start or resume.
        currentActivity = null;
    }
}
