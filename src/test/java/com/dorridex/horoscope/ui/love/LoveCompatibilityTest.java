package com.dorridex.horoscope.ui.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;
import com.dorridex.horoscope.Servers;
import com.dorridex.horoscope.trans.Translator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Locale;

import app.media.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class LoveCompatibilityTest {
    private final Host host = new Host();
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(locale);
    }

    private void user(String gender) {
        Host.prefs("key_is_new_user", "false", "key_user_info_skip_type", "-1",
                "key_user_info", "{\"name\":\"Ann\",\"birthday\":\"1990-04-02\",\"gender\":\"" + gender + "\"}");
    }

    /** Picks Aries for the user and Sagittarius for the partner on the love match screen and asks for the result. */
    private void match() {
        host.start(new Intent(Host.app(), LoveCompatibilityActivity.class));
        host.tap("Aries");
        assertFalse(host.find(R.id.btn_search_result).isEnabled());
        host.click(R.id.fl_partner_select);
        host.tap("Sagittarius");
        host.click(R.id.btn_search_result);
        host.waitFor(() -> host.find(R.id.llResult).isShown() && host.shows("Summary"), 5000);
    }

    private String text(int id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** H7: from the forecast tab, two signs give the score's comment, the server's love text, the asset's sections, best matches and a share. */
    @Test
    public void loveMatchFromForecastTab() {
        user("female");
        host.launch();
        host.settle(5500);
        host.click(R.id.navigation3);
        host.click(R.id.rl_love_match);
        assertTrue(host.current() instanceof LoveCompatibilityActivity);
        host.tap("Aries");
        host.click(R.id.fl_partner_select);
        host.tap("Sagittarius");
        host.click(R.id.btn_search_result);
        host.waitFor(() -> host.shows("Summary"), 5000);

        assertEquals("Perfect Couple", text(R.id.tv_comment));
        assertTrue(host.shows("Aries (fire) and Sagittarius (fire) share a natural ease"));
        assertTrue(host.shows("Aries is a cardinal sign and Sagittarius a mutable one"));
        assertTrue(host.shows("For Aries and Sagittarius closeness and harmony come easily."));
        assertEquals("Sagittarius", text(R.id.tv_best_sign_you_name));
        assertEquals("Aries", text(R.id.tv_best_sign_partner_name));

        host.click(R.id.iv_share);
        assertTrue(new File(AppUtils.secondaryImagePath(host.current())).length() > 0);
        assertEquals(Intent.ACTION_CHOOSER, host.outside.get(host.outside.size() - 1).getAction());
    }

    /** The score reads the matrix with the woman's sign first: for a man the partner's sign leads. */
    @Test
    public void maleUserScoresWithPartnerFirst() {
        user("male");
        match();
        assertEquals("A pair of each other", text(R.id.tv_comment));
    }

    /** Simplified Chinese reads the two sections of the hans asset instead of the server's text. */
    @Test
    public void simplifiedChineseReadsHansAsset() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        user("female");
        host.start(new Intent(Host.app(), LoveCompatibilityActivity.class));
        host.tap("Aries");
        host.click(R.id.fl_partner_select);
        host.tap("Sagittarius");
        host.click(R.id.btn_search_result);
        host.waitFor(() -> host.shows("注意事项："), 5000);
        assertEquals("天生的一对", text(R.id.tv_comment));
        assertTrue(host.shows("白羊座属火象，射手座属火象，相生相合，相处自然。"));
        assertTrue(host.shows("多倾听对方。"));
        assertFalse(host.shows("share a natural ease"));
    }

    /** Arabic sends every section through the translation server before the list shows. */
    @Test
    public void arabicTranslatesSections() {
        Locale.setDefault(new Locale("ar"));
        user("female");
        match();
        assertTrue(host.shows("For Aries and Sagittarius closeness and harmony come easily."));
        assertEquals(View.GONE, host.find(R.id.fl_progressBar).getVisibility());
        assertTrue(Translator.instance.cache.keySet().stream().anyMatch(text -> text.contains("closeness and harmony")));
    }

    /** With the server down the reload view shows; reload fills the result once it is back. */
    @Test
    public void reloadAfterServerComesBack() throws Exception {
        user("female");
        Servers.running.get("horoscope.url").stop();
        try {
            match();
            assertTrue(host.find(R.id.llReload).isShown());
            assertFalse(host.find(R.id.llResult).isShown());
        } finally {
            Servers.running.get("horoscope.url").start();
        }
        host.click(R.id.tvReload);
        host.waitFor(() -> host.shows("Summary"), 5000);
        assertEquals("Perfect Couple", text(R.id.tv_comment));
    }
}
