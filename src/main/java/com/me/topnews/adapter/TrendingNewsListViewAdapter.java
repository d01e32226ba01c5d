/*
 * Feeds a list view with news entries followed by one trailing loading row that the listener
 * supplies. getItemViewType sorts each position into a one-picture type, a three-picture type or
 * the loading type. getView uses that type either to reuse the holder kept in a recycled view's
 * tag or to build a fresh one through createViewWithViewType, then fills the holder with the entry
 * and returns its content view.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.util.ReUseUtils;
import com.me.topnews.util.Tools;

import java.util.List;

public class TrendingNewsListViewAdapter extends ReleaseReferenceBaseAdapter  {
	
	public int OnePicItem= MyNewsListViewAdapter.OnePicItem;
	public int ThreePicItem= MyNewsListViewAdapter.ThreePicItem;
	public int LoadingItem=2;
	
	private List<NewsEntity>list=null;
	private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener=null;
	private Context context =null;
	public TrendingNewsListViewAdapter(List<NewsEntity>list,MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {
		super();
		this.list = list;
		context=BaseActivity.getActivity();
		this.apaterListener=apaterListener;
	}

	@Override
	public int getCount() {
		
		// A null or empty list still reports one row, the loading row; a list of 5 reports 6, with
		// index 5 as the loading row.
		return list!=null&&list.size()>0 ? list.size() +1 :1 ;
	}

	@Override
	public NewsEntity getItem(int position) {
		
		return list.get(position);
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}
	@Override
	public int getItemViewType(int position) {
		
		// position == list.size() is the extra last row that getCount adds.
		if(list==null||list.size()==0||position==list.size()){
			return LoadingItem;
		}else{
			
			NewsEntity m=list.get(position);
			int type=MyNewsListViewAdapter.getDataType(m);
			// Data types above 3 are drawn with the three-picture layout.
			if(type>3){
				type=ThreePicItem;
			}
			return type;
		}
	}
	@Override
	public long getItemId(int position) {
		
		return 0;
	}
	public void MyLog(String msg){
		Tools.Info(this.getClass().getSimpleName(), msg);
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		BaseHolder holder;
		
		int type = getItemViewType(position);
		if(type==LoadingItem){
			return apaterListener.getLoadingView();
		}else{
			if(view!=null){
				holder=(BaseHolder)view.getTag();
				if(holder!=null){
					// A recycled view whose holder has a different type is not reused; a new
					// holder is built instead.
					if(holder.getHolderType()!=getItemViewType(position)){
						holder=createViewWithViewType(type);
						
						MyLog("view ==nul + position = "+position);
					}else{
						
						MyLog("view !=nul + position = "+position);
					}
				}else{
					holder=createViewWithViewType(type);
					
					MyLog("view ==nul + position = "+position);
				}
			}else{
				holder=createViewWithViewType(type);
				
				MyLog("view ==nul + position = "+position);
			}
			
			holder.setDate(getItem(position));
			view = holder.getContentView();
			return view;
		}
	}
	
	/**
	 * Any type other than the two picture types falls back to the one-picture holder. The holder
	 * is stored as the view's tag so that getView can find it when the view comes back for reuse.
	 */
	public BaseHolder<NewsEntity> createViewWithViewType(int type){
		BaseHolder<NewsEntity>holder;
		if(type==OnePicItem){
			holder=ReUseUtils.getBAseHold(OnePicItem);
		}else if(type==ThreePicItem){
			holder=ReUseUtils.getBAseHold(ThreePicItem);
		}else{
			holder=ReUseUtils.getBAseHold(OnePicItem);
		}
		View view = holder.getContentView();
		view.setTag(holder);
		return holder;
	}
	
	@Override
	public void onDestory() {
		
	}
}
