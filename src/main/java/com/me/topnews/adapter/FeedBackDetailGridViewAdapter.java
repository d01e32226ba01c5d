/*
 * Fills a grid with images from a list of URLs and opens the tapped one in ImageShowActivity. The
 * constructor derives a cell width from the window width, and getImageSize turns the list size
 * into a cell size that getView applies when it inflates a cell. Each cell loads its URL through
 * TopNewsImageLoader with the small-picture option.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.daldavex.norvano.R;
import com.me.topnews.ImageShowActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.CGSize;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Random;

public class FeedBackDetailGridViewAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {
	private ArrayList<String> list = null;
	private Activity activity = null;
	private LayoutInflater layoutInflate = null;
	private TopNewsImageLoader imageLoader = null;
	private DisplayImageOptions imageLoaderOptions;
	private Random random;
	
	public FeedBackDetailGridViewAdapter(Activity activity,
			ArrayList<String> urlList) {
		super();
		this.activity = activity;
		this.list = urlList;
		imageLoader = TopNewsImageLoader.getInstance(activity);
		imageLoaderOptions = ImageLoaderOptions.NORMAL_OPTION;
		layoutInflate = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		random = new Random();
		// Three cells share the window width less 30 dp of gaps, each minus 20 dp; at 1080 px with
		// dip2px giving 90 and 60, (1080 - 90) / 3 - 60 = 270.
		Viewwidth = (SystemUtil.getWindowsWidth(activity)-DataTools.dip2px(activity,10*3))/3-
		DataTools.dip2px(AppApplication.getApp(),20);
	}

	/**
	 * Its initializer runs before the constructor body, so the width computed there is not
	 * overwritten by 0.
	 */
	private int Viewwidth = 0;
	@Override
	public int getCount() {
		// The URL list must not be null here.
		return list.size();
	}

	@Override
	public String getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String imgeUrl = getItem(position);
		FeedBackDetailGridViewHolder gridViewHolder = null;
		// The size is worked out on every call but applied only to newly inflated cells; recycled
		// cells keep the size they were first given.
		CGSize size=getImageSize();
		if (convertView != null) {
			gridViewHolder = (FeedBackDetailGridViewHolder) convertView.getTag();
		} else {
			gridViewHolder = new FeedBackDetailGridViewHolder();
			convertView = layoutInflate.inflate(R.layout.topic_detail_listview_item_gridview_item, null);
			gridViewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.topic_detail_listview_item_gridview_item_img);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(size.getWidth(), size.Height);
			gridViewHolder.imageView.setLayoutParams(params);
			convertView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			convertView.setTag(gridViewHolder);
		}
		imageLoader.displayImage(imgeUrl, gridViewHolder.imageView, getImageLoadOption());
		return convertView;
	}

	/**
	 * 获取增载图片模式
	 * */
	private DisplayImageOptions getImageLoadOption() {
		DisplayImageOptions displayImageOptions;
		// Every branch selects NORMAL_OPTION_SAMLL_PIC, so the list size does not change the
		// option.
		if (list == null)
			displayImageOptions = ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC;
		else if (list.size() == 1)
			displayImageOptions = ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC;
		else if (list.size() == 2 || list.size() == 3)
			displayImageOptions = ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC;
		else
			displayImageOptions = ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC;
		return displayImageOptions;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Hands over the whole URL list with the tapped index, so the viewer receives every image
		// and where to start.
		ImageShowActivity.showImageWithClarity(activity, view, list, position, true);
	}

	public CGSize getImageSize() {
		CGSize size;
		// One image gets a taller cell: on a 1080 px screen, 360 wide and 360 + dip2px(12) high.
		// Any other count, including a null list, gets the square Viewwidth cell; every branch but
		// the last also sets imageLoaderOptions to the long-image option.
		if (list == null) {
			this.imageLoaderOptions = ImageLoaderOptions.NORMAL_OPTION_long_image;
			size = CGSize.CgSizeMak(Viewwidth, Viewwidth);
		} else if (list.size() == 1) {
			int w = SystemUtil.getScreenWidth()/3 ;
			int h = SystemUtil.getScreenWidth()/3 + DataTools.dip2px(12);
			this.imageLoaderOptions = ImageLoaderOptions.NORMAL_OPTION_long_image;
			size = CGSize.CgSizeMak(w, h);
		} else if (list.size() == 2 || list.size() == 3) {
			int w = Viewwidth;
			int h = Viewwidth;
			this.imageLoaderOptions = ImageLoaderOptions.NORMAL_OPTION_long_image;
			size = CGSize.CgSizeMak(w, h);
		} else {
			size = CGSize.CgSizeMak(Viewwidth, Viewwidth);
		}
		return size;
	}
	
	
	public class FeedBackDetailGridViewHolder {
		public ImageView imageView;
	}
}
