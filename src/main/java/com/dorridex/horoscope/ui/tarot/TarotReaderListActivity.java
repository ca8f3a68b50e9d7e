/*
 * Shows a two-column grid of tarot readers, picked by the "channel" extra, and opens a chat screen
 * when an online reader is tapped. initViews fills readers once and hands the list and channel to
 * the adapter. The adapter's click listener turns a grid position back into a reader, and forwards
 * the same channel and the reader's name. Around this, a banner ad is loaded in onCreate unless
 * the user is premium. Its auto-refresh is stopped in onPause, restarted in onResume, and the view
 * is destroyed and released in onDestroy.
 */
package com.dorridex.horoscope.ui.tarot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.dorridex.faceart.R;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import app.ads2.HoroscopeApp;
import app.tarot.TarotReader;
import horoscope.ui2.TarotReaderAdapter;
import recycler.AdapterListeners;
import base.BaseActivity;

public class TarotReaderListActivity extends BaseActivity {
    public MaxAdView adView;
    /**
     * Filled once by initViews and shared with the adapter, so it stays empty when the channel
     * matches none of the four known values.
     */
    public ArrayList<TarotReader> readers = new ArrayList<>();

    @Override
    public final boolean shouldShowAd() {
        // Always answers no to the base class's ad check; the banner on this screen is driven by
        // adView in the lifecycle methods instead.
        return false;
    }

    @Override
    public final void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setTitle(R.string.title_tarot_reader_list);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // May be null when the extra is absent; the constant-first equals calls below then simply
        // fail, leaving an empty grid.
        final String channel = getIntent().getStringExtra("channel");
        if ("love".equals(channel)) {
            readers.add(TarotReader.Reader1);
            readers.add(TarotReader.Reader2);
            readers.add(TarotReader.Reader3);
            readers.add(TarotReader.Reader4);
            readers.add(TarotReader.Reader5);
            readers.add(TarotReader.Reader6);
        } else if ("career".equals(channel)) {
            readers.add(TarotReader.Reader7);
            readers.add(TarotReader.Reader8);
            readers.add(TarotReader.Reader9);
            readers.add(TarotReader.Reader10);
            readers.add(TarotReader.Reader11);
            readers.add(TarotReader.Reader12);
        } else if ("wealth".equals(channel)) {
            readers.add(TarotReader.Reader13);
            readers.add(TarotReader.Reader14);
            readers.add(TarotReader.Reader15);
            readers.add(TarotReader.Reader16);
            readers.add(TarotReader.Reader17);
            readers.add(TarotReader.Reader18);
        } else if ("health".equals(channel)) {
            readers.add(TarotReader.Reader19);
            readers.add(TarotReader.Reader20);
            readers.add(TarotReader.Reader21);
            readers.add(TarotReader.Reader22);
            readers.add(TarotReader.Reader23);
            readers.add(TarotReader.Reader24);
            readers.add(TarotReader.Reader25);
        }

        // The adapter also receives the channel, and the click listener below captures the same
        // final value to pass on.
        final TarotReaderAdapter adapter = new TarotReaderAdapter(channel, readers);
        recyclerView.setAdapter(adapter);
        adapter.listener = new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps that map to no reader, or to a reader whose online flag is false, do
                // nothing.
                TarotReader reader = (TarotReader)adapter.getItem(position);
                if (reader == null) return;
                if (!reader.online) return;
                String name = reader.name();
                // The chat screen gets the same channel plus the reader's name() string, which is
                // how it knows whom to show.
                Intent intent = new Intent(TarotReaderListActivity.this, TarotReaderChatActivity.class);
                intent.putExtra("channel", channel);
                intent.putExtra("name", name);
                startActivity(TarotReaderListActivity.this, intent);
            }
        };
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tarot_reader_list;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById can only find the banner once the content view exists, so this lookup
        // follows super.onCreate.
        adView = findViewById(R.id.maxAdView);
        // Premium users never trigger a load; the view itself stays in the layout until onResume
        // hides it.
        if (!HoroscopeApp.instance.isPremium()) {
            adView.loadAd();
        }
    }

    @Override
    public final void onDestroy() {
        // The null check and the reset to null make a second destroy harmless.
        if (adView != null) {
            SpecialsBridge.maxAdViewDestroy(adView);
            adView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Refresh is stopped only for a visible banner, matching onResume, which starts it only in
        // that case.
        if (adView.getVisibility() == View.VISIBLE) {
            adView.stopAutoRefresh();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If the user became premium after the banner loaded, it is hidden here, and the check
        // that follows then skips restarting refresh.
        if (HoroscopeApp.instance.isPremium() && adView.getVisibility() == View.VISIBLE) {
            adView.setVisibility(View.GONE);
        }
        if (adView.getVisibility() == View.VISIBLE) {
            adView.startAutoRefresh();
        }

    }
}
