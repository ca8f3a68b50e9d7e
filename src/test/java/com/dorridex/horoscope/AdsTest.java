package com.dorridex.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.HomeActivity;
import com.dorridex.horoscope.ui.tarot.TarotGameActivity;
import com.dorridex.horoscope.ui.tarot.TarotWelcomeActivity;
import com.dorridex.horoscope.ui.test.TestVideoAdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import adevents.InterstitialClosedEvent;
import app.billing.BillingManager;
import app.fragment.ArtFragment;
import app.fragment.HomeFragment;
import ads.ActivityTracker;
import events.AdWatchedEvent;
import events.CloseRewardEvent;

/** H12: the ads of a free user, and none for a premium one. Drawn as the launcher draws, so windows are visible. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {
    private final Host host = new Host();
    /** What the app posts on its event bus, and the ad screens shown, in order. */
    private final List<String> seen = new ArrayList<>();

    /** Records what the app posts on its event bus and each ad screen shown, in order. */
    public final class Recorder implements Application.ActivityLifecycleCallbacks {
        @Subscribe
        public void on(AdWatchedEvent event) {
            seen.add("watched");
        }

        @Subscribe
        public void on(CloseRewardEvent event) {
            seen.add("closed " + event.key);
        }

        @Subscribe
        public void on(InterstitialClosedEvent event) {
            seen.add("closed " + event.key);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            if (activity instanceof AppLovinFullscreenActivity) {
                seen.add("ad screen");
            }
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    /** From the launcher to home, for a user who skipped the profile. */
    private HomeActivity launch(String... prefs) {
        Host.prefs("key_is_new_user", "false", "key_user_info_skip_type", "1");
        Host.prefs(prefs);
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        Host.app().registerActivityLifecycleCallbacks(recorder);
        host.launch();
        host.settle(5500);
        return (HomeActivity) host.current();
    }

    private static Object banner(android.view.View root) {
        ViewGroup banner = root.findViewById(R.id.ll_banner);
        return banner.getChildCount() == 0 ? null : banner.getChildAt(0);
    }

    /** H12: a free user sees the home and art banners and the native ad in the exit dialog. */
    @Test
    public void freeUserSeesBannersAndExitAd() {
        HomeActivity home = launch();
        assertTrue(banner(((HomeFragment) home.firstFragment).rootView) instanceof MaxAdView);
        host.click(R.id.navigation2);
        assertTrue(banner(((ArtFragment) home.secondFragment).rootView) instanceof MaxAdView);
        host.back();
        assertTrue(((ViewGroup) host.find(R.id.adFrame)).getChildAt(0) instanceof MaxNativeAdView);
        host.click(R.id.cancel_button);
        assertFalse(home.isFinishing());
        // Cancel asks for a fresh ad for the next time.
        assertTrue(home.nativeAdView != null && home.nativeAdView.getParent() == null);
    }

    /** A tab's view built again (detach, attach) holds one banner, and none once the user is premium. */
    @Test
    public void rebuiltTabViewHoldsOneBanner() {
        HomeActivity home = launch();
        for (boolean premium : new boolean[]{false, true}) {
            BillingManager.getInstance().vipActive = premium;
            for (Fragment tab : new Fragment[]{home.firstFragment, home.secondFragment}) {
                home.getSupportFragmentManager().beginTransaction().detach(tab).attach(tab).commit();
            }
            for (View root : new View[]{((HomeFragment) home.firstFragment).rootView, ((ArtFragment) home.secondFragment).rootView}) {
                assertEquals(premium ? 0 : 1, ((ViewGroup) root.findViewById(R.id.ll_banner)).getChildCount());
            }
        }
    }

    /** The app-open ad covers the app once each time the user comes back to it, not at the first start. */
    @Test
    public void appOpenAdShowsWhenUserReturns() {
        launch();
        assertFalse(seen.contains("ad screen"));
        host.leaveAndReturn(2000);
        assertEquals(List.of("ad screen"), seen);
        assertTrue(host.current() instanceof HomeActivity);
        host.leaveAndReturn(2000);
        assertEquals(List.of("ad screen", "ad screen"), seen);
    }

    /** An interstitial covers the tarot game as it opens, closes with its key, and the next one loads. */
    @Test
    public void interstitialClosesAndNextLoads() {
        launch();
        host.start(new Intent(Host.app(), TarotWelcomeActivity.class).putExtra("channel", "love"));
        host.click(R.id.btn_start);
        host.waitFor(() -> host.current() instanceof TarotGameActivity, 10000);
        assertEquals(List.of("ad screen", "closed KEY_AD_INTERSTITIAL_TAROT_MAX"), seen);
        assertTrue(ActivityTracker.getInstance().isReady("KEY_AD_INTERSTITIAL_TAROT_MAX"));
    }

    /** Premium: nothing is preloaded and no app-open ad shows on return. */
    @Test
    public void premiumUserGetsNoAds() {
        HomeActivity home = launch("key_is_vip", "true");
        assertEquals(null, banner(((HomeFragment) home.firstFragment).rootView));
        assertFalse(ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD_MAX"));
        host.leaveAndReturn(2000);
        assertTrue(seen.isEmpty());
    }

    /** The debug fake video: closing early only warns; after the countdown it rewards, and close ends it. */
    @Test
    public void testVideoAdCountsDownThenCloses() {
        EventBus.getDefault().register(new Recorder());
        host.start(new Intent(Host.app(), TestVideoAdActivity.class));
        host.click(R.id.btn_close);
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        assertTrue(host.current() instanceof TestVideoAdActivity);
        host.settle(10000);
        assertEquals(List.of("watched"), seen);
        assertFalse(host.find(R.id.timer).isShown());
        host.click(R.id.btn_close);
        assertEquals(List.of("watched", "closed null"), seen);
        assertEquals(null, host.current());
    }
}
