// Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge, not served by any registry): the handler for
// messages no other handler takes; on its own it drops them (the app subclasses it).
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
