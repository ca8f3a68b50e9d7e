/*
 * Hosts three tab fragments under a bottom navigation bar and switches between them by hiding and
 * showing rather than replacing. It also preloads a native ad for the exit dialog. initData's
 * restore path selects items on the bar, so initView must have run first. currentFragment tracks
 * the visible tab and is the one hidden on the next switch. onCreate starts an ad load, the
 * listener stores the loaded view in nativeAdView, and onBackPressed places that view in the exit
 * dialog and later releases it.
 */
package com.dorridex.horoscope.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.dorridex.faceart.R;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ads2.HoroscopeApp;
import app.billing.BillingManager;
import app.fragment.ArtFragment;
import app.fragment.ForecastFragment;
import app.fragment.HomeFragment;

import base.BaseActivity;
import dialog.ExitDialog;

public class HomeActivity extends BaseActivity {

    /**
     * One fragment per bottom-nav item; currentFragment is whichever one is shown, set on first
     * start, on restore and by switchFragment.
     */
    public Fragment firstFragment;
    public Fragment secondFragment;
    public Fragment thirdFragment;
    public Fragment currentFragment;
    public BottomNavigationView bottomNavigationView;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initView() {
        bottomNavigationView = findViewById(R.id.bottom_nav_view);
        // A null tint list keeps the menu icons' own colours instead of tinting them.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);
    }

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        // After recreation the fragment manager has already restored the three fragments. They are
        // looked up by the same class-name tags used when adding them, because creating them again
        // would stack duplicates in the container.
        if (savedInstanceState != null) {
            firstFragment = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
            secondFragment = getSupportFragmentManager().findFragmentByTag(ArtFragment.class.getSimpleName());
            thirdFragment = getSupportFragmentManager().findFragmentByTag(ForecastFragment.class.getSimpleName());
            // If more than one is visible, the last one checked wins. Selecting the item also runs
            // navigationListener, whose switchFragment call does nothing because currentFragment
            // already equals the target.
            if (!firstFragment.isHidden())
            {
                currentFragment = firstFragment;
                bottomNavigationView.setSelectedItemId(R.id.navigation1);
            }
            if (!secondFragment.isHidden())
            {
                currentFragment = secondFragment;
                bottomNavigationView.setSelectedItemId(R.id.navigation2);
            }
            if (!thirdFragment.isHidden())
            {
                currentFragment = thirdFragment;
                bottomNavigationView.setSelectedItemId(R.id.navigation3);
            }
        } else {
            // First start: all three are added with their tags, then a second transaction shows
            // the home tab and hides the others, so later switches only toggle visibility.
            firstFragment = new HomeFragment();
            secondFragment = new ArtFragment();
            thirdFragment = new ForecastFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.home_container, firstFragment, HomeFragment.class.getSimpleName())
                    .add(R.id.home_container, secondFragment, ArtFragment.class.getSimpleName())
                    .add(R.id.home_container, thirdFragment, ForecastFragment.class.getSimpleName())
                    .commit();
            getSupportFragmentManager().beginTransaction()
                    .show(firstFragment).hide(secondFragment).hide(thirdFragment).commit();
            currentFragment = firstFragment;
        }
    }


    /**
     * Clears the selected state on the menu view's first three children, then marks the tapped
     * one, switches fragments and picks the bar background; the third tab gets the dark
     * background. An unknown id changes nothing but still returns true.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = item -> {
        ViewGroup menuView = (BottomNavigationMenuView)bottomNavigationView.getChildAt(0);
        BottomNavigationItemView itemView1 = (BottomNavigationItemView) menuView.getChildAt(0);
        BottomNavigationItemView itemView2 = (BottomNavigationItemView) menuView.getChildAt(1);
        BottomNavigationItemView itemView3 = (BottomNavigationItemView) menuView.getChildAt(2);
        itemView1.setSelected(false);
        itemView2.setSelected(false);
        itemView3.setSelected(false);
        switch (item.getItemId()) {
            case R.id.navigation1:
                switchFragment(currentFragment, firstFragment);
                itemView1.setSelected(true);
                bottomNavigationView.setBackgroundResource(R.drawable.shape_tab_background);
                break;
            case R.id.navigation2:
                switchFragment(currentFragment, secondFragment);
                itemView2.setSelected(true);
                bottomNavigationView.setBackgroundResource(R.drawable.shape_tab_background);
                break;
            case R.id.navigation3:
                switchFragment(currentFragment, thirdFragment);
                itemView3.setSelected(true);
                bottomNavigationView.setBackgroundResource(R.drawable.shape_tab_background_dark);
                break;
        }
        return true;
    };

    /**
     * Does nothing when the target is already current. Otherwise it hides from and adds or shows
     * to in one transaction; the only caller passes currentFragment as from.
     */
    public final void switchFragment(Fragment from, Fragment to) {
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(R.id.home_container, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back and outside touches cannot cancel the dialog, so it closes only through its two
        // buttons.
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.show();

        Button mCancel = exitDialog.findViewById(R.id.cancel_button);
        Button mConfirm = exitDialog.findViewById(R.id.confirm_button);
        // Cancel detaches the shown ad and loads a fresh one for the next back press; a reload
        // happens only when an ad was actually attached.
        mCancel.setOnClickListener(v -> {
            exitDialog.dismiss();
            if (nativeAdView != null && nativeAdView.getParent() != null) {
                ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                nativeAdView = null;
                loadNativeAd();
            }
        });
        // Confirm sends the task to the background without finishing the activity, then releases
        // the ad view without loading another.
        mConfirm.setOnClickListener(v -> {
            moveTaskToBack(true);
            exitDialog.dismiss();
            if (nativeAdView != null && nativeAdView.getParent() != null) {
                ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                nativeAdView = null;
            }
        });

        FrameLayout adFrame = exitDialog.findViewById(R.id.adFrame);
        // With no loaded ad (premium users, or a load not yet finished) the dialog shows without
        // one; otherwise adFrame is cleared before the view is added.
        if (nativeAdView == null) {
            return;
        }
        adFrame.removeAllViews();
        adFrame.addView(nativeAdView);
    }

    /**
     * nativeAdView is set to null once detached from the exit dialog, while nativeAd is kept so
     * the next successful load can destroy it.
     */
    public MaxNativeAdView nativeAdView;
    public MaxAd nativeAd;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 预加载广告
        loadNativeAd();
    }

    public final void loadNativeAd() {
        // Premium users get no ad request, so nativeAdView stays null.
        if (HoroscopeApp.instance.isPremium()) {
            return;
        }
        MaxNativeAdLoader loader = new MaxNativeAdLoader("d194ab8dc610fbc7", this);
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd loadedAd) {
                super.onNativeAdLoaded(nativeAdView, loadedAd);
                // The previous ad is destroyed through the new loader before its reference is
                // replaced.
                if (nativeAd != null) {
                    loader.destroy(nativeAd);
                }
                nativeAd = loadedAd;
                HomeActivity.this.nativeAdView = nativeAdView;
            }
        });
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ad_big)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        // This local view is handed to loadAd; the listener receives the filled view and stores it
        // in the field of the same name.
        MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, this);
        loader.loadAd(nativeAdView);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BillingManager billingManager = BillingManager.getInstance();
        // Subscription details are queried again on every resume while the cached list is still
        // empty.
        if (billingManager.skuDetailsList.isEmpty()) {
            billingManager.querySubsDetails();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
