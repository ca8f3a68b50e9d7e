/*
 * Checks that a registered user's launch goes from splash to home, where the three bottom tabs
 * show and hide the three fragments and the toolbar opens settings. The @Before method drives the
 * launch and keeps the resulting home activity for every test to inspect.
 */
package com.dorridex.horoscope.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Host host = new Host();
    private HomeActivity home;

    /** A registered user: the launcher's splash ends on home with the first tab shown. */
    @Before
    public void startAsRegisteredUser() {
        Host.registeredUser();
        host.launch();
        // The launcher has to show the splash first; after 5500 ms the cast below fails unless
        // home is current.
        assertTrue(host.current() instanceof SplashActivity);
        host.settle(5500);
        home = (HomeActivity) host.current();
    }

    @Test
    public void splashEndsOnHomeWithFirstTab() {
        assertFalse(home.firstFragment.isHidden());
        assertTrue(home.secondFragment.isHidden());
        assertTrue(home.thirdFragment.isHidden());
        assertTrue(home.findViewById(R.id.rl_beauty_analyze).isShown());
    }

    @Test
    public void tabsSwitchFragments() {
        host.click(R.id.navigation3);
        assertTrue(home.thirdFragment.isAdded());
        assertFalse(home.thirdFragment.isHidden());
        assertTrue(home.firstFragment.isHidden());
        // The labels stay readable on the horoscope tab's dark bar.
        TextView label = (TextView) ((ViewGroup) home.findViewById(R.id.navigation1)).getChildAt(1);
        assertTrue(Color.luminance(label.getCurrentTextColor()) > 0.15f);
        host.click(R.id.navigation2);
        assertFalse(home.secondFragment.isHidden());
        assertTrue(home.thirdFragment.isHidden());
        // currentFragment follows the last tab picked.
        assertEquals(home.secondFragment, home.currentFragment);
    }

    @Test
    public void settingsButtonOpensSettings() {
        host.click(R.id.toolbar_setting);
        assertTrue(host.current() instanceof SettingsActivity);
    }
}
