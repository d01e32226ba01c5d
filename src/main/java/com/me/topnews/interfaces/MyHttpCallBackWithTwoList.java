package com.me.topnews.interfaces;

/**
 * Both results share the same type T.
 */
public interface MyHttpCallBackWithTwoList<T> {
    /**
     * 最热标签栏
     * @param state
     * @param t
     * @param t2
     */
    public void CallBack(HttpState state, T t, T t2);
}
