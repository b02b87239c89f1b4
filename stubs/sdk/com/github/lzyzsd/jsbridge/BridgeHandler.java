// Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge, not served by any registry): handles a message
// the page sent; `function` passes a reply back to the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
