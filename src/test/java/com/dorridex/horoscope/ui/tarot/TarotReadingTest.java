package com.dorridex.horoscope.ui.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;
import com.dorridex.horoscope.Servers;
import com.dorridex.horoscope.api.TarotRepository;
import com.dorridex.horoscope.store.StoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import app.billing.BillingManager;
import prefs.PrefsHelper;
import server.TarotServer;

@RunWith(RobolectricTestRunner.class)
public class TarotReadingTest {
    private final Host host = new Host();

    @Before
    public void registeredUser() {
        Host.registeredUser();
    }

    /** The cards that the tarot server draws for this install's user today, for the love spread. */
    static String[] drawn() {
        int[] cards = TarotServer.draw(PrefsHelper.getString("uid"), "1");
        return new String[]{TarotServer.CARDS[cards[0]], TarotServer.CARDS[cards[1]], TarotServer.CARDS[cards[2]]};
    }

    /** A love reading fetched as the game screen fetches it, then the spread of three face-down cards. */
    static void spread(Host host) {
        TarotRepository.instance.loadTarot("1");
        host.waitFor(() -> TarotRepository.instance.tarotResponse != null, 5000);
        host.start(new Intent(Host.app(), TarotResultActivity.class).putExtra("channel", "love"));
    }

    /** H8: welcome, shuffle, three cards dragged to their slots, the spread, a locked card opened by a rewarded video. */
    @Test
    public void loveReadingWithVideoUnlock() {
        host.launch();
        host.settle(5500);
        host.start(new Intent(Host.app(), TarotWelcomeActivity.class).putExtra("channel", "love"));
        host.click(R.id.btn_start);
        host.waitFor(() -> host.current() instanceof TarotGameActivity, 10000);
        assertTrue(host.current() instanceof TarotGameActivity);
        ViewGroup fan = (ViewGroup) host.find(R.id.container);
        for (int target : new int[]{R.id.target_left, R.id.target_center, R.id.target_right}) {
            host.drag(((app.tarot.view.TarotFlipCardView) fan.getChildAt(11)).getCard(), host.find(target));
        }
        host.settle(1500);
        assertTrue(host.current() instanceof TarotManualOpenActivity);
        host.click(R.id.card_start);
        assertTrue(host.current() instanceof TarotResultActivity);

        host.click(R.id.card_start);
        assertTrue(host.current() instanceof UnlockActivity);
        host.click(R.id.ll_video_ad);
        host.settle(1000);
        assertTrue(host.current() instanceof TarotResultViewActivity);
        String[] cards = drawn();
        assertEquals(cards[0], ((TextView) host.find(R.id.tv_name)).getText().toString());
        assertTrue(host.shows(cards[0] + " in your past speaks of"));
        host.back();
        assertEquals(cards[0], ((TextView) host.find(R.id.tv_brand_start)).getText().toString());
        assertEquals(View.VISIBLE, host.find(R.id.focus_center).getVisibility());
    }

    /** A translation reply without sentences still answers each text of the reading, with "" as for an HTML page. */
    @Test
    public void translationWithoutSentencesStillAnswers() throws Exception {
        MockWebServer web = new MockWebServer();
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{}");
            }
        });
        web.start();
        System.setProperty("translate.url", web.url("/").toString());
        try {
            TarotRepository.instance.loadTarot("1");
            host.waitFor(() -> TarotRepository.instance.tarotResponse != null
                    && "".equals(TarotRepository.instance.tarotResponse.getMatrix().getCards().get(2).getTips()), 5000);
            assertEquals("", TarotRepository.instance.tarotResponse.getMatrix().getCards().get(2).getTips());
        } finally {
            System.setProperty("translate.url", Servers.running.get("translate.url").url());
            web.shutdown();
        }
    }

    /** Back during the shuffle leaves the reading: the game screen does not open later. */
    @Test
    public void backDuringShuffleOpensNoGame() {
        host.start(new Intent(Host.app(), TarotWelcomeActivity.class).putExtra("channel", "love"));
        host.click(R.id.btn_start);
        host.waitFor(() -> host.current() instanceof TarotAnimationActivity, 3000);
        host.back();
        host.settle(8000);
        assertEquals(null, host.current());
    }

    /** Without a network the welcome screen stays, with a toast. */
    @Test
    public void offlineStaysOnWelcome() {
        shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.start(new Intent(Host.app(), TarotWelcomeActivity.class).putExtra("channel", "love"));
        host.click(R.id.btn_start);
        assertTrue(host.current() instanceof TarotWelcomeActivity);
        assertEquals(Host.app().getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    /** A premium user's card opens at once, without the unlock screen. */
    @Test
    public void premiumOpensCardWithoutUnlock() {
        spread(host);
        // After the billing setup's restore, which finds no purchase.
        BillingManager.getInstance().vipActive = true;
        host.click(R.id.card_start);
        assertTrue(host.current() instanceof TarotResultViewActivity);
        assertEquals(drawn()[0], ((TextView) host.find(R.id.tv_name)).getText().toString());
    }

    /** Closing the unlock screen or going to the store leaves the card locked; later cards wait their turn. */
    @Test
    public void declinedUnlockKeepsCardLocked() {
        spread(host);
        host.click(R.id.card_center);
        assertTrue(host.current() instanceof TarotResultActivity);
        host.click(R.id.card_start);
        host.click(R.id.iv_dismiss);
        host.settle(1000);
        assertTrue(host.current() instanceof TarotResultActivity);
        host.click(R.id.card_start);
        host.click(R.id.ll_upgrade);
        assertTrue(host.current() instanceof StoreActivity);
        host.back();
        host.settle(1000);
        assertTrue(host.current() instanceof TarotResultActivity);
        assertEquals(View.GONE, host.find(R.id.ll_brand_start).getVisibility());
    }
}
