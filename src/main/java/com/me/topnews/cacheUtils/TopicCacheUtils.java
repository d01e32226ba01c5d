/*
 * Keeps a singleton pool of recommended-topic view holders built ahead of time for the current
 * activity. Holders are handed out oldest first, and a new one is built when the pool is empty.
 */
package com.me.topnews.cacheUtils;

import com.me.topnews.base.BaseActivity;
import com.me.topnews.fragment.main.RecomendGridViewItemHold;

import java.util.ArrayList;

public class TopicCacheUtils {
	private static TopicCacheUtils topicCacheUtils = null;
	private ArrayList<RecomendGridViewItemHold> RecomendViewList = null;    //推荐话题的缓存队列

	public ArrayList<RecomendGridViewItemHold> getRecomendViewList() {
		if (RecomendViewList == null) {
			RecomendViewList = new ArrayList<RecomendGridViewItemHold>();
		}
		return RecomendViewList;
	}

	public static TopicCacheUtils getInstance() {
		if (topicCacheUtils == null) {
			topicCacheUtils = new TopicCacheUtils();
		}
		return topicCacheUtils;
	}

	/**
	 * 提前缓存几个同时显示的话题View
	 * @param size 缓存的目标个数
     */
	public void initRecomendView(final int size) {
		// Posts one task per wanted slot, all at 50 ms on NewsCacheUtils' Handler. Each task adds
		// one holder only while the pool is below size, so with size 4 and a pool of 1, three
		// tasks add and the fourth does nothing.
		if (getRecomendViewList().size() < size) {
			for (int i = 0; i < size; i++) {  //请求足够个数
				NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						preInitRecomendView(size);
					}
				}, 50);  //预先缓存几个RecomendViewHold到内存
			}
		}
	}
	private void preInitRecomendView(int poolSize) {
		if (getRecomendViewList().size() < poolSize) {  //等于预留存
			RecomendGridViewItemHold hold = new RecomendGridViewItemHold(BaseActivity.getActivity());
			getRecomendViewList().add(hold);
		}
	}

	public RecomendGridViewItemHold getRecomendView() {
		if (getRecomendViewList() != null && getRecomendViewList().size() > 0) {
			return getRecomendViewList().remove(0);
		} else {
			return new RecomendGridViewItemHold(BaseActivity.getActivity());
		}
	}
}
