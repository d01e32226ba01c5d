package com.me.topnews.interfaces;

/**
 * 自定义下拉刷新控件的刷新状态监听
 */
public interface RefreshChangeListener {
	/**
	 * 开始刷新
	 */
	void startFresh();

	/**
	 * 结束刷新
	 */
	void finishedRefresh();
	/**
	 * 网络断开
	 */
	void disConnected();
}
