/*
 * Checks the daily horoscope screen and the home screen's forecast tab against the values the
 * Stars helper gives for a sign and date, in English, traditional and simplified Chinese, and
 * Arabic. Each test registers the user, opens the screen from the launcher or directly, and waits
 * for the forecast before asserting. The server URLs come from the shared Servers map. Tests that
 * stop a server or override "translate.url" put it back in a finally block, because the other test
 * classes in the same class loader reuse those servers. The default locale is saved when the test
 * object is built and restored after each test.
 */
package com.dorridex.horoscope.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;
import com.dorridex.horoscope.Servers;
import com.dorridex.horoscope.api.horoscope3.HoroscopeClient;
import com.dorridex.horoscope.trans.Translator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.File;
import java.time.LocalDate;
import java.util.Locale;

import app.media.AppUtils;
import prefs.PrefsHelper;
import server.Stars;

@RunWith(RobolectricTestRunner.class)
public class DailyHoroscopeTest {
    /**
     * Kept per test instance, so each test gets a fresh host.
     */
    private final Host host = new Host();
    /**
     * Read when the test object is built, before any test changes the default locale, so restore()
     * can put it back.
     */
    private final Locale locale = Locale.getDefault();
    /**
     * Expected values for Aries today; the assertions on tv_sign show the registered user's sign
     * has to be Aries.
     */
    private final Stars aries = new Stars("Aries", LocalDate.now());

    @Before
    public void registeredAries() {
        Host.registeredUser();
    }

    @After
    public void restore() {
        Locale.setDefault(locale);
    }

    /**
     * Starts the screen directly rather than from the launcher, and returns once the pager is
     * visible, waiting at most 5000 ms.
     */
    private void openDaily() {
        host.start(new Intent(Host.app(), DailyHoroscopeActivity.class));
        host.waitFor(() -> host.find(R.id.view_pager_main).getVisibility() == View.VISIBLE, 5000);
    }

    /**
     * Casts without a check, so the id has to belong to a TextView.
     */
    private String text(int id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** H4: the forecast tab shows today's values that the server worked out for the user's sign. */
    @Test
    public void forecastTabShowsTodayForMySign() {
        // Launches and lets 5500 ms pass so the splash ends on home before the forecast tab is
        // picked.
        host.launch();
        host.settle(5500);
        host.click(R.id.navigation3);
        // && binds tighter than ||, so this waits for a lucky number and a hidden fifth star. When
        // the expected overall is 5 the fifth star stays visible, so the condition is true at once
        // and there is no wait.
        host.waitFor(() -> !text(R.id.tv_lucky_number).isEmpty() && host.find(R.id.star5).getVisibility() != View.VISIBLE
                || aries.overall() == 5, 5000);
        assertEquals("Aries", text(R.id.tv_sign));
        assertEquals(aries.luckyColorName(), text(R.id.tv_lucky_color));
        assertEquals(String.valueOf(aries.luckyNumber()), text(R.id.tv_lucky_number));
        assertEquals(aries.match(), text(R.id.tv_match));
        // A delta of 0 means the rating has to match exactly.
        assertEquals(aries.rate("personal"), ((RatingBar) host.find(R.id.rating_bar1)).getRating(), 0f);
        assertEquals(aries.rate("career"), ((RatingBar) host.find(R.id.rating_bar4)).getRating(), 0f);
        // Counts the visible star views, so an overall of 3 needs exactly three of the five to be
        // shown.
        int stars = 0;
        for (int id : new int[]{R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5}) {
            stars += host.find(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(aries.overall(), stars);
        host.click(R.id.ll_fortune);
        assertTrue(host.current() instanceof DailyHoroscopeActivity);
    }

    /** H5: today's and tomorrow's cards for my sign, then for a chosen sign. */
    @Test
    public void todayAndTomorrowForMySignThenAnother() {
        openDaily();
        assertEquals("Aries", text(R.id.tv_sign));
        assertTrue(host.shows(aries.text("love", "day")));
        host.tap(Host.app().getString(R.string.tomorrow));
        // Tomorrow's card is checked against a Stars built for today's date plus one day.
        assertTrue(host.shows(new Stars("Aries", LocalDate.now().plusDays(1)).text("love", "day")));

        host.click(R.id.ll_person_sign);
        host.tap("Leo");
        Stars leo = new Stars("Leo", LocalDate.now());
        // The Leo description is the sign that the new sign's data has arrived.
        host.waitFor(() -> host.shows("Leo, fixed fire sign"), 5000);
        assertEquals("Leo", text(R.id.tv_sign));
        host.tap(Host.app().getString(R.string.today));
        assertTrue(host.shows(leo.text("love", "day")));
        // The Aries description has to be gone, not just joined by Leo's.
        assertFalse(host.shows("Aries, cardinal"));
    }

    /** H5: share stitches the screen into an image file and hands it to a share sheet, again after a change of sign. */
    @Test
    public void shareMakesImageAndShareIntent() {
        openDaily();
        host.click(R.id.iv_share);
        // The stitched image is read back from the path AppUtils gives for the current activity,
        // and it has to be non-empty.
        File image = new File(AppUtils.secondaryImagePath(host.current()));
        assertTrue(image.length() > 0);
        // The newest outside intent should be a chooser wrapping ACTION_SEND, and its stream URI
        // should point at that same file name.
        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(image.getName()));
        host.click(R.id.ll_person_sign);
        host.tap("Leo");
        host.waitFor(() -> host.shows("Leo, fixed fire sign"), 5000);
        host.click(R.id.iv_share);
        // Two shares give exactly two outside intents, one each.
        assertEquals(2, host.outside.size());
    }

    /** With the server down the reload view shows; reload works once it is back. */
    @Test
    public void reloadAfterServerComesBack() throws Exception {
        // Stops the shared horoscope server, and the finally block restarts it, so a failed
        // assertion does not leave it down for later tests.
        Servers.running.get("horoscope.url").stop();
        try {
            host.start(new Intent(Host.app(), DailyHoroscopeActivity.class));
            host.waitFor(() -> host.find(R.id.tvReload).isShown(), 5000);
            assertTrue(host.find(R.id.tvReload).isShown());
            assertFalse(host.find(R.id.view_pager_main).isShown());
        } finally {
            Servers.running.get("horoscope.url").start();
        }
        // The server is back by now, so reload should bring up the pager with Aries' love text.
        host.click(R.id.tvReload);
        host.waitFor(() -> host.find(R.id.view_pager_main).isShown(), 5000);
        assertTrue(host.shows(aries.text("love", "day")));
    }

    /** Traditional Chinese: the star server's reply, passed through the translation chain. */
    @Test
    public void chineseOutsideMainlandUsesStarServerAndTranslation() {
        // Changed only for this test; restore() resets it afterwards.
        Locale.setDefault(Locale.TRADITIONAL_CHINESE);
        openDaily();
        host.waitFor(() -> host.shows(aries.text("life", "day")), 5000);
        assertTrue(host.shows(aries.text("life", "day")));
        assertTrue(Translator.instance.isChineseOutsideMainland());
    }

    /** Traditional Chinese: a translation reply without sentences, or an HTML page, leaves the star server's text shown. */
    @Test
    public void chineseOutsideMainlandShowsTheTextWhenTranslationGivesNone() throws Exception {
        Locale.setDefault(Locale.TRADITIONAL_CHINESE);
        // One fresh MockWebServer per reply, each answering every request with that body.
        for (String reply : new String[]{"{}", "<!DOCTYPE html><html></html>"}) {
            MockWebServer web = new MockWebServer();
            web.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setBody(reply);
                }
            });
            web.start();
            // Points translation at this server, and the finally block puts back the shared
            // translate server's URL.
            System.setProperty("translate.url", web.url("/").toString());
            try {
                openDaily();
                host.waitFor(() -> host.shows(aries.text("life", "day")), 5000);
                assertTrue(reply, host.shows(aries.text("life", "day")));
            } finally {
                System.setProperty("translate.url", Servers.running.get("translate.url").url());
                web.shutdown();
            }
            // Leaves the screen so the next loop opens a new one with the next reply.
            host.back();
        }
    }

    /** Simplified Chinese: a star reply without the month part leaves the month tab empty. */
    @Test
    public void chineseMonthWithoutDataStaysEmpty() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        openDaily();
        // Clears the month part of the last response before the month tab is opened.
        HoroscopeClient.instance.lastResponse.monthData = null;
        host.tap(Host.app().getString(R.string.month));
        assertEquals("", text(R.id.tv_content));
    }

    /** H4, simplified Chinese: the forecast tab shows the daily fortune of the star server. */
    @Test
    public void simplifiedChineseFortuneFromStarServer() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        host.launch();
        host.settle(5500);
        host.click(R.id.navigation3);
        host.waitFor(() -> !text(R.id.tv_lucky_position).isEmpty(), 5000);
        assertEquals(aries.luckyDirection(), text(R.id.tv_lucky_position));
        assertEquals(String.valueOf(aries.luckyNumber()), text(R.id.tv_lucky_number));
        // This path leaves the daily fortune preference empty.
        assertEquals("", PrefsHelper.getString("key_daily_fortune_part1"));
    }

    /** Arabic: each card goes through the translation server before the list shows. */
    @Test
    public void arabicTranslatesCards() {
        Locale.setDefault(new Locale("ar"));
        openDaily();
        host.waitFor(() -> host.shows(aries.text("love", "day")), 5000);
        assertTrue(host.shows(aries.text("love", "day")));
        // The translator's cache is keyed by the untranslated card text, so the card really went
        // through translation.
        assertTrue(Translator.instance.cache.containsKey(aries.text("love", "day")));
    }
}
