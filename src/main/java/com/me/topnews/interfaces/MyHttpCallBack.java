/*
 * Generic callback delivering an HttpState together with one result of type T.
 */
package com.me.topnews.interfaces;

public interface MyHttpCallBack<T> {
    public void CallBack(HttpState state, T t);
}
