/*
 * Abstract base for a header placed above a topic's post list. It holds the topic id and detail
 * bean and builds its root view lazily through initView. setData stores the bean, builds the view
 * once if needed, then calls frefreshView. attachListView adds the same view as a list header.
 * getListData needs a callback set first, then hands the request to the subclass; results come
 * back through DataBack on refresh or LoadBack on load.
 */
package com.me.topnews.adapter.holder;

import android.widget.ListView;
import android.widget.RelativeLayout;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.me.topnews.bean.topic.TopicDetailBean;
import com.me.topnews.bean.topic.TopicItemBean;
import com.me.topnews.interfaces.HttpState;

import java.util.ArrayList;

public abstract class TopicNgobroalBaseHeader {
	public int topictypedetailid = 0;
	public TopicDetailBean bean = null;
	
	TopicNgobroalBaseHeader (int topictypedetailid){
		this.topictypedetailid = topictypedetailid;
	}
	
	// 1.下拉刷新 上拉加载 需要子帖子信息
	// 2.子帖子还需要区分置顶
	// 3.子类头部需要动态添加到ListView之前
	
	public RelativeLayout rootView = null;
	
	public abstract void addBean(TopicItemBean bean);
	public abstract void remove(int id);
	public abstract void setFollwAndCommentData(int concern, int comment);
	
	public abstract void ondestory();

	public abstract float getBackGroundHeight();
	
	/** 获取数据的callback， 刷新或者加载 */
	public getDataCallBack getDataCallBack = null;
	
	public void setGetDataCallBack(getDataCallBack getDataCallBack ){
		this.getDataCallBack = getDataCallBack ;
	}
	
	/**
	 * 获取最大帖子的Id 
	 * */
	public abstract void getMaxPostingId();
	
	/**
	 * Throws if setGetDataCallBack was not called first with a non-null callback, because
	 * subclasses report their results only through getDataCallBack.
	 */
	public void getListData( int topictypedetailid, int ngobroaltypedetailid, int maxTopicPostingId, int isupquery) {
		if (getDataCallBack == null) {
			throw new RuntimeException("getDataCallBack 不能为空！！！！！");
		}
		getListDataReal(topictypedetailid, ngobroaltypedetailid, maxTopicPostingId, isupquery);
	}

	/**
	 * initView runs once; the first call from either this method or attachListView builds
	 * rootView, and later calls reuse it.
	 */
	public void setData(TopicDetailBean bean,ListView listView) {
		this.bean = bean;
		if (rootView == null) {
			rootView = initView();
		}
		frefreshView(listView);
	}

	/** 添加 HeaderView */
	public void attachListView(RefreshingXListView listView) {
		if (rootView == null) {
			rootView = initView();
		}
		// When initView returns null, no header is added.
		if (rootView != null)
			listView.addHeaderView(rootView);
	}

	protected abstract void frefreshView(ListView listView);

	protected abstract void getListDataReal(int topictypedetailid, int ngobroaltypedetailid, int maxTopicPostingId, int isupquery);

	protected abstract RelativeLayout initView();
	
	/**
	 * DataBack answers a refresh and LoadBack answers a load of more items. T is the item type
	 * placed in the list.
	 */
	public interface getDataCallBack<T> 
	{
		/** 刷新数据回调  */
		void DataBack(HttpState httpState, ArrayList<T> date);
		
		/** 加载数据回调  */
		void LoadBack(HttpState httpState, ArrayList<T> date);

		void onItemCLick(int nbapostingtype);
	}
}
