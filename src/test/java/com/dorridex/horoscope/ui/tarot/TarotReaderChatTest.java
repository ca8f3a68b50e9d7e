/*
 * Covers the tarot reader chat for a registered user. A premium user lays out the spread through
 * TarotReadingTest, opens all three cards and goes from deep reading to the reader list and the
 * chat. There the drawn cards, an automatic question and an answer to a typed message appear. The
 * other tests open the reader list and the chat directly, checking the list's toolbar and the
 * store prompt a free user gets instead of input.
 */
package com.dorridex.horoscope.ui.tarot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;
import com.dorridex.horoscope.store.StoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.billing.BillingManager;
import app.im.ChatService;

@RunWith(RobolectricTestRunner.class)
public class TarotReaderChatTest {
    private final Host host = new Host();

    @Before
    public void registeredUser() {
        Host.registeredUser();
    }

    /** H9: a premium user reads the three cards, asks a reader and gets an answer. */
    @Test
    public void premiumChatsWithReader() {
        TarotReadingTest.spread(host);
        // After the billing setup's restore, which finds no purchase.
        BillingManager.getInstance().vipActive = true;
        // Each card is opened and left with back; deep reading is tapped only after all three.
        for (int card : new int[]{R.id.card_start, R.id.card_center, R.id.card_end}) {
            host.click(card);
            host.back();
        }
        host.click(R.id.btn_deep_reading);
        assertTrue(host.current() instanceof TarotReaderListActivity);
        host.tap(Host.app().getString(R.string.online));
        assertTrue(host.current() instanceof TarotReaderChatActivity);
        // The chat opens with the drawn cards as context: the first as past, the third as future.
        String[] cards = TarotReadingTest.drawn();
        assertTrue(host.shows("Past: " + cards[0]));
        assertTrue(host.shows("Future: " + cards[2]));
        // The reader's automatic love question appears after a delay, so 2.5 s pass before it is
        // checked.
        host.settle(2500);
        assertTrue(host.shows(Host.app().getString(R.string.online_reader_robot_problem_love)));

        assertTrue(host.find(R.id.group_input).isShown());
        host.type(R.id.et_input, "Will we meet again?");
        host.click(R.id.btn_send);
        // The expected reply is ChatService.answer for the same question and may arrive later,
        // hence the wait of up to 3 s.
        host.waitFor(() -> host.shows(ChatService.answer("Will we meet again?")), 3000);
        assertTrue(host.shows(ChatService.answer("Will we meet again?")));
    }

    /** The reader list's title is light on its dark bar, and its back control shows and closes the list. */
    @Test
    public void readerListTitleReadableAndBackShows() {
        host.start(new Intent(Host.app(), TarotReaderListActivity.class).putExtra("channel", "love"));
        ViewGroup toolbar = (ViewGroup) host.find(R.id.toolbar);
        // Every toolbar TextView needs luminance above 0.5 to read on the dark bar. Pressing the
        // ImageButton, the back control, must finish the list and leave no current activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                assertTrue(Color.luminance(((TextView) toolbar.getChildAt(i)).getCurrentTextColor()) > 0.5f);
            } else if (toolbar.getChildAt(i) instanceof ImageButton) {
                host.press(toolbar.getChildAt(i));
            }
        }
        assertNull(host.current());
    }

    /** Without premium the input is replaced by the store prompt. */
    @Test
    public void freeUserGetsStorePrompt() {
        TarotReadingTest.spread(host);
        // The chat is started directly with a channel and reader name. Without premium the input
        // group stays hidden, and the limit view in its place leads to the store.
        host.start(new Intent(Host.app(), TarotReaderChatActivity.class).putExtra("channel", "love").putExtra("name", "Reader1"));
        assertFalse(host.find(R.id.group_input).isShown());
        host.click(R.id.group_input_limit);
        assertTrue(host.current() instanceof StoreActivity);
    }
}
