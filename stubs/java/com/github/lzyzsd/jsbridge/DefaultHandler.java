// Stand-in for JsBridge (com.github.lzyzsd:jsbridge), which no registry here serves. Written
// from the project's callers.
package com.github.lzyzsd.jsbridge;

/** The handler for calls that name no registered handler: it replies with an empty answer. */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
