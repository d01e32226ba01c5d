/*
 * RecyclerView holder for one recommended-topic tile. The constructor gives the picture a square
 * size and the title a matching width, both derived from the screen width. setData fills the
 * picture and title, tags the add button with the topic id, and makes a tap on the tile open that
 * topic's detail screen.
 */
package com.me.topnews.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;

public class TopicRecomendViewHold extends RecyclerView.ViewHolder
{
	private ImageView img_add , img_photo ;
	private View rootView = null ;
	private final int width;
	public TopicRecomendViewHold(View itemView) {
		super(itemView);
		rootView = itemView ;
		// About 3.3 tiles fit across the screen after 85dp of margins. For example, with a 1080px
		// screen and dip2px(85) returning 255, (1080 - 255) / 3.3 = 250, so width is 250px. The
		// int cast truncates any fraction.
		width = (int) ((SystemUtil.getScreenWidth() - DataTools.dip2px(85))/3.3);
		img_add = itemView.findViewById(R.id.topic_recomend_view_layout_add);
		img_photo = (ImageView) itemView.findViewById(R.id.topic_recomend_view_layout_picture);
		tv_title = itemView.findViewById(R.id.topic_recomend_view_layout_title);
		
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img_photo.getLayoutParams();
		lp.width = width;
		lp.height = width;
		img_photo.setLayoutParams(lp);
		
		ViewGroup.LayoutParams  titleParams  = tv_title.getLayoutParams();
		titleParams.width = width;
		tv_title.setLayoutParams(titleParams);
	}

	public ImageView getImg_add() 
	{
		return img_add;
	}
	public ImageView getImg_photo() 
	{
		return img_photo;
	}
	TextView tv_title ;

	public TextView getTv_title() 
	{
		return tv_title;
	}
	
	/**
	 * data must not be null, since its fields are read right away. The picture is requested at the
	 * tile width; an empty thumbnail path shows the small default drawable instead.
	 */
	public void setData(final TopicBean  data , View.OnClickListener click){
		if (!TextUtils.isEmpty(data.getThumbnailPic())) 
		{
			TopNewsImageLoader.getInstance(AppApplication. getApp()).displayImage(SystemUtil.getSitSizeImagePath(data.getThumbnailPic(), width, 0), img_photo, ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC);
		} else {
			img_photo.setImageResource(R.drawable.pic_default_small);
		}
	
		// The topic id is stored on the add button under R.string.View_tag_key, so one shared
		// listener can tell which topic was tapped.
		img_add.setTag(R.string.View_tag_key, data.TopicTypeDetailId);
		tv_title.setText(data.TopicTitle);
		
		img_add.setTag(R.string.View_tag_key,data.TopicTypeDetailId);
		
		// When click is null, the button keeps whatever listener it already had.
		if (click != null) 
		{
			img_add.setOnClickListener(click);
		}
		
		// A new item listener is set on every bind, so a recycled holder opens the topic from its
		// latest data.
		this.itemView.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				TopicDetailActivity.newIntsance(BaseActivity.getActivity(), data.TopicTypeDetailId);
			}
		});
	}
	

	
}
