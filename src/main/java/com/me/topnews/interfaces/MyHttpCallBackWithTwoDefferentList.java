package com.me.topnews.interfaces;

/**
 * Two independently typed results arrive in one call with one state.
 */
public interface MyHttpCallBackWithTwoDefferentList<T1, T2> {
    /**
     * 通知公告和评论列表和从服务器获得的两个参数的回调
     * @param state
     * @param t1
     * @param t2
     */
    public void CallBack(HttpState state, T1 t1, T2 t2);
}
