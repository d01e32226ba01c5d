/*
 * Callback delivering an HttpState, a result of type T1 and a value of type T2.
 */
package com.me.topnews.interfaces;

public interface MyHttpCallBackWithDataType<T1 ,T2> {
    public void CallBack(HttpState state, T1 t , T2 dataType);
}
