/*
 * Callback telling a listener whether the network is now open.
 */
package com.me.topnews.interfaces;

public interface NetWorkStateChangeListener {

	void onNetWorkChanged(boolean isOpen);
}
