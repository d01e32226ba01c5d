/*
 * Shows one news row with a title, source, comment count and up to three pictures, and serves the
 * no-picture, one-big-picture and three-picture layouts of MyNewsListViewAdapter. initView
 * inflates the layout and sizes the images once from the stored screen width. setDate reshapes the
 * frame only when the layout type differs from the previously bound item, and clears recommend
 * styling when moving from a recommended to a plain article. refreshView then fills text, images
 * and width limits from the bound entity.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.constant.Constants;
import com.me.topnews.manager.DefaltTopicString;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

public class ThreePictrueHolder extends BaseHolder<NewsEntity> {
	private TextView tv_title;

	private TextView tv_source;

	private TextView tv_titme;

	private TextView tv_copmmon;

	private ImageView imageView_1;
	private ImageView imageView_2;
	private ImageView imageView_3;

	private String TAG = "OnePictrueHolder";

	public ThreePictrueHolder(Context context) {
		super(context);
		setHolderType(MyNewsListViewAdapter.ThreePicItem);
	}

	public View initView() {
		View view = View.inflate(getContext(),
				R.layout.my_news_item_three_pic, null);
		tv_title = view.findViewById(R.id.my_news_item_three_pic_tv_title);
		tv_source = view.findViewById(R.id.my_news_item_three_pic_tv_source);
		tv_titme = view.findViewById(R.id.my_news_item_three_pic_tv_time);
		tv_copmmon = view.findViewById(R.id.my_news_item_three_pic_tv_comm);
		imageView_1 = view.findViewById(R.id.my_news_item_three_pic_img_1);
		imageView_2 = view.findViewById(R.id.my_news_item_three_pic_img_2);
		imageView_3 = view.findViewById(R.id.my_news_item_three_pic_img_3);
		
		// Images two and three are (screen - 28 dp) / 3 wide at a 3:2 ratio, e.g. 1080 px at
		// density 3 gives 332 × 221 px. Image one uses 30 dp instead, giving 330 × 220, until
		// setFrame resizes it.
		int screenWidth = ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth");
		int w = (screenWidth-DataTools.dip2px(AppApplication.getApp(),28.0F))/3;
		int h = w*2/3;
		
		RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) imageView_1
				.getLayoutParams();
		layoutParams1.width = (ConfigManager.getIntValue(AppApplication.getApp(),
				"ScreenWidth") - DataTools.dip2px(AppApplication.getApp(), 30.0F)) / 3;
		layoutParams1.height = layoutParams1.width * 2 / 3;
		Tools.Info(
						"ThreePictrueHolder",
						"layoutParams1.width=" + layoutParams1.width
								+ " :layoutParams1.height="
								+ layoutParams1.height);
		imageView_1.setLayoutParams(layoutParams1);

		ViewGroup.LayoutParams layoutParams2 = imageView_2
				.getLayoutParams();
		layoutParams2.width = w;
		layoutParams2.height = h;
		imageView_2.setLayoutParams(layoutParams2);

		ViewGroup.LayoutParams layoutParams3 = imageView_3
				.getLayoutParams();
		layoutParams3.width = w;
		layoutParams3.height = h;
		imageView_3.setLayoutParams(layoutParams3);
		
		// The count, source and time text are four fifths of the list title size; for example, a
		// 45 px title gives 36 px.
		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,SystemUtil.getMainNewsListTitleSize());
		tv_copmmon.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (SystemUtil.getMainNewsListTitleSize()*4.0/5));
		tv_source.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (SystemUtil.getMainNewsListTitleSize()*4.0/5));
		tv_titme.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (SystemUtil.getMainNewsListTitleSize()*4.0/5));
		
		((RelativeLayout.LayoutParams) tv_source.getLayoutParams())
		.addRule(RelativeLayout.BELOW, imageView_1.getId());
		return view;
	}
	/**
	 * The comparisons run before the base setDate, while getDate still returns the old entity. On
	 * the first bind that entity is null, so both checks treat it as new.
	 */
	public void setDate(NewsEntity date) {
		if(getDate()!=null){
			// A row that showed a recommended article (ArticleType not -1) has that styling
			// cleared when it is rebound with a plain one.
			if(getDate().ArticleType.intValue()!=-1&&date.ArticleType.intValue()==-1){
				OnePictrueHolder.clearRecomendStyle(tv_source, tv_titme, tv_copmmon);
			}
		}
		checkAndSetFrame(getDate(),date);
		super.setDate(date);
	}
	
	/**
	 * The frame is recomputed only when the layout type changes, so a row rebound with the same
	 * type keeps its sizes.
	 */
	private void checkAndSetFrame(NewsEntity oldData,NewsEntity newData){
		int newsType = MyNewsListViewAdapter.getDataType(newData);
		if(oldData!=null){
			int oldType = MyNewsListViewAdapter.getDataType(oldData);
			if(oldType!=newsType){
				setFrame(newsType);
			}
		}else{
			setFrame(newsType);
		}
	}
	
	/**
	 * Images two and three show only for the three-picture type. No-picture hides image one, and
	 * three-picture copies image two's size onto it. One-big-picture makes it the window width
	 * minus 20 dp at 16:9, e.g. 1080 px at density 3 gives 1020 × 573 px.
	 */
	private void setFrame(int newsType){
		imageView_2.setVisibility(newsType!=MyNewsListViewAdapter.ThreePicItem?View.GONE:View.VISIBLE);
		imageView_3.setVisibility(newsType!=MyNewsListViewAdapter.ThreePicItem?View.GONE:View.VISIBLE);
		if(newsType==MyNewsListViewAdapter.NoPicItem){
			imageView_1.setVisibility(View.GONE);
		}else if (newsType==MyNewsListViewAdapter.ThreePicItem) {
			imageView_1.setVisibility(View.VISIBLE);
			imageView_1.getLayoutParams().width = imageView_2.getLayoutParams().width;
			imageView_1.getLayoutParams().height = imageView_2.getLayoutParams().height;
		}else if(newsType==MyNewsListViewAdapter.OneBigPicItem){
			int screenWidth = SystemUtil
					.getWindowsWidth(BaseActivity.getActivity())
					- DataTools.dip2px(20.0F);
			imageView_1.setVisibility(View.VISIBLE);
			imageView_1.getLayoutParams().width = screenWidth;
			imageView_1.getLayoutParams().height =screenWidth*9/16;
			 ((RelativeLayout.LayoutParams) tv_source.getLayoutParams()).addRule(RelativeLayout.BELOW,
					 imageView_1.getId());
		}
		
	}

	/**
	 * Any exception is printed and stops the filling part-way, leaving the rest of the row as
	 * before.
	 */
	public void refreshView() {
		try{
		NewsEntity entity = getDate();
		if(entity.IsRead){
			setTitleGray();
		}else{
			tv_title.setTextColor(Color.rgb(50, 50, 50));
		}
		String channel = TextUtils.isEmpty(entity.ChannelName)?"":entity.ChannelName;
		// Channel -10010 with a source shows the channel name in the source view and the news
		// source after a bar. Otherwise the publish time appears only on the trending channel and
		// the "Latest" channel.
		if(entity.ChannelId.intValue()==-10010&&!TextUtils.isEmpty(entity.NewsSource)){
			tv_copmmon.setText(" | " + entity.NewsSource);
			tv_source.setText(channel);
		}else{
			if(date.ChannelId==(Constants.TRENDING_CHANNEL_ID)||date.ChannelId.intValue()==DefaltTopicString.getChannelId("Latest")){
				tv_copmmon.setText(TextUtils.isEmpty(entity.PublishTime + "")?"": " | "+ DateTimeHelper.get_feedTime_String(entity.PublishTime + ""));
			}else{
				tv_copmmon.setText("");
			}
			tv_source.setText(TextUtils.isEmpty(entity.NewsSource)?"":entity.NewsSource);
		}
			tv_title.setText(entity.NewsTitle);
		// An empty picture URL skips loading, so that image view keeps whatever it last showed.
		if (!TextUtils.isEmpty(entity.Pic1))
			imageLoader.displayImage(entity.Pic1, imageView_1, options);
		if (!TextUtils.isEmpty(entity.Pic2))
			imageLoader.displayImage(entity.Pic2, imageView_2, options);
		if (!TextUtils.isEmpty(entity.Pic3))
			imageLoader.displayImage(entity.Pic3, imageView_3, options);
		// The comment count goes into tv_titme. A zero count makes it INVISIBLE, which keeps its
		// space in the layout.
		if (entity.CommentCount.intValue() == 0) {
			tv_titme.setVisibility(View.INVISIBLE);
		} else {
			tv_titme.setVisibility(View.VISIBLE);
			tv_titme.setText((entity.CommentCount.intValue() ==0?"":entity.CommentCount)+ "");
		}
		// Long titles limit the source to one line and to the screen minus 39 dp and the measured
		// count and visible side-text widths. For example, 1080 px at density 3 with widths 60 and
		// 150 gives 1080 - 90 - 27 - 150 - 60 = 753 px. Short titles lift both limits.
		if(entity.NewsTitle.length()>Constants.maxNewsTitleLength){
			tv_source.setMaxLines(1);
			int timeWidth = SystemUtil.getArialTextWidth(tv_titme);
			int arialTextWidth = 0;
			if(tv_copmmon.getVisibility()== View.VISIBLE){
				arialTextWidth = SystemUtil.getArialTextWidth(tv_copmmon);
			}
			int Max = ConfigManager.getIntValue(AppApplication.getApp(),
	   					 "ScreenWidth") - DataTools.dip2px(AppApplication.getApp(),30.0F)-DataTools.dip2px(9.0F)
	   					 -arialTextWidth
	   					 -timeWidth;
			tv_source.setMaxWidth(Max);
		}else{
			tv_source.setMaxLines(Integer.MAX_VALUE);
			tv_source.setMaxWidth(Integer.MAX_VALUE);
		}
		// Recommended articles get the recommend style keyed by their news id and channel id.
		if(date.ArticleType.intValue()!=-1){
			OnePictrueHolder.setRecomendNewsStyle(tv_source, tv_titme, tv_copmmon,
					date.NewsId,date.ChannelId);
		}
		}catch (Exception e) {
				e.printStackTrace();
		}
	}

	/**
	 * Read items get this light gray title, while refreshView gives unread ones dark gray.
	 */
	@Override
	public void setTitleGray() {
		tv_title.setTextColor(Color.rgb(159, 159, 159));
	}

}
