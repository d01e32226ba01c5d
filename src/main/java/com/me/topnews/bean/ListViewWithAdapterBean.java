/*
 * Builds a pull-to-refresh list view bound to a news adapter marked with a caller-given tag, and
 * can detach that list from whatever ViewGroup currently holds it.
 */
package com.me.topnews.bean;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.app.AppApplication;

public class ListViewWithAdapterBean 
{
	public RefreshingXListView listView = null;
	public MyNewsListViewAdapter adapter = null;
	private FrameLayout RootView = null;
	
	public ListViewWithAdapterBean(int tag)
	{
		init(tag);
	}
	
	public void init(int tag)
	{
		listView = new RefreshingXListView(AppApplication.getApp());
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		adapter = new MyNewsListViewAdapter();	
		adapter.adapterTag = tag;
		listView.setAdapter(adapter);
	}
	
	public void initAllData()
	{
		listView.setOnItemClickListener(null);
		listView.setXListViewListener(null);
	}
	
	public void reset()
	{
		// An Android view accepts only one parent, so detaching here lets this listView be added
		// to another container; a list with no parent is left alone.
		if(listView != null){
			ViewGroup parent = (ViewGroup) listView.getParent();
			if(parent != null){
				parent.removeView(listView);	
			}
		}
		
	}
	
	
}
