/*
 * Shows one web page in a WebView under a toolbar, taking the address and an optional title from
 * the launching intent's extras. onCreate sets up the toolbar, finishes at once when there is no
 * address, and otherwise configures and loads the WebView. The back key walks the page history
 * before leaving, the up arrow closes the screen, and onDestroy tears the WebView down.
 */
package io.candy.api.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorridex.faceart.R;

import webview.WebPageClient;
import webview.WebChromeHandler;

public class WebActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    public WebView webView;
    public ProgressBar progressBar;
    public String title, url;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title = getIntent().getStringExtra("extra_web_title");
        url = getIntent().getStringExtra("extra_web_url");
        // With no address the activity finishes before the WebView is looked up, so webView stays
        // null; onDestroy checks for that case.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(title);
        } else {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.webview_help);
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        // Wide viewport plus overview mode zoom the page out to fit the screen width; zoom is by
        // pinch only, since the built-in on-screen controls are hidden below.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebPageClient());
        webView.setWebChromeClient(new WebChromeHandler(this));
        webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // Blank the page and drop its history, then detach the view from its parent before
            // destroy is called on it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back steps through the page history first; only when there is none does the default
        // handling close the activity.
        if (i == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        // The home item is the up arrow enabled in onCreate.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
