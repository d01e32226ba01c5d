/*
 * Callback delivering an HttpState, an untyped result and an int lastId.
 */
package com.me.topnews.interfaces;

public interface MyHttpCallBackWithType {
    public void CallBack(HttpState state, Object t, int lastId);
}
