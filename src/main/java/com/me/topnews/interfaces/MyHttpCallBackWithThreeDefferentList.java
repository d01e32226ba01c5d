package com.me.topnews.interfaces;

/**
 * Three independently typed results arrive in one call with one state.
 */
public interface MyHttpCallBackWithThreeDefferentList<T1, T2, T3> {
    /**
     * 段子，趣图，八卦，分类列表和从服务器获得的三个参数的回调
     * @param state
     * @param t1
     * @param t2
     * @param t3
     */
    public void CallBack(HttpState state, T1 t1, T2 t2, T3 t3);
}
