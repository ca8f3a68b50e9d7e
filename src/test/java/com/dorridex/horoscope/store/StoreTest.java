package com.dorridex.horoscope.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;
import com.dorridex.horoscope.ui.HomeActivity;
import com.dorridex.horoscope.ui.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.ActivityTracker;
import app.ads2.HoroscopeApp;
import app.billing.BillingManager;

/** H10: the store screens and what a subscription changes. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private final Host host = new Host();

    @Before
    public void registeredUser() {
        Host.registeredUser();
    }

    /** From the launcher through the settings' upgrade row into the store. */
    private void openStore() {
        host.launch();
        host.settle(5500);
        host.click(R.id.toolbar_setting);
        host.click(R.id.ll_upgrade);
    }

    /** The purchase that Play confirms and the app verifies, as BillingManager records and reports it. */
    private static void subscriptionVerified() {
        BillingManager.getInstance().vipActive = true;
        BillingManager.getInstance().notifySubscribed(null);
    }

    /** H10: choose the weekly plan and subscribe; Play's flow is cancelled and the user stays unpaid. */
    @Test
    public void weeklyPlanPurchaseIsCancelledAndStaysUnpaid() {
        openStore();
        assertTrue(host.current() instanceof StoreActivity);
        assertTrue(host.find(R.id.ll_subs_year).isShown());
        assertFalse(host.find(R.id.ll_subs_week).isShown());
        host.click(R.id.ll_weekly_plan);
        assertTrue(host.find(R.id.ll_weekly_plan).isSelected());
        host.click(R.id.ll_subs_week);
        assertEquals("purchase_weekly", BillingManager.getInstance().purchaseExtras.getString("product_id"));
        host.settle(500);
        assertTrue(host.current() instanceof StoreActivity);
        assertFalse(HoroscopeApp.instance.isPremium());
    }

    /** Without a connection to Play the store says purchases are unavailable. */
    @Test
    public void billingNotReadyShowsUnavailableDialog() {
        openStore();
        BillingManager billing = BillingManager.getInstance();
        // Play could not be reached: a client whose connection never finished.
        billing.billingClient = BillingClient.newBuilder(Host.app()).setListener(billing).build();
        host.click(R.id.ll_subs_year);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(host.shows(Host.app().getString(R.string.label_google_purchase_title)));
        host.click(R.id.simple_button_positive);
        assertFalse(dialog.isShowing());
        assertTrue(host.current() instanceof StoreActivity);
    }

    /** A subscription: thanks, back to the settings, premium, and the loaded ads are dropped. */
    @Test
    public void subscriptionMakesPremiumAndDropsAds() {
        openStore();
        assertTrue(ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD_MAX"));
        host.click(R.id.ll_subs_year);
        subscriptionVerified();
        host.settle(0);
        assertEquals(Host.app().getString(R.string.toast_subscribe_success), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof SettingsActivity);
        assertTrue(HoroscopeApp.instance.isPremium());
        assertFalse(ActivityTracker.getInstance().isReady("KEY_AD_VIDEO_REWARD_MAX"));
    }

    /** The intro store after onboarding: a subscription leads home, which then shows no banner and no exit ad. */
    @Test
    public void introStoreSubscriptionLeadsHomeWithoutAds() {
        host.start(new Intent(Host.app(), IntroStoreActivity.class).putExtra("open_id", "ProfileGenActivity"));
        host.click(R.id.ll_subs_free);
        subscriptionVerified();
        host.settle(500);
        HomeActivity home = (HomeActivity) host.current();
        assertEquals(0, ((ViewGroup) host.find(R.id.ll_banner)).getChildCount());
        host.back();
        assertEquals(0, ((ViewGroup) host.find(R.id.adFrame)).getChildCount());
        assertTrue(home.nativeAdView == null);
    }
}
