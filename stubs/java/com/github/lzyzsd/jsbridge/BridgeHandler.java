// Stand-in for JsBridge (com.github.lzyzsd:jsbridge), which no registry here serves. Written
// from the project's callers.
package com.github.lzyzsd.jsbridge;

/** Handles one named call from the page; function sends the reply back to it. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
