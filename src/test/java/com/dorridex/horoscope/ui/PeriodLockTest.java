package com.dorridex.horoscope.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;
import com.dorridex.horoscope.trans.Translator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Locale;

import server.Stars;

/** H6: the week, month and year forecasts behind the lock. */
@RunWith(RobolectricTestRunner.class)
public class PeriodLockTest {
    private final Host host = new Host();
    private final Locale locale = Locale.getDefault();
    private final Stars aries = new Stars("Aries", LocalDate.now());

    @After
    public void restore() {
        Locale.setDefault(locale);
    }

    @Before
    public void registeredAries() {
        Host.registeredUser();
    }

    /** From the launcher to the forecast tab's daily horoscope; the splash has loaded the ads. */
    private void openFromHome() {
        host.launch();
        host.settle(5500);
        host.click(R.id.navigation3);
        host.click(R.id.ll_fortune);
        host.waitFor(() -> host.shows(Host.app().getString(R.string.year)), 5000);
    }

    private void tab(int name) {
        host.tap(Host.app().getString(name));
        host.settle(1000);
    }

    /** The pager shows one page: the lock of that page, by its video button. */
    private boolean locked() {
        return host.shows(Host.app().getString(R.string.action_watch_ad));
    }

    private void watchVideo() {
        host.tap(Host.app().getString(R.string.action_watch_ad));
    }

    /** H6: the week is locked; watching the rewarded video shows it. */
    @Test
    public void rewardedVideoUnlocksWeek() {
        openFromHome();
        tab(R.string.week);
        assertTrue(locked());
        watchVideo();
        assertFalse(locked());
        assertTrue(host.shows(aries.text("life", "week")));
    }

    /** The reward is for the tab it was watched on: the month stays locked. */
    @Test
    public void rewardUnlocksOnlyItsOwnTab() {
        openFromHome();
        tab(R.string.week);
        watchVideo();
        tab(R.string.month);
        assertTrue(locked());
    }

    /** Premium (the VIP flag an earlier purchase left): month and year show without the lock. */
    @Test
    public void premiumReadsMonthAndYear() {
        Host.prefs("key_is_vip", "true");
        openFromHome();
        tab(R.string.month);
        assertFalse(locked());
        assertTrue(host.shows(aries.text("life", "month")));
        tab(R.string.year);
        assertFalse(locked());
        assertTrue(host.shows(aries.text("life", "year")));
    }

    /** Traditional Chinese: the year joins four sections of the star server's reply. */
    @Test
    public void chineseYearJoinsFourSections() {
        Locale.setDefault(Locale.TRADITIONAL_CHINESE);
        Host.prefs("key_is_vip", "true");
        openFromHome();
        tab(R.string.year);
        assertTrue(host.shows(aries.text("life", "year") + "\n\t\t\t" + aries.text("love", "year")));
        assertTrue(host.shows(aries.text("money", "year")));
    }

    /** Arabic: the month shows once its translation has come back. */
    @Test
    public void arabicMonthAfterTranslation() {
        Locale.setDefault(new Locale("ar"));
        Host.prefs("key_is_vip", "true");
        openFromHome();
        tab(R.string.month);
        host.waitFor(() -> host.shows(aries.text("life", "month")), 5000);
        assertFalse(locked());
        assertTrue(Translator.instance.cache.containsKey(aries.text("life", "month")));
    }

    /** Neither: with no video loaded yet (the screen opened before the ads started) the year stays locked. */
    @Test
    public void noVideoLoadedKeepsLock() {
        host.start(new Intent(Host.app(), DailyHoroscopeActivity.class));
        host.waitFor(() -> host.find(R.id.view_pager_main).isShown(), 5000);
        tab(R.string.year);
        watchVideo();
        assertEquals(Host.app().getString(R.string.toast_reward_ad_loading), ShadowToast.getTextOfLatestToast());
        host.settle(1000);
        assertTrue(locked());
    }
}
