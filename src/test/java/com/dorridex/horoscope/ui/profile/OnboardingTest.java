package com.dorridex.horoscope.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;
import com.dorridex.horoscope.bean.UserBean;
import com.dorridex.horoscope.store.IntroStoreActivity;
import com.dorridex.horoscope.ui.DailyHoroscopeActivity;
import com.dorridex.horoscope.ui.HomeActivity;
import com.dorridex.horoscope.ui.intro.IntroActivity;
import com.dorridex.horoscope.view.CustomDatePicker;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import app.ads2.UserSession;
import app.util.ZodiacUtil;
import prefs.PrefsHelper;
import server.Stars;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private final Host host = new Host();

    private void launch() {
        host.launch();
        host.settle(5500);
    }

    private void pickBirthday(String date) {
        host.click(R.id.ll_birthday);
        host.date(R.id.date_picker, date);
        host.click(R.id.dismiss);
    }

    private static UserBean savedUser() {
        return new Gson().fromJson(PrefsHelper.getString("key_user_info"), UserBean.class);
    }

    /** H1: a first run walks intro, registration and profile generation to home, and keeps the sign of the birthday. */
    @Test
    public void firstRunRegistersAndEndsOnHome() {
        launch();
        assertTrue(host.current() instanceof IntroActivity);
        // The intro shows once only.
        assertFalse(PrefsHelper.sharedPreferences.getBoolean("key_is_new_user", true));
        host.tap(Host.app().getString(android.R.string.ok));
        assertTrue(host.current() instanceof ProfileRegisterActivity);
        assertFalse(host.find(R.id.btn_continue).isEnabled());
        host.type(R.id.et_name, "Ann");
        pickBirthday("1990-04-02");
        host.click(R.id.ll_sex_edit);
        host.click(R.id.item_girl);
        host.click(R.id.btn_continue);
        assertTrue(host.current() instanceof ProfileGenActivity);
        host.settle(5000);
        assertTrue(host.current() instanceof IntroStoreActivity);
        host.back();
        assertTrue(host.current() instanceof HomeActivity);
        assertEquals("Ann", savedUser().getName());
        assertEquals("1990-04-02", savedUser().getBirthday());
        assertEquals("Aries", UserSession.getZodiacSign());
        assertTrue(UserSession.isFemale());
    }

    /** The birthday picker's columns, which sit in a row, take a margin. */
    @Test
    public void birthdayPickerColumnsTakeMargin() {
        host.start(new Intent(Host.app(), ProfileRegisterActivity.class));
        host.click(R.id.ll_birthday);
        CustomDatePicker picker = (CustomDatePicker) host.find(R.id.date_picker);
        picker.setPickerMargin(12);
        assertEquals(12, ((ViewGroup.MarginLayoutParams) ((View) picker.pickers.get(0)).getLayoutParams()).leftMargin);
    }

    /** Leaving the profile generation stops its blinking hint. */
    @Test
    public void leavingProfileGenerationStopsBlink() {
        ProfileGenActivity gen = (ProfileGenActivity) host.start(new Intent(Host.app(), ProfileGenActivity.class));
        host.settle(500);
        host.back();
        assertFalse(gen.alphaAnimator.isRunning());
    }

    /** Splash: a second start without a profile and with a skip type other than 0 or 1 goes to registration. */
    @Test
    public void splashSendsUnregisteredUserToRegistration() {
        Host.prefs("key_is_new_user", "false", "key_user_info_skip_type", "-1");
        launch();
        assertTrue(host.current() instanceof ProfileRegisterActivity);
    }

    /** Skip goes home either with a random profile (skip type 0) or with skip type 1 and no profile. */
    @Test
    public void skipGoesHome() {
        Host.prefs("key_is_new_user", "false", "key_user_info_skip_type", "-1");
        launch();
        host.click(R.id.btSkip);
        assertTrue(host.current() instanceof HomeActivity);
        int skipType = PrefsHelper.getInt("key_user_info_skip_type", -1);
        if (skipType == 0) {
            assertEquals(Host.app().getString(R.string.unknown_nickname), savedUser().getName());
            assertTrue(UserSession.hasSkippedSetup());
        } else {
            assertEquals(1, skipType);
            assertEquals("", PrefsHelper.getString("key_user_info"));
        }
    }

    /** The sign from a birthday agrees with each sign's date range at both ends of the range. */
    @Test
    public void signOfBirthdayMatchesDateRanges() {
        String[] signs = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer", "Leo",
                "Virgo", "Libra", "Scorpio", "Sagittarius"};
        for (String sign : signs) {
            String[] range = ZodiacUtil.getDateRange(sign).split("-");
            for (String monthDay : range) {
                String[] parts = monthDay.split("/");
                // Stored directly: a save would also load each sign's fortune.
                Host.prefs("key_user_info", "{\"birthday\":\"1990-" + parts[0] + "-" + parts[1] + "\"}");
                assertEquals(monthDay, sign, UserSession.getZodiacSign());
            }
        }
    }

    /**
     * H2: the complete-your-info hint of the daily screen leads to the profile editor, which saves
     * the new name and birthday; the daily screen and the horoscope tab then show the new sign's day.
     */
    @Test
    public void completeInfoEditsProfile() {
        Host.prefs("key_is_new_user", "false", "key_user_info_skip_type", "1");
        launch();
        host.click(R.id.navigation3);
        host.click(R.id.ll_fortune);
        host.click(R.id.tvComplete);
        assertTrue(host.current() instanceof ProfileUpdateActivity);
        host.type(R.id.et_name, "Bea");
        pickBirthday("1985-08-30");
        host.click(R.id.ll_sex_edit);
        host.click(R.id.item_boy);
        host.click(R.id.btn_save);
        assertTrue(host.current() instanceof DailyHoroscopeActivity);
        assertEquals("Bea", UserSession.getNickname());
        assertEquals("Virgo", UserSession.getZodiacSign());
        assertFalse(UserSession.isFemale());
        assertEquals("Virgo", ((TextView) host.find(R.id.tv_sign)).getText().toString());
        host.waitFor(() -> host.shows("Virgo, mutable earth sign"), 5000);
        assertTrue(host.shows("Virgo, mutable earth sign"));
        host.back();
        Stars virgo = new Stars("Virgo", LocalDate.now());
        host.waitFor(() -> virgo.match().equals(((TextView) host.find(R.id.tv_match)).getText().toString()), 5000);
        assertEquals(virgo.luckyColorName(), ((TextView) host.find(R.id.tv_lucky_color)).getText().toString());
        assertEquals(String.valueOf(virgo.luckyNumber()), ((TextView) host.find(R.id.tv_lucky_number)).getText().toString());
    }

    /** H2: "I know" saves a random profile under the unknown nickname. */
    @Test
    public void iKnowSavesRandomProfile() {
        Host.prefs("key_is_new_user", "false", "key_user_info_skip_type", "1");
        host.start(new Intent(Host.app(), DailyHoroscopeActivity.class));
        host.click(R.id.tvIKnow);
        assertEquals(Host.app().getString(R.string.unknown_nickname), UserSession.getNickname());
        assertEquals(-1, PrefsHelper.getInt("key_user_info_skip_type", 0));
    }
}
