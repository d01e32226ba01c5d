/*
 * Backs a gallery list of GalleryEntity rows, with a trailing footer row whose view comes from a
 * HumorListViewApaterListener. Normal rows are GalleryViewHolder instances built by
 * createViewWithViewType and reused through the content view's tag. Binding passes each entity and
 * the context, cast to Activity, to the holder. onDestory drops the listener, context and list so
 * the adapter holds no references after teardown.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.holder.GalleryViewHolder;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.GalleryEntity;
import com.me.topnews.util.Tools;

import java.util.List;

public class MyGalleryListViewAdapter extends ReleaseReferenceBaseAdapter {
	/**
	 * Must be an Activity by the time rows are bound, since getView casts it.
	 */
	private Context context =null;
	private List<GalleryEntity>   list=null;
	private String TAG="MyGalleryListViewAdapter";
	public int NormalItem=1;
	public int LoadingItem=0;
	private int  count=0;
	private boolean isUp=false;
	LayoutInflater inflater =null;
	Animation animation;
	private  HumorListViewApaterListener apaterListener=null;;
	public MyGalleryListViewAdapter() {
		super();
	}

	public MyGalleryListViewAdapter(Context context) {
		super();
		this.context = context;
	}
	
	public MyGalleryListViewAdapter(Context context, List<GalleryEntity> list) {
		super();
		this.context = context;
		this.list = list;
	}

	
	public MyGalleryListViewAdapter(Context context,List<GalleryEntity> list,HumorListViewApaterListener apaterListener) {
	super();
	this.context = context;
	this.list = list;
	this.apaterListener=apaterListener;
}
	
	@Override
	public void onDestory() {
		if (apaterListener != null){
			apaterListener = null;
		}
		if (this.context != null){
			this.context = null;
		}
		// Clears the very list object the adapter was given, so any other code sharing that list
		// sees it emptied too.
		if (this.list != null){
			this.list.clear();
			this.list = null;
		}
	}
	
public void setDataAndHumorListViewApaterListener(Context context,List<GalleryEntity> list,HumorListViewApaterListener apaterListener){
		
		this.context = context;
		this.list = list;
		this.apaterListener=apaterListener;
		
		}
	public  void setHumorListViewApaterListener(HumorListViewApaterListener apaterListener){
		this.apaterListener=apaterListener;
	}
	// An empty list still shows the loading row; otherwise one extra row at the end
	@Override
	public int getCount() {
		// For example, an empty list gives 1 row, the footer at position 0, and 3 entities give 4
		// rows with the footer at position 3.
		return null==list?0:list.size()==0?1:list.size()+1;
	}

	@Override
	public int getItemViewType(int position) {
		return getItemType(position);
	}
	
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	@Override
	public void notifyDataSetChanged() {
		Tools.Info(TAG, "notifyDataSetChanged");
		super.notifyDataSetChanged();
	}

	@Override
	public GalleryEntity getItem(int position) {
		// The last position is the footer and has no entity, so null is returned there.
		return position == getCount()-1?null:list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public int getItemType(int position) {
		if (position == getCount()-1){
			return LoadingItem;
		}else {
			return NormalItem;
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A null or empty list goes straight to the footer view; otherwise the last position is
		// the footer and the other positions bind a GalleryViewHolder, reusing a recycled one only
		// when its holder type matches.
		if(null!=list && list.size()!=0)
		{
		int itemType = getItemType(position);
		if (itemType == LoadingItem){
            return apaterListener.getLoadingView();
        } else {
        	GalleryViewHolder holder = null;
    		if (convertView != null){
    			GalleryViewHolder baseHolder = (GalleryViewHolder)convertView.getTag();
    			if (baseHolder != null){
    				if (baseHolder.getHolderType() != getItemViewType(position)){
    					baseHolder = createViewWithViewType(itemType);
    				}else {
    					MyLog("item!=null tag2.getHolderType() == getItemViewType(position)");
    				}
    				holder = baseHolder;
    			}else {
    				holder = createViewWithViewType(itemType);
    			}
    		}else {
    			holder = createViewWithViewType(itemType);
    		}
    		holder.setDateAndActivity(list.get(position), (Activity)context);
    		return holder.getContentView();
        }
		}
		else
		{
			return apaterListener.getLoadingView();
		}
	}

	
	public GalleryViewHolder createViewWithViewType(int holderType) {
		MyLog("createViewWithViewType holderType="+holderType);
		// Each clickable child is tagged with its holder so a listener can reach the holder from
		// the clicked view; the animation field is reloaded on every creation.
		GalleryViewHolder baseHolder = new GalleryViewHolder(context);
		View contentView = baseHolder.getContentView();
		animation=AnimationUtils.loadAnimation(context,R.anim.item_down_one);
		baseHolder.tv_downcount.setTag(baseHolder);
		baseHolder.tv_upcount.setTag(baseHolder);
		baseHolder.tv_commentcount.setTag(baseHolder);
		baseHolder.imageview.setTag(baseHolder);
		contentView.setTag(baseHolder);
		return baseHolder;
	}
	
	private void imageBrower(int position,String [] urls){
		
	}
	/**
	 * Scales from full size to the given factor around the view's centre; for example 1.2f and 200
	 * grow the view to 120% over 200 ms.
	 */
	public static Animation getScaleAnimation(float scale, long duration) {
        Animation animation = new ScaleAnimation(1.0f, scale, 1.0f, scale,Animation.RELATIVE_TO_SELF, 0.5f,
    			Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);

        return animation;
    }
	
	public interface HumorListViewApaterListener{
		   View getLoadingView();
	}
	
	public void MyLog(String messgae){
		Tools.Info(TAG, messgae);
	}
}
