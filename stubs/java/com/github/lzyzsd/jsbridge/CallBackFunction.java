// Stand-in for JsBridge (com.github.lzyzsd:jsbridge), which no registry here serves. Written
// from the project's callers.
package com.github.lzyzsd.jsbridge;

/** Receives the reply to a call. */
public interface CallBackFunction {
    void onCallBack(String data);
}
