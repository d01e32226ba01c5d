/*
 * A grid cell holder for a recommended topic. It inflates the cell, sizes a square image to a
 * quarter of the screen width less five 10 dp gaps, and fixes the title area at three measured
 * line heights. On refresh it fills the image, title, post count and follower count from the
 * TopicBean.
 */
package com.me.topnews.fragment.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.CGSize;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;

public class RecomendGridViewItemHold extends BaseHolder<TopicBean> {
	private ImageView img_photo;
	private TextView  tv_followCount,tv_postCount,tv_title;
	/**
	 * Static, so the line height is measured once and then shared by every cell; a measured 0
	 * causes another measurement next time.
	 */
	private static int TitleHeight=0;
	public RecomendGridViewItemHold(Context mContext) {
		super(mContext);
		setHolderType(0);
	}
	@Override
	public View initView() {
		View 		    view = View.inflate(AppApplication.getApp(), R.layout.my_topic_recomend_view_grideview_item, null);
		tv_followCount   =view.findViewById(R.id.my_topic_recomend_view_grideview_item_tv_follow);
		tv_postCount  =(TextView) view.findViewById(R.id.my_topic_recomend_view_grideview_item_tv_post_count);
		tv_title    =(TextView) view.findViewById(R.id.my_topic_recomend_view_grideview_item_tv_title);
		img_photo      =view.findViewById(R.id.my_topic_recomend_view_grideview_item_img_photo);
		// Four cells with five 10 dp gaps: on a 1080 px screen at 3x density, (1080 - 150) / 4
		// gives about 232 px per side.
		float itemwidht=(SystemUtil.getScreenWidth()-DataTools.dip2px(10)*(5))/4;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)itemwidht,(int)itemwidht);
		img_photo.setLayoutParams(params);
		// 用长文本测量单行标题高度，标题区域固定为三行高
		tv_title.setText("NorvanoNorvanoNorvanoNorvanoNorvanoNorvanoNorvanoNorvanoNorvanoNorvanoNorvanoNorvanoNorvanoNorvanoNorvanoCapi");
		if(TitleHeight==0)
		{
			CGSize cgSize=SystemUtil.getViewSize(tv_title);
			TitleHeight= cgSize.Height;
		}
		((RelativeLayout.LayoutParams)tv_title.getLayoutParams()).height=TitleHeight*3;
		return view;
	}

	@Override
	public void refreshView() {
		// The counts are turned into strings because TextView.setText(int) would treat a number as
		// a resource id.
		TopicBean bean=   getDate();
		// With an empty thumbnail URL the image view is cleared.
		if (!TextUtils.isEmpty(bean.getThumbnailPic())) {
			TopNewsImageLoader.getInstance(AppApplication.getApp())
			.displayImage(bean.getThumbnailPic(), img_photo,
					ImageLoaderOptions.NORMAL_OPTION);
		
		} else {
			img_photo.setImageDrawable(null);
		}
		tv_title.setText( bean.TopicTitle);
		tv_postCount.setText(bean.PostingCount+"");
		tv_followCount.setText(bean.ConcernCount+"");
	}
	@Override
	public void setTitleGray() {

	}

}
