// Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge, not served by any registry): a reply to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
