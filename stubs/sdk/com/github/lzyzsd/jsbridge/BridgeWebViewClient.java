// Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge, not served by any registry). Bridge scheme of this
// stand-in: the page sends a message by navigating to "yy://" + encodeURIComponent(data), e.g.
// `location.href = "yy://" + encodeURIComponent(JSON.stringify({flg: 4, memberId: 7}))`; the client cancels that
// navigation and hands the decoded data to the web view's default handler. Other addresses load as usual.
package com.github.lzyzsd.jsbridge;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    static final String SCHEME = "yy://";

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(SCHEME)) {
            webView.deliver(Uri.decode(url.substring(SCHEME.length())));
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
