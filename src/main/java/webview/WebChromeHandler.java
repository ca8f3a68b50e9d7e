package webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.candy.api.web.WebActivity;

/**
 * Shows the page's loading progress in the web screen's progress bar, hidden once the page has
 * loaded.
 */
public final class WebChromeHandler extends WebChromeClient {
    public final WebActivity activity;

    public WebChromeHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
