/*
 * Shows one trending NewsEntity as a full-width banner image in a 16:9 box. initView inflates the
 * layout and fixes the height once. refreshView puts the default image in first, then loads Pic1
 * at screen width through the shared loader when a URL is present.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;

public class HotTrendingHold extends BaseHolder<NewsEntity>
{
	private ImageView img_image = null;

	public HotTrendingHold(Context context)
	{
		super(context);
		this.setHolderType(MyNewsListViewAdapter.TrendingItem);
	}

	/**
	 * Left empty because this row has no text to grey out.
	 */
	@Override
	public void setTitleGray() {

	}

	@Override
	public View initView()
	{
		View inflate = View.inflate(AppApplication.getApp(), R.layout.hot_trending_hold_layout, null);
		img_image = inflate.findViewById(R.id.hot_trending_hold_layout_img);
		ViewGroup.LayoutParams layoutParams = img_image.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// Example: a 1080px-wide screen gives 1080*9/16 = 607.5, stored as 607.
		layoutParams.height = (int) (SystemUtil.getScreenWidth() * 9D / 16D);
		img_image.setLayoutParams(layoutParams);

		return inflate;
	}

	@Override
	public void refreshView()
	{
		// If initView's reference is absent, the image is looked up again from rootView.
		if (null == img_image)
		{
			img_image = rootView.findViewById(R.id.hot_trending_hold_layout_img);
		}
		img_image.setImageResource(R.drawable.list_head_default_image);
		final NewsEntity news = getDate();
		if (!TextUtils.isEmpty(news.Pic1))
		{
			TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(SystemUtil.getSitSizeImagePath(news.Pic1, SystemUtil.getScreenWidth(), 0), img_image, ImageLoaderOptions.NORMAL_OPTION);
		}
	}

}
