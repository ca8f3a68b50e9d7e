/*
 * Robolectric tests that start the web screen through a shared Host with an Intent carrying the
 * URL and title extras. They then check that the title is shown, which URL went into the WebView
 * and that JavaScript is on, or that without a URL no screen is left current.
 */
package com.dorridex.horoscope.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.candy.api.web.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private final Host host = new Host();

    /** H11: the page of the URL extra loads under the title extra, with JavaScript on. */
    @Test
    public void showsPageWithTitle() {
        host.start(new Intent(Host.app(), WebActivity.class)
                .putExtra("extra_web_url", "https://example.org/privacy").putExtra("extra_web_title", "Privacy policy"));
        assertTrue(host.shows("Privacy policy"));
        WebView web = (WebView) host.find(R.id.webview_help);
        // Robolectric's shadow records the last URL passed to the WebView for loading without
        // fetching it, so the address can be compared directly.
        assertEquals("https://example.org/privacy", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    /** Without a URL the screen closes at once. */
    @Test
    public void closesWithoutUrl() {
        host.start(new Intent(Host.app(), WebActivity.class).putExtra("extra_web_title", "Privacy policy"));
        // Only the title extra is given, so a null current screen means the activity finished
        // during start.
        assertNull(host.current());
    }
}
