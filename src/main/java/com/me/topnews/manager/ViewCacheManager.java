/*
 * Keeps one lazily created shared instance in a public static field; the constructor calls init,
 * whose body is empty, so instances hold no state.
 */
package com.me.topnews.manager;

public class ViewCacheManager {

	public static ViewCacheManager	viewCacheManager	= null;

	public static ViewCacheManager getInstance() {
		if (viewCacheManager == null) {
			viewCacheManager = new ViewCacheManager();
		}
		return viewCacheManager;
	}

	public ViewCacheManager() {
		super();
		init();
	}

	private void init(){

	}

}
