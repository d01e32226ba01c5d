/*
 * Binds one NewsEntity to a one-picture news list row. initView inflates the row, caches its
 * title, source, extra-info and comment-count views and the image, and sizes them from the screen
 * width; refreshView then fills those views from the entity held by the base holder. setDate
 * decides whether a repeated news item is re-set through the base class or only swapped in place.
 * The static helpers open a delete popup for a recommended item and, when it is confirmed, send a
 * broadcast and update the news database.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.manager.DefaltTopicString;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.PopuWindowTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

public class OnePictrueHolder extends BaseHolder<NewsEntity> {
	private String TAG = "OnePictrueHolder";
	/**
	 * Shows a " | "-prefixed suffix: the news source for channel -10010, the feed time for
	 * trending or latest channels, otherwise nothing.
	 */
	private TextView tv_copmmon;
	private TextView tv_source;

	/**
	 * Shows the comment count with a comment icon and is hidden while the count is zero.
	 */
	private TextView tv_titme;
	private TextView tv_title;
	private ImageView imageView_1;

	public OnePictrueHolder(Context context) {
		super(context);
		holder = new OneViewHolder();
		this.setHolderType(MyNewsListViewAdapter.OnePicItem);
	}

	private class OneViewHolder {

		public TextView tv_commentCount;
		public TextView tv_titme;

		public ImageView imageView_1;
		public ImageView imageView_2;
		public ImageView imageView_3;

		public TextView tv_source;

		public TextView tv_title;

		public OneViewHolder(TextView tv_titme, TextView tv_commentCount,
				ImageView imageView_1, TextView tv_source, TextView tv_title) {
			this.tv_titme = tv_titme;
			this.tv_commentCount = tv_commentCount;
			this.imageView_1 = imageView_1;
			this.tv_source = tv_source;
			this.tv_title = tv_title;
		}

		public OneViewHolder() {
		}

	}

	OneViewHolder holder = null;

	/**
	 * An item counts as recommended when ArticleType is not -1, and recommend styling is cleared
	 * when a recommended entity is replaced by a plain one.
	 */
	@Override
	public void setDate(NewsEntity date) {
		if ((getDate() != null)
				&& (getDate()).ArticleType != -1
				&& (date.ArticleType == -1)) {
			clearRecomendStyle(tv_source, tv_titme, tv_copmmon);
		}
		// A match needs the same news id and the same non-empty channel name on both entities;
		// anything else is treated as a new item.
		if (getDate() != null
				&& date != null
				&& ((getDate().getNewsId()) == (date.getNewsId())
						&& !TextUtils.isEmpty((getDate()).ChannelName)
						&& !TextUtils.isEmpty(date.getChannelName()) && getDate()
						.getChannelName().equals(date.getChannelName()))) {
			// 同一条新闻再次出现：新的是推荐新闻而原来的不是时只替换对象，否则重新设置
			if (date.ArticleType != -1
					&& (getDate()).ArticleType == -1) {
				// Assigning the field directly skips super.setDate, so the base class's set logic
				// is not run for this swap.
				this.date = date;
			} else {
				super.setDate(date);
			}

		} else {
			super.setDate(date);
		}

	}

	/**
	 * Uses the application context for inflation. The other three texts are 4/5 of the title size,
	 * e.g. a 40px title gives 32px.
	 */
	@Override
	public View initView() {
		View view = View.inflate(AppApplication.getApp(),
				R.layout.my_news_item_one_pic, null);
		tv_title = (TextView) view
				.findViewById(R.id.my_news_item_one_pic_tv_title);
		tv_source = (TextView) view
				.findViewById(R.id.my_news_item_one_pic_tv_source);
		tv_titme = (TextView) view
				.findViewById(R.id.my_news_item_one_pic_tv_time);
		tv_copmmon = view.findViewById(R.id.my_news_item_one_pic_common);

		imageView_1 = view.findViewById(R.id.my_news_item_one_pic_img);
		setSize();
		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				SystemUtil.getMainNewsListTitleSize());
		tv_copmmon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(float) (SystemUtil.getMainNewsListTitleSize() * 4.0 / 5.0));
		tv_source.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(float) (SystemUtil.getMainNewsListTitleSize() * 4.0 / 5.0));
		tv_titme.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(float) (SystemUtil.getMainNewsListTitleSize() * 4.0 / 5.0));
		return view;
	}

	/**
	 * Must run after initView has found imageView_1 and tv_title, whose parents must give
	 * RelativeLayout and LinearLayout params or the casts fail. Example: a screen 1080px wide with
	 * 30dp = 90px gives w = 330 and h = 220, and the title becomes 660 wide.
	 */
	private void setSize() {
		int screenWidth = SystemUtil.getScreenWidth();
		// 用屏幕的宽度来计算每张图片应该占的宽度。
		float w = (screenWidth - DataTools.dip2px(AppApplication.getApp(), 30.0F)) / 3;
		// 高按 长宽为3：2来设置
		float h = w * 2f / 3f;
		RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView_1
				.getLayoutParams();
		imageParams.width = (int) w;
		imageParams.height = (int) h;
		imageView_1.setLayoutParams(imageParams);

		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
		layoutParams.width = (int) (w * 2);
		MyLog("screenWidth = " + screenWidth + " ; w = " + w + " ;h = " + h);
		tv_title.setLayoutParams(layoutParams);
	}

	// 把标题换成灰色
	@Override
	public void setTitleGray() {
		tv_title.setTextColor(Color.rgb(159, 159, 159));
	}

	@Override
	public void refreshView() {
		// Any exception is logged and the rest of the binding is skipped.
		try {
			// 设置数据
			NewsEntity entity = getDate();
			// Both colours are set on every bind because rows are reused, so an unread item would
			// otherwise keep the grey of an earlier read one.
			if (entity.IsRead) {
				setTitleGray();
			} else {
				tv_title.setTextColor(Color.rgb(50, 50, 50));
			}
			String channel = "";
			if (!TextUtils.isEmpty(entity.ChannelName)) {
				channel = entity.ChannelName;
			}
			tv_source.setTextColor(AppApplication.getApp().getResources().getColor(R.color.title_bar_color_green));
			// For this channel the channel name goes in the source view and the news source
			// follows after " | ".
			if (entity.ChannelId == -10010
					&& !TextUtils.isEmpty(entity.NewsSource)) {
				tv_copmmon.setText(" | " + entity.NewsSource);
				tv_source.setText(channel);
			} else {
				if (date.ChannelId == Constants.TRENDING_CHANNEL_ID
						|| date.ChannelId == DefaltTopicString.getChannelId("Latest")) {
					// A string built by concatenating PublishTime is never empty, so this branch
					// always sets the " | time" suffix.
					tv_copmmon.setText(TextUtils.isEmpty("" + entity.PublishTime) ? "" : " | " + DateTimeHelper.get_feedTime_String("" + entity.PublishTime));
				} else {
					tv_copmmon.setText("");
				}
				tv_source.setText(TextUtils.isEmpty(entity.NewsSource)? "" : entity.NewsSource);
			}
			tv_source.setPadding(0, 0, 0, 0);
			// INVISIBLE keeps the view's space in the layout, unlike GONE.
			if (entity.CommentCount == 0) {
				tv_titme.setVisibility(View.INVISIBLE);
			} else {
				tv_titme.setVisibility(View.VISIBLE);
				tv_titme.setText((entity.CommentCount == 0 ? ""
						: entity.CommentCount) + "");
				tv_titme.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comment_pic, 0, 0, 0);
			}
			tv_title.setText(entity.NewsTitle);
			// Channel "2" prefers Pic2 when it is present; every other case falls back to Pic1.
			if (date.ChannelName != null && date.ChannelName.equals("2") && entity.Pic2 != null && !TextUtils.isEmpty(entity.Pic2)) {
				imageLoader.displayImage(entity.Pic2, imageView_1, options);
			} else if (!TextUtils.isEmpty(entity.Pic1)) {
				imageLoader.displayImage(entity.Pic1, imageView_1, options);
			}
			// Long sources are cut to one line and capped in width so that they fit beside the
			// image, the extra text and the count. Example: ScreenWidth 1080, 30dp = 90, 9dp = 27,
			// w = 330, extra 100, count 60 gives Max = 473.
			if (entity.NewsSource != null && entity.NewsSource.length() > Constants.maxNewsTitleLength) {
				tv_source.setMaxLines(1);
				int timeWidth  =  SystemUtil.getArialTextWidth(tv_titme);
				int arialTextWidth  = 0;
				if(tv_copmmon.getVisibility() == View.VISIBLE){
					arialTextWidth  = SystemUtil.getArialTextWidth(tv_copmmon);
				}
				int w = (ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth") - DataTools.dip2px(AppApplication.getApp(), 30.0F)) / 3;

				int Max = ConfigManager.getIntValue(
						AppApplication.getApp(), "ScreenWidth") - DataTools.dip2px(AppApplication.getApp(),30.0F) - DataTools.dip2px(9.0F) - w - arialTextWidth -timeWidth;
				tv_source.setMaxWidth(Max);
			}
			if(date.ArticleType != -1){
				setRecomendNewsStyle(tv_source,tv_titme,tv_copmmon,date.NewsId,date.ChannelId);
			}
			MyLog("imageView_1 width = " + imageView_1.getLayoutParams().width + "  ,height = " + imageView_1.getLayoutParams().height + " ; SystemUtil.getScreenWidth()/3 = " + SystemUtil.getScreenWidth()/3);
			// Sizing is computed again if the image params have become wider than a third of the
			// screen.
			if(imageView_1.getLayoutParams().width > SystemUtil.getScreenWidth()/3){
				setSize();
			}

		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
	}

	public static void setRecomendNewsStyle(TextView tv_source, TextView tv_titme, TextView tv_copmmon,final int NewsId, final int channelId) {
	}

	/**
	 * The tag comes from the runtime class, so subclasses log under their own names.
	 */
	public void MyLog(String message) {
		Tools.Info(this.getClass().getSimpleName(), message);
	}

	/**
	 * Anchors the delete popup on v in the current activity; confirming it calls closeRecomendNews
	 * with the captured ids.
	 */
	public static void showPopWindow(View v,final int NewsId,final int channelId) {
		PopuWindowTools.showHotRecommentDeteleNewsPopupWindow(v,
				BaseActivity.getActivity(), new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						closeRecomendNews(NewsId, channelId);
					}
				});
	}

	/**
	 * The broadcast carries NewsId and ChannelId extras. The database work uses the channel offset
	 * channelId - HOTNEWSRECOMENDID, and the never-show key joins that offset and NewsId with no
	 * separator, e.g. offset 3 and id 45 give "<prefix>_345".
	 */
	public static void closeRecomendNews(int NewsId, final int channelId) {
		Intent intent = new Intent();
		intent.setAction(Constants.hotNewsRecomendBroadcastString);
		intent.putExtra("NewsId", NewsId);
		intent.putExtra("ChannelId", channelId);
		AppApplication.getApp().sendBroadcast(intent);
		NewsDBHelper.getInstance(AppApplication.getApp()).deleteAllHotRecomendNews(channelId - Constants.HOTNEWSRECOMENDID);
		String hotNewsId = Constants.getHOTCLOSENOVERSHOWRECOMMENDNEWSIDGETDATE()+"_" + (channelId - Constants.HOTNEWSRECOMENDID) + NewsId;

		NewsDBHelper.getInstance().addUnShowNews(hotNewsId);
	}
	public static void clearRecomendStyle(TextView tv_source, TextView tv_titme, TextView tv_copmmon) {
	}
}
