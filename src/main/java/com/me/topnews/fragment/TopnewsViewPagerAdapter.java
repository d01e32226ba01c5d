/*
 * Backs an image banner that appears to loop without end. With more than one image it reports
 * Integer.MAX_VALUE pages, and each page shows the image at position modulo the list size. Each
 * page inflates its own view, loads the image, and stores a NewsEntity copy of the image's news in
 * a ViewHolder tag. Every page's image gets the same touch listener.
 */
package com.me.topnews.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldavex.norvano.R;
import com.me.topnews.bean.ImageNewsEntity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class TopnewsViewPagerAdapter extends PagerAdapter {
	private Context context;
	private String TAG = "TopnewsViewPagerAdapter";
	private List<ImageNewsEntity> imageIdList;

	private TopNewsImageLoader imageLoader;
	DisplayImageOptions options;
	private View.OnTouchListener touchListener;
	private int size;

	LayoutInflater inflater = null;

	/**
	 * An Activity argument selects this constructor by overload resolution and uses the large feed
	 * image options; other contexts use the normal options.
	 */
	public TopnewsViewPagerAdapter(Activity context,
								   List<ImageNewsEntity> imageIdList, View.OnTouchListener lister) {
		this.context = context;
		this.imageIdList = imageIdList;
		touchListener = lister;
		imageLoader = TopNewsImageLoader.getInstance(context);
		options = ImageLoaderOptions.get_LOCAL_FEED_Large_OPTION();
		size = imageIdList.size();
		inflater = LayoutInflater.from(context);
	}

	public TopnewsViewPagerAdapter(Context context,List<ImageNewsEntity> imageIdList, View.OnTouchListener lister) {
		this.context = context;
		this.imageIdList = imageIdList;
		touchListener = lister;
		imageLoader = TopNewsImageLoader.getInstance(context);
		options = ImageLoaderOptions.NORMAL_OPTION;
		size = imageIdList.size();
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The size is read again on each call, so position % size follows the current list. With 3
		// images, page 7 shows image 1; an empty list gives 0 pages, and a single image gives 1
		// page and no looping.
		size = imageIdList.size();
		return size ==1 ? 1 : (imageIdList.size() == 0 ? 0 : Integer.MAX_VALUE);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;
		try {
			ViewHolder holder = new ViewHolder();
			view = inflater.inflate(R.layout.layout_top_news_image, null);
			holder.imageView = view.findViewById(R.id.top_news_imageview);
			holder.imageView.setOnTouchListener(touchListener);
			// Setting even an empty click listener marks the view as clickable.
			holder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setTag(holder);
			imageLoader.displayImage(imageIdList.get( position % size ).ImageUrl, holder.imageView,options);
			holder.newsEntity = setNewsEntuty(imageIdList.get( position % size ));
			Tools.debugger(TAG,imageIdList.get( position % size).ChannelId+":"+position+":"+imageIdList.size());
			container.addView(view);
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG,"instantiateItem Exception:"+e.toString());
			// If inflating or loading fails, null is returned and no view is added.
			view = null;
		}
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public class ViewHolder{
		public ImageView imageView;
		public NewsEntity newsEntity;
	}

	/**
	 * Copies six fields of the image entry into a new NewsEntity; a failure is printed and leaves
	 * the fields copied so far.
	 */
	private NewsEntity setNewsEntuty(ImageNewsEntity imageNewsEntity){
		NewsEntity newsEntity = new NewsEntity();
		try {
			newsEntity.NewsTitle = imageNewsEntity.NewsTitle;
			newsEntity.NewsUrl = imageNewsEntity.NewsUrl;
			newsEntity.NewsId = imageNewsEntity.NewsId;
			newsEntity.NewsSource = imageNewsEntity.NewsSource;
			newsEntity.PublishTime = imageNewsEntity.PublishTime;
			newsEntity.ChannelId = imageNewsEntity.ChannelId;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newsEntity;
	}

}
