/*
 * Supplies the pages of a header image carousel: each page is an ImageView showing one
 * ImageNewsEntity's picture through the shared TopNewsImageLoader, with the caller's touch and
 * click listeners attached. In the default infinite-loop mode the pager is told there are
 * Integer.MAX_VALUE pages and each page index is wrapped onto the list by modulo, so swiping never
 * reaches an end. Recycled views carry a ViewHolder as their tag, and the holder also keeps a
 * NewsEntity built from the entry shown.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.me.topnews.bean.ImageNewsEntity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class MyNewsFragmentListViewHeaderViewPagerAdapter extends RecyclingPagerAdapter {
	private	List<ImageNewsEntity>	imageIdList ;
	private  	Context				context;
	/**
	 * Starts true in the constructor; when setInfiniteLoop turns it off, getCount reports the real
	 * list length and getPosition stops wrapping.
	 */
	private  	boolean 			isInfiniteLoop;
	private View.OnTouchListener touchListener=null;
	private	View.OnClickListener	clickListener=null;
	
	private TopNewsImageLoader		imageLoader ;
	private int 					size ;
	private String TAG = "MyNewsFragmentListViewHeaderViewPagerAdapter";
	DisplayImageOptions				options;
	
	public MyNewsFragmentListViewHeaderViewPagerAdapter(
			Context context, List<ImageNewsEntity> imageIdList,
			View.OnTouchListener touchListener,View.OnClickListener clickListener )
	{
		this.context = context;
		this.imageIdList = imageIdList;
		this.isInfiniteLoop = true;
		
		this.touchListener=touchListener;
		this.clickListener=clickListener;
		
		imageLoader	= TopNewsImageLoader.getInstance(context);
		options = ImageLoaderOptions.NORMAL_OPTION;
		
		// This is taken once, as the list length, and every page index is wrapped by it.
		// For example, 4 images give size 4, and page 7 maps to entry 3.
		size = imageIdList.size();
	}

	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
	}

	/**
	 * get really position
	 * 
	 * @param position
	 * @return
	 */
	private int getPosition(int position) {
		// With size 4, position 9 gives 1; with looping off the index is returned as is.
		return isInfiniteLoop ? position % size : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		try {
			ViewHolder holder;
			// Only a new ImageView gets the listeners; a recycled one already has them and gives
			// back its holder from the tag.
			if (view == null) {
				holder = new ViewHolder();
				view = new ImageView(context);
				holder.imageView = (ImageView) view;
				holder.imageView.setOnTouchListener(touchListener);
				holder.imageView.setOnClickListener(clickListener);
				
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			
			// With an empty list size is 0, so this modulo throws ArithmeticException and the
			// catch block returns a bare ImageView.
			imageLoader.displayImage(imageIdList.get(position%size).ImageUrl, holder.imageView,options);
			holder.newsEntity = setNewsEntuty(imageIdList.get(position%size));

			Tools.debugger(TAG,
					imageIdList.get(getPosition(position%size)).ChannelId+":"+position+":"+imageIdList.size());
		} catch (Exception e) {
			// Any failure while binding leaves this page as a view without its image bound.
			e.printStackTrace();
			if (view == null) {
				view = new ImageView(context);
			}
			Tools.debugger(TAG,"Exception:"+e.toString());
		}
		return view;
	}
	
	/**
	 * Copies title, URL, id, source, publish time and channel from the image entry into a new
	 * NewsEntity that is replaced on every rebind.
	 */
	private NewsEntity	setNewsEntuty(ImageNewsEntity imageNewsEntity){
		NewsEntity	newsDetail =new NewsEntity();
		try {
			

			newsDetail.NewsTitle 		= 	imageNewsEntity.NewsTitle;
			newsDetail.NewsUrl 			= 	imageNewsEntity.NewsUrl;
			newsDetail.NewsId 			= 	imageNewsEntity.NewsId;
			newsDetail.NewsSource 		= 	imageNewsEntity.NewsSource;
			newsDetail.PublishTime 		= 	imageNewsEntity.PublishTime;
			newsDetail.ChannelId 		= 	imageNewsEntity.ChannelId;

			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return newsDetail;
	}

	/**
	 * Stored as each page view's tag, so a recycled view gives back its ImageView and whoever
	 * receives the view can read the news entry last bound to it.
	 */
	public static class ViewHolder {

		public ImageView 	imageView;
		public NewsEntity  newsEntity;
	}

	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	/**
	 * Returns this so it can be chained; getView already wraps with size, so turning looping off
	 * changes only getCount and getPosition.
	 */
	public MyNewsFragmentListViewHeaderViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}
}
