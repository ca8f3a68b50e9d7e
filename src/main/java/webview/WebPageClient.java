package webview;

import android.webkit.WebViewClient;

/**
 * Keeps every link the page opens inside the web view.
 */
public final class WebPageClient extends WebViewClient {
}
