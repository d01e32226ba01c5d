/*
 * Pairs a pull-to-refresh list view with a humor list adapter, creating both on construction, and
 * offers a method that passes null to the list's two listener setters.
 */
package com.me.topnews.bean;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.me.topnews.adapter.MyHumorListViewAdapter;
import com.me.topnews.app.AppApplication;

public class HumorListViewWithAdapterBean {
	public RefreshingXListView listView = null;
	public MyHumorListViewAdapter adapter = null;
	
	public HumorListViewWithAdapterBean(){
		init();
	}
	
	public void init(){
		listView = new RefreshingXListView(AppApplication.getApp());
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		adapter = new MyHumorListViewAdapter();	
	}
	
	public void initAllData(){
		listView.setOnItemClickListener(null);
		listView.setXListViewListener(null);
	}

}
