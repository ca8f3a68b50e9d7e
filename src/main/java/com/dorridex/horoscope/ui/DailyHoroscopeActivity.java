/*
 * Drives the daily horoscope screen: a header with the user's sign, a sign chooser that slides up
 * from the bottom, a spinning astrolabe, and five period tabs that appear only after data loads.
 * loadHoroscope picks a source by the translator's language. Simplified Chinese makes one
 * pinyin-keyed request. Chinese outside the mainland makes the same request and hands the result
 * to the HoroscopeCallback translation chain. Every other language fires two requests and counts
 * their successes. Each path ends in setupTabs plus setContentVisible, or shows the reload panel,
 * and sharing stitches the header and the current tab into one image.
 */
package com.dorridex.horoscope.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.api.HoroscopeClient;
import com.dorridex.horoscope.api.HoroscopeResponse;
import com.dorridex.horoscope.api.SecondaryHoroscopeClient;
import com.dorridex.horoscope.api.horoscope.SecondaryHoroscopeResponse;
import com.dorridex.horoscope.api.horoscope3.StarBean;
import com.dorridex.horoscope.trans.Translator;
import com.google.android.material.tabs.TabLayout;

import horoscope.ui.BaseEventFragment;
import horoscope.ui.DailyHoroscopeFragment;
import horoscope.ui.HoroscopeMonthFragment;
import horoscope.ui.TomorrowHoroscopeFragment;
import horoscope.ui.WeekFragment;
import horoscope.ui.YearFragment;

import app.ads2.UserSession;
import app.media.AppUtils;
import app.util.ZodiacUtil;
import app.util.ViewScreenshot;

import dialogs.CompleteUserInfoDialog;

import zodiac.ZodiacAdapter;
import zodiac.ZodiacSign;

import prefs.PrefsHelper;

import util.ShareUtil;
import util.SignIconUtil;
import util.SpaceItemDecoration;
import ui.ViewUtil;

import daily.DismissClickListener;
import daily.PageChangeListener;
import daily.SignSelectListener;
import daily.ViewPagerAdapter;

import base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class DailyHoroscopeActivity extends BaseActivity {

    public RelativeLayout chooseLayout;
    public View spanChooseView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Null until the first successful load runs setupTabs; the share branch returns early while it
     * is null. Its index order matches the pager's tab order.
     */
    public ArrayList fragments;
    /**
     * Filled by setupTabs in the same order as fragments: today, tomorrow, week, month, year.
     */
    public String[] tabTitles;

    /**
     * The sign that a tap on the reload button fetches again.
     */
    public String currentSign;
    /**
     * The user's sign that the header showed last. A profile saved from this screen's dialog can
     * change it.
     */
    public String userSign;

    /**
     * The twelve signs, Aries through Pisces, shown in the chooser grid.
     */
    public ArrayList signList = new ArrayList<>();
    /**
     * Time of the last outside-tap dismissal of the chooser, used to ignore repeats within 500 ms;
     * it starts at 0, so the first tap is never ignored.
     */
    public long lastClickTime;

    /**
     * Counts successful responses in the two-request path and is reset to 0 at the start of each
     * such load.
     */
    public AtomicInteger loadCounter = new AtomicInteger(0);
    public static final int UNSET_VALUE = 0;
    public View reloadLayout;
    /**
     * The astrolabe's endless spin, cancelled when the screen is destroyed.
     */
    public ObjectAnimator astrolabeAnimator;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_daily_horoscope;
    }

    @Override
    public final void initView() {
        // Sizes the spacer view to the status bar's height.
        ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());

        reloadLayout = findViewById(R.id.llReload);
        findViewById(R.id.tvReload).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tabLayout = findViewById(R.id.tab_layout_main);
        viewPager = findViewById(R.id.view_pager_main);
        ((ImageView) findViewById(R.id.iv_sign)).setImageResource(SignIconUtil.getSignIcon(this));
        ((TextView) findViewById(R.id.tv_sign)).setText(ZodiacUtil.getLocalizedName(UserSession.getZodiacSign()));
        ((TextView) findViewById(R.id.tv_sign_date)).setText(ZodiacUtil.getDateRange(UserSession.getZodiacSign()));
        // tabLayout, viewPager and reloadLayout must already be assigned here, because the load
        // callbacks toggle them through setContentVisible.
        loadHoroscope(UserSession.getZodiacSign());
        spanChooseView = findViewById(R.id.span_choose);
        spanChooseView.setVisibility(View.GONE);
        chooseLayout = findViewById(R.id.rl_choose);
        findViewById(R.id.iv_dismiss).setOnClickListener(new DismissClickListener(this));

        final RecyclerView rvSigns = findViewById(R.id.rv_signs);
        // Three columns, so the twelve signs fill four rows.
        rvSigns.setLayoutManager(new GridLayoutManager(this, 3));
        rvSigns.addItemDecoration(new SpaceItemDecoration(3.0F));

        // Ranges are month/day; Capricorn's range wraps past the end of the year.
        ZodiacSign aries = new ZodiacSign("Aries", "03/21-04/19", R.drawable.aries);
        ZodiacSign taurus = new ZodiacSign("Taurus", "04/20-05/20", R.drawable.taurus);
        ZodiacSign gemini = new ZodiacSign("Gemini", "05/21-06/20", R.drawable.gemini);
        ZodiacSign cancer = new ZodiacSign("Cancer", "06/21-07/22", R.drawable.cancer);
        ZodiacSign leo = new ZodiacSign("Leo", "07/23-08/22", R.drawable.leo);
        ZodiacSign virgo = new ZodiacSign("Virgo", "08/23-09/22", R.drawable.virgo);
        ZodiacSign libra = new ZodiacSign("Libra", "09/23-10/22", R.drawable.libra);
        ZodiacSign scorpio = new ZodiacSign("Scorpio", "10/23-11/21", R.drawable.scorpio);
        ZodiacSign sagittarius = new ZodiacSign("Sagittarius", "11/22-12/21", R.drawable.sagittarius);
        ZodiacSign capricornus = new ZodiacSign("Capricorn", "12/22-01/19", R.drawable.capricorn);
        ZodiacSign aquarius = new ZodiacSign("Aquarius", "01/20-02/18", R.drawable.aquarius);
        ZodiacSign pisces = new ZodiacSign("Pisces", "02/19-03/20", R.drawable.pisces);

        signList.add(aries);
        signList.add(taurus);
        signList.add(gemini);
        signList.add(cancer);
        signList.add(leo);
        signList.add(virgo);
        signList.add(libra);
        signList.add(scorpio);
        signList.add(sagittarius);
        signList.add(capricornus);
        signList.add(aquarius);
        signList.add(pisces);

        ZodiacAdapter adapter = new ZodiacAdapter(signList);
        rvSigns.setAdapter(adapter);
        // The listener is attached after setAdapter; it gets this activity so it can act on the
        // screen when a sign is picked.
        adapter.listener = new SignSelectListener(this, adapter);
        findViewById(R.id.ll_person_sign).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        // No stored user info yet, or the user skipped the setup before: ask again
        boolean showCompleteUserInfo = TextUtils.isEmpty(PrefsHelper.getString("key_user_info"));
        if (showCompleteUserInfo) {
            CompleteUserInfoDialog dialog = new CompleteUserInfoDialog(this);
            dialog.show();
        } else if (UserSession.hasSkippedSetup()) {
            CompleteUserInfoDialog dialog = new CompleteUserInfoDialog(this);
            dialog.show();
            PrefsHelper.put("key_user_info_skip_type", -1);
        }
        // Both fields start at the session sign; onRestart compares the session sign with userSign
        // to decide whether to reload.
        currentSign = UserSession.getZodiacSign();
        userSign = currentSign;
    }

    /**
     * Back from the profile editor that this screen's dialog opened: a new birthday's sign is
     * shown and loaded, as a chosen sign is.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        String sign = UserSession.getZodiacSign();
        // An unchanged sign means no header refresh and no new request.
        if (sign.equals(userSign)) {
            return;
        }
        userSign = sign;
        currentSign = sign;
        ((ImageView) findViewById(R.id.iv_sign)).setImageResource(SignIconUtil.getSignIcon(this));
        ((TextView) findViewById(R.id.tv_sign)).setText(ZodiacUtil.getLocalizedName(sign));
        ((TextView) findViewById(R.id.tv_sign_date)).setText(ZodiacUtil.getDateRange(sign));
        loadHoroscope(sign);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, so moves and ups always go through normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float x = ev.getRawX();
            float y = ev.getRawY();
            if (spanChooseView.getVisibility() == View.VISIBLE) {
                // Check if touch is inside chooseLayout
                boolean touchInsideChooseLayout = false;
                if (chooseLayout != null) {
                    int[] location = new int[2];
                    // Gives the panel's top-left corner in screen coordinates, the same space as
                    // getRawX and getRawY.
                    chooseLayout.getLocationOnScreen(location);
                    int viewX = location[0];
                    int viewY = location[1];
                    int viewRight = viewX + chooseLayout.getMeasuredWidth();
                    int viewBottom = viewY + chooseLayout.getMeasuredHeight();
                    // Edges are inclusive, so a touch exactly on the border counts as inside.
                    if (y >= viewY && y <= viewBottom && x >= viewX && x <= viewRight) {
                        touchInsideChooseLayout = true;
                    }
                }
                if (!touchInsideChooseLayout) {
                    long clickTime = System.currentTimeMillis();
                    // A second outside tap within 500 ms of the last dismissal is dispatched
                    // normally instead of starting another hide animation.
                    if (clickTime - lastClickTime < 500) {
                        return super.dispatchTouchEvent(ev);
                    }
                    lastClickTime = clickTime;
                    hideSignChooser();
                    // Returning true consumes the down event, so the views under the dimmed area
                    // do not react to the tap that closes the chooser.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onViewClick(int viewId) {
        if (viewId
                == R.id.iv_back)
            onBackPressed();
        else if (viewId
                == R.id.ll_person_sign) {
            spanChooseView.setVisibility(View.VISIBLE);
            // The Y delta goes from 1 to 0 of the panel's own height, so it slides up from just
            // below its resting place over 500 ms.
            Animation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0
            );
            animation.setDuration(500);
            chooseLayout.startAnimation(animation);
        } else if (viewId
                == R.id.iv_share) {
            if (fragments == null) return;
            int currentTab = viewPager.getCurrentItem();
            // The current pager index selects the fragment directly, because the fragments list
            // was built in tab order.
            BaseEventFragment fragment = (BaseEventFragment) fragments.get(currentTab);
            Bitmap baseDayScreen = fragment.captureBitmap();
            if (baseDayScreen == null) return;
            Bitmap titleScreen = ViewScreenshot.captureView(findViewById(R.id.screenshot));
            Bitmap[] bitmaps = new Bitmap[]{
                    titleScreen,
                    baseDayScreen
            };
            // The combined image is as tall as both captures together and as wide as the wider
            // one. For example, a 1080×300 header and a 1080×1500 tab give 1080×1800.
            int height = 0;
            for (int i = 0; i < bitmaps.length; i++) {
                height += bitmaps[i].getHeight();
            }
            int width = 0;
            for (int i = 0; i < bitmaps.length; i++) {
                if (width < bitmaps[i].getWidth()) {
                    width = bitmaps[i].getWidth();
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            int currentHeight = 0;
            for (int i = 0; i < bitmaps.length; i++) {
                // Each capture is drawn at x = 0 below the previous one. In the example, the tab
                // starts at y = 300.
                canvas.drawBitmap(bitmaps[i], 0, currentHeight, null);
                currentHeight += bitmaps[i].getHeight();
            }
            // The image is written first, and its path is then read back to build the file that is
            // shared.
            AppUtils.saveImageAsSecondary(this, bitmap);
            String imgPath = AppUtils.secondaryImagePath(this);
            ShareUtil.shareImage(this, new File(imgPath));

            // Only the two source captures are recycled here, after they have been drawn into the
            // combined bitmap.
            ViewScreenshot.recycleBitmap(baseDayScreen);
            ViewScreenshot.recycleBitmap(titleScreen);
        } else {
            if (viewId
                    == R.id.tvReload) {
                // The reload panel is hidden before the request starts; it comes back only if a
                // request fails.
                reloadLayout.setVisibility(View.GONE);
                loadHoroscope(currentSign);
            }
        }
    }

    public final void hideSignChooser() {
        // This reverses the open animation: the panel moves from its place down by its own height
        // over 300 ms.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1
        );
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The span stays VISIBLE while the panel slides away. Until the animation ends,
                // outside taps and back presses still treat the chooser as open.
                spanChooseView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        chooseLayout.startAnimation(animation);
    }

    @Override
    public final void onBackPressed() {
        // Back closes an open chooser first; only when it is hidden does back leave the screen.
        if (spanChooseView.getVisibility() == View.VISIBLE) {
            hideSignChooser();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ImageView ivAstrolabe = findViewById(R.id.iv_astrolabe);
        // Posting delays the slide until after layout; before that, getWidth would return 0 and
        // the image would not move.
        ivAstrolabe.post(new AstrolabeSlideTask(ivAstrolabe));
        // One full turn about the vertical axis every 5000 ms, repeated without end.
        astrolabeAnimator = ObjectAnimator.ofFloat(
                ivAstrolabe, "rotationY", 0, 360
        );
        astrolabeAnimator.setDuration(5000);
        astrolabeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        astrolabeAnimator.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (astrolabeAnimator != null) {
            astrolabeAnimator.cancel();
        }
    }

    public static void setContentVisible(DailyHoroscopeActivity activity, boolean visible) {
        // The tabs with the pager and the reload panel are mutually exclusive: one pair is shown
        // and the other is gone.
        if (visible) {
            activity.tabLayout.setVisibility(View.VISIBLE);
            activity.viewPager.setVisibility(View.VISIBLE);
            activity.reloadLayout.setVisibility(View.GONE);
        } else {
            activity.tabLayout.setVisibility(View.GONE);
            activity.viewPager.setVisibility(View.GONE);
            activity.reloadLayout.setVisibility(View.VISIBLE);
        }
    }
    
    public static void setupTabs(DailyHoroscopeActivity activity) {
        Objects.requireNonNull(activity);
        // Each call builds a new list of five new fragments and a new adapter, replacing whatever
        // a previous load set up.
        activity.fragments = new ArrayList<>();

        activity.fragments.add(new DailyHoroscopeFragment());
        activity.fragments.add(new TomorrowHoroscopeFragment());
        activity.fragments.add(new WeekFragment());

        activity.fragments.add(new HoroscopeMonthFragment());
        activity.fragments.add(new YearFragment());
        activity.tabTitles = new String[]{
                activity.getString(R.string.today),
                activity.getString(R.string.tomorrow),
                activity.getString(R.string.week),
                activity.getString(R.string.month),
                activity.getString(R.string.year)
        };
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(activity, activity.getSupportFragmentManager());
        activity.viewPager.setAdapter(viewPagerAdapter);
        activity.tabLayout.setTabIndicatorFullWidth(false);
        // setupWithViewPager creates the tabs from the adapter's page titles.
        activity.tabLayout.setupWithViewPager(activity.viewPager);
        activity.viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    public final void loadHoroscope(String sign) {
        // In this path the response body is not read here; success only hides the loader, shows
        // the content and builds the tabs.
        if (Translator.instance.isSimplifiedChinese()) {
            showLoading();
            // This client is keyed by the sign's pinyin name rather than the name passed in.
            String pinyinSign = ZodiacUtil.getPinyinName(sign);
            com.dorridex.horoscope.api.horoscope3.HoroscopeClient.instance.fetchHoroscope(pinyinSign, new com.dorridex.horoscope.api.horoscope3.HoroscopeClient.HoroscopeCallback() {
                @Override
                public void onSuccess(StarBean response) {
                    hideLoading();
                    setContentVisible(DailyHoroscopeActivity.this, true);
                    setupTabs(DailyHoroscopeActivity.this);
                }

                @Override
                public void onFailure() {
                    hideLoading();
                    setContentVisible(DailyHoroscopeActivity.this, false);
                }
            });
        } else if (Translator.instance.isChineseOutsideMainland()) {
            showLoading();
            String pinyinSign = ZodiacUtil.getPinyinName(sign);
            // Success here goes through translation to traditional Chinese before the tabs appear;
            // failure shows the reload panel.
            com.dorridex.horoscope.api.horoscope3.HoroscopeClient.instance.fetchHoroscope(pinyinSign, new HoroscopeCallback(this));
        } else {
            // Both requests have to succeed before the tabs are shown
            loadCounter.set(0);
            showLoading();
            HoroscopeClient.instance.fetchHoroscope(sign, new HoroscopeClient.HoroscopeCallback() {
                @Override
                public void onSuccess(HoroscopeResponse.Data response) {
                    // incrementAndGet is atomic, so whichever callback finishes second sees 2. For
                    // example, the primary request finishes first and sees 1, then the secondary
                    // sees 2 and shows the tabs.
                    int successCount = loadCounter.incrementAndGet();
                    if (successCount == 2) {
                        hideLoading();
                        setupTabs(DailyHoroscopeActivity.this);
                        setContentVisible(DailyHoroscopeActivity.this, true);
                    }
                }
                @Override
                public void onFailure() {
                    // Either request failing hides the loader and shows the reload panel.
                    hideLoading();
                    setContentVisible(DailyHoroscopeActivity.this, false);
                }
            });
            // Today's date as eight ASCII digits, whatever digits the device language writes:
            // year, then month, then day.
            String requestTime = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
            // For example, "Aries" becomes "aries".
            String enSign = sign.toLowerCase();
            SecondaryHoroscopeClient.instance.fetchSecondaryHoroscope(requestTime, enSign, new SecondaryHoroscopeClient.SecondaryHoroscopeCallback() {
                @Override
                public void onSuccess(SecondaryHoroscopeResponse response) {
                    int successCount = loadCounter.incrementAndGet();
                    if (successCount == 2) {
                        hideLoading();
                        setupTabs(DailyHoroscopeActivity.this);
                        setContentVisible(DailyHoroscopeActivity.this, true);
                    }
                }

                @Override
                public void onFailure() {
                    hideLoading();
                    setContentVisible(DailyHoroscopeActivity.this, false);
                }
            });
        }
    }
}
