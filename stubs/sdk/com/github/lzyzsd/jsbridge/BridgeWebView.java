// Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge, not served by any registry): a WebView holding the
// default handler that BridgeWebViewClient hands the page's messages to. A reply (CallBackFunction.onCallBack)
// is passed to the page as `window.onBridgeResponse(data)` when the page defines that function.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Hands one message from the page to the default handler. */
    void deliver(String data) {
        if (defaultHandler == null) {
            return;
        }
        defaultHandler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String response) {
                loadUrl("javascript:window.onBridgeResponse && window.onBridgeResponse("
                        + JSONObject.quote(response == null ? "" : response) + ");");
            }
        });
    }
}
