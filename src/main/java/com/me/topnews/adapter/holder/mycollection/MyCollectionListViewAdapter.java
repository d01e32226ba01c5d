/*
 * Feeds a ListView with saved favorite entries plus one extra row at the end, drawn by a loading
 * view that the listener set through setNewsListViewApaterListener supplies. getItemType chooses
 * the row kind, and getView either reuses a holder or builds one via createViewWithViewType. Each
 * holder is kept as the tag of its own content view, so a recycled convertView leads back to it.
 * The edit flag is pushed into every holder on each bind, so setEnableEditStatue takes effect when
 * rows are next drawn.
 */
package com.me.topnews.adapter.holder.mycollection;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.util.Tools;

import java.util.List;

public class MyCollectionListViewAdapter extends BaseAdapter  {
	private   Context context=null;
	private   List<FavoriteEntity> list=null;
	private String TAG="MyNewsListViewAdapter";
	/**
	 * Row kinds are 0, 1 and 2, and getViewTypeCount returns 3 to match; the list view requires
	 * every type to stay below that count.
	 */
	public int NoPicItem=0;
	public int OnePicItem=NoPicItem+1;
	public int LoadingItem=OnePicItem+1;
	private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener;
	private boolean editState=false;
	public  MyCollectionListViewAdapter(Context context, List<FavoriteEntity> list) {
		super();
		this.context = context;
		this.list = list;

	}
	@Override
	public int getItemViewType(int position) {
		return getItemType(position);
	}

	/**
	 * 判断item类型
	 *
	 * @param position
	 * @return
	 */
	public int getItemType(int position) {
		int type = 0;
		// The last position is the extra row: with 4 favorites the count is 5 and position 4 is
		// the loading row. An entry with any of its three picture fields non-empty gets the
		// picture layout.
		if (position == getCount() - 1) {
			type = LoadingItem;
		} else {
			FavoriteEntity entity = list.get(position);
			if (!(TextUtils.isEmpty(entity.Pic1)&&  TextUtils.isEmpty(entity.Pic2) && TextUtils.isEmpty(entity.Pic3)) ) {
				type = OnePicItem;
			} else {
				type = NoPicItem;
			}
		}


		return type;
	}

	/**
	 * ****************************************************
	 * Item的不同类型
	 * ****************************************************
	 *
	 * @return
	 */
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getCount() {

		// A null or empty list gives 0 rows, so no lone loading row is shown.
		return list == null||list==null||list.size()==0 ? 0 : list.size() + 1;

	}

	@Override
	public FavoriteEntity getItem(int position) {
		FavoriteEntity result = null;

		// The extra last row has no entry behind it, so it returns null.
		if (position == getCount() - 1) {
			result = null;

		} else {
			result = list.get(position);
		}

		return result;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		int type = getItemType(position);
		if (type == LoadingItem) {
			view= apaterListener.getLoadingView();

		} else {
			// 拿我们类型处理
			// 实际的类
			BaseHolder<FavoriteEntity> viewhodler = null;
			if(convertView!=null){
				BaseHolder holder=(BaseHolder)convertView.getTag();
				if(holder!=null){
					// A recycled view of the other row kind can't be rebound, so a new holder is
					// built instead.
					if(holder.getHolderType() != type){
						viewhodler= createViewWithViewType(type);
					}else{
						MyLog("item reuse!!");
						viewhodler=holder;
					}
				}else{
					viewhodler= createViewWithViewType(type);
				}
			}else{
				viewhodler= createViewWithViewType(type);
			}

			viewhodler.setEditVisibale(editState);
			viewhodler.setDate( list.get(position));
			view=viewhodler.getContentView();

		}
		return view;
	}
	public void MyLog(String strlog) {
		Tools.Info(getClass().getSimpleName(), strlog);
	}
	
	public void setNewsListViewApaterListener(MyNewsListViewAdapter.NewsListViewApaterListener apaterListener){
		this.apaterListener=apaterListener;
		
	}


	public BaseHolder<FavoriteEntity> createViewWithViewType(int type) {
		MyLog("create item!!!!");
		BaseHolder<FavoriteEntity> viewHoler=null;
		if(type==NoPicItem){
			viewHoler=new CollectionNoPictrueHolder(context);
		}else{
			// Any type other than NoPicItem gets the picture holder; getView never passes
			// LoadingItem here.
			viewHoler=new CollectionOnePictrueHolder(context);
		}

		View view=viewHoler.getContentView();
		view.setTag(viewHoler);
		return viewHoler;
	}
	public void setEnableEditStatue(boolean isEnable){
		this.editState=isEnable;
	}


}
