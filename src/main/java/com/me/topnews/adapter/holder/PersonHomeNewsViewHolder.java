/*
 * Binds one feed item from a user's home page to a reused row made of a picture, a title and
 * source block, an author header and a toolbar. setData first resets styling shared by all types,
 * then picks one of three layouts by Type: 8, 16, or any other value, where 512 is a variant. It
 * then loads the picture, fills the header and toolbar, and tags the title and picture with the
 * item id. newsClickListener reads the item last stored by setData, plus that id tag, to open the
 * matching detail screen. Because rows are reused, each branch clears or replaces layout rules
 * that another branch may have set.
 */
package com.me.topnews.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.GalleryDetailActivity;
import com.me.topnews.HumorDetailsActivity;
import com.me.topnews.ImageShowActivity;
import com.me.topnews.NewsDetailActivity;
import com.me.topnews.VideoDetailActivity;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 *用户主页里的新闻动态条目
 */

public class PersonHomeNewsViewHolder extends PersonHomeBaseViewHolder {
	public ImageView imgNewsPictrue;
	public TextView tvNewsTitle,tv_source;

	public ImageView img_play = null;
	public LinearLayout contents_container=null;
	/**
	 * Set on every setData call and read by newsClickListener, so a click always acts on the item
	 * most recently bound to this row.
	 */
	private PersonHomeItemBean item;
	public PersonHomeNewsViewHolder(Activity activity) {
		super(activity);
	}

	@Override
	public void setData(PersonHomeItemBean itemBean, final int position) {
		super.setData(itemBean, position);
		item = itemBean;
		//图文模式+纯文字模式通用
		tvNewsTitle.setGravity(Gravity.LEFT);// 状态变化后要重新设置
		tvNewsTitle.setTextColor(Color.parseColor("#4B4B4B"));
		tvNewsTitle.setPadding(DataTools.dip2px(4), 0, 0, 0);
		// The play icon starts hidden on each bind; only the Type 512 branch turns it back on.
		img_play.setVisibility(View.GONE);
		contents_container.setBackgroundResource(R.drawable.feed_news_bg);
		// Text-only layout. The picture gets zero width but a 60dp height, and the contents block
		// moves below the author header.
		if(itemBean.Type==8){//段子状态
			LayoutParams layoutParams = (LayoutParams) imgNewsPictrue.getLayoutParams();
			layoutParams.width=0;
			layoutParams.height = DataTools.dip2px(60);
			imgNewsPictrue.setLayoutParams(layoutParams);
			tvNewsTitle.setVisibility(View.VISIBLE);
			
			
			RelativeLayout.LayoutParams contentsLayoutParams = (RelativeLayout.LayoutParams) contents_container
					.getLayoutParams();
			// A rule value of 0 removes that rule. This undoes the anchoring to the picture that
			// the other branches add.
			contentsLayoutParams.addRule(RelativeLayout.ALIGN_TOP, 0);
			contentsLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
			contentsLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
			contentsLayoutParams.addRule(RelativeLayout.BELOW, namePublidhTimeView.getId());
			contents_container.setLayoutParams(contentsLayoutParams);
			
			LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) tvNewsTitle
					.getLayoutParams();
			titleLayoutParams.width = LayoutParams.WRAP_CONTENT;
			titleLayoutParams.height = LayoutParams.WRAP_CONTENT;
			titleLayoutParams.leftMargin = 0;
			titleLayoutParams.topMargin = 0;
			tvNewsTitle.setLayoutParams(titleLayoutParams);
			RelativeLayout.LayoutParams toolBarLayoutParams = (RelativeLayout.LayoutParams) itemToolBar
					.getLayoutParams();
			toolBarLayoutParams.addRule(RelativeLayout.BELOW,contents_container.getId());
			itemToolBar.setLayoutParams(toolBarLayoutParams);
			
			tvNewsTitle.setTextSize(15);
			tvNewsTitle.setTextColor(Color.parseColor("#747474"));
			tvNewsTitle.setMaxLines(2);
			
			tv_source.setVisibility(View.VISIBLE);
			tv_source.setText(R.string.collection_source_jokes);
			
			tvNewsTitle.setText(TextUtils.isEmpty(item.NewsTitle) ? ""
					: item.NewsTitle);
		}else if(itemBean.Type==16){//顶部大图
			imgNewsPictrue.setVisibility(View.VISIBLE);
			LayoutParams layoutParams = (LayoutParams) imgNewsPictrue.getLayoutParams();
			layoutParams.width=SystemUtil.getScreenWidth()-DataTools.dip2px(20);
			layoutParams.addRule(RelativeLayout.RIGHT_OF);
			layoutParams.height = (int) (layoutParams.width * 2.0/ 3.0);
			layoutParams.rightMargin=DataTools.dip2px(10);
			layoutParams.leftMargin = DataTools.dip2px(10);
			imgNewsPictrue.setLayoutParams(layoutParams);
			tvNewsTitle.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) tvNewsTitle
					.getLayoutParams();
			titleLayoutParams.width = LayoutParams.MATCH_PARENT;
			titleLayoutParams.height =LayoutParams.WRAP_CONTENT;
			titleLayoutParams.topMargin=DataTools.dip2px(5);
			titleLayoutParams.bottomMargin=DataTools.dip2px(5);
			
			tvNewsTitle.setLayoutParams(titleLayoutParams);
			
			RelativeLayout.LayoutParams contents_container_layoutp = (RelativeLayout.LayoutParams) contents_container
					.getLayoutParams();
			contents_container_layoutp.addRule(RelativeLayout.ALIGN_TOP, 0);
			contents_container_layoutp.addRule(RelativeLayout.RIGHT_OF, 0);
			contents_container_layoutp.addRule(RelativeLayout.BELOW, 0);
			// With BELOW cleared and the bottoms aligned, the contents block sits over the lower
			// edge of the picture. The translucent black background below makes it act as a
			// caption bar.
			contents_container_layoutp.addRule(RelativeLayout.ALIGN_BOTTOM, imgNewsPictrue.getId());
			contents_container_layoutp.leftMargin=DataTools.dip2px(10);
			contents_container_layoutp.width=LayoutParams.MATCH_PARENT;
			contents_container_layoutp.height=LayoutParams.WRAP_CONTENT;
			contents_container.setLayoutParams(contents_container_layoutp);
			
			
			tv_source.setVisibility(View.GONE);
			RelativeLayout.LayoutParams toolBarLayoutParams = (RelativeLayout.LayoutParams) itemToolBar
					.getLayoutParams();
			toolBarLayoutParams.addRule(RelativeLayout.BELOW,contents_container.getId());
			itemToolBar.setLayoutParams(toolBarLayoutParams);
			
			contents_container.setBackgroundColor(Color.parseColor("#90000000"));
			// This type shows a fixed prompt string instead of the item's NewsTitle, centred on
			// one line in white.
			tvNewsTitle.setText(SystemUtil.getString(R.string.click_to_see_more));
			tvNewsTitle.setGravity(Gravity.CENTER);// 状态变化后要重新设置
			tvNewsTitle.setMaxLines(1);
			tvNewsTitle.setTextColor(Color.parseColor("#FFFFFF"));
			int Padiing=DataTools.dip2px(3);
			tvNewsTitle.setPadding(Padiing, Padiing, Padiing, Padiing);
		}
		else{
		// Standard layout. It serves most types, and Type 512 is handled as a full-width variant.
		LayoutParams layoutParams = (LayoutParams) imgNewsPictrue.getLayoutParams();
		final boolean pictrueEmpty = TextUtils.isEmpty(itemBean.Pic1);
		layoutParams.topMargin=0;
		
		if(itemBean.Type!=512){
			// The thumbnail is a third of the screen width at 16:9. On a 1080px screen that gives
			// width 360 and height (int)(360*9/16) = 202. With no Pic1, the width drops to 0 but
			// the height stays, so the row keeps its height.
			layoutParams.width = pictrueEmpty ? 0: (int) (SystemUtil.getScreenWidth() / 3.0);
			layoutParams.height = (int) (SystemUtil.getScreenWidth() / 3.0 * 9.0/ 16.0);
			layoutParams.rightMargin=DataTools.dip2px(0);
		}else{
			// For 512 the picture spans the screen minus 20dp at 16:9, with the contents block
			// stacked beneath it.
			layoutParams.width = SystemUtil.getScreenWidth()-DataTools.dip2px(20);
			layoutParams.height = (int) (layoutParams.width * 9.0/ 16.0);
			layoutParams.leftMargin = DataTools.dip2px(10);
			layoutParams.rightMargin=DataTools.dip2px(10);
		}
		imgNewsPictrue.setLayoutParams(layoutParams);
		if(itemBean.Type!=512){
		// An item without Pic1 leaves the picture INVISIBLE rather than GONE, so its layout params
		// still apply. Type 512 always shows the picture.
		imgNewsPictrue.setVisibility(pictrueEmpty ? View.INVISIBLE: View.VISIBLE);
		}else{
			imgNewsPictrue.setVisibility(View.VISIBLE);
		}
		tvNewsTitle.setVisibility(View.VISIBLE);
		// The comparison is strict, so elevation is only set on versions above Lollipop.
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP){
			contents_container.setElevation(10);
		}
		RelativeLayout.LayoutParams contentsLayoutParams = (RelativeLayout.LayoutParams) contents_container
				.getLayoutParams();
		if(itemBean.Type == 512){
			contentsLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, -1);
			contentsLayoutParams.addRule(RelativeLayout.ALIGN_TOP, -1);
			contentsLayoutParams.addRule(RelativeLayout.RIGHT_OF, -1);
			// For 512 the contents block goes under the picture and the play icon is shown. Every
			// other type anchors it to the right of the picture and matches the picture's top and
			// bottom.
			contentsLayoutParams.addRule(RelativeLayout.BELOW, imgNewsPictrue.getId());
			contentsLayoutParams.leftMargin = DataTools.dip2px(10);
			img_play.setVisibility(View.VISIBLE);
		
		}else{
			contentsLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, imgNewsPictrue.getId());
			contentsLayoutParams.addRule(RelativeLayout.ALIGN_TOP, imgNewsPictrue.getId());
			contentsLayoutParams.addRule(RelativeLayout.RIGHT_OF, imgNewsPictrue.getId());
			contentsLayoutParams.addRule(RelativeLayout.BELOW);
			contentsLayoutParams.leftMargin = 0;
		}
		contents_container.setBackgroundResource(R.drawable.feed_news_bg);
		LinearLayout.LayoutParams TitleLayoutParams = (LinearLayout.LayoutParams) tvNewsTitle
				.getLayoutParams();
		TitleLayoutParams.setMargins(0, 0, 0, 0);
		
		// The source label is shown again here because the 16 branch hides it.
		tv_source.setVisibility(View.VISIBLE);
				// An empty source clears the text.
				tv_source.setText(TextUtils.isEmpty(itemBean.Source) ? ""
						: itemBean.Source);
		tvNewsTitle.setBackgroundColor(Color.TRANSPARENT);
		LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) tvNewsTitle
				.getLayoutParams();
		titleLayoutParams.width = LayoutParams.MATCH_PARENT;
		titleLayoutParams.height = LayoutParams.WRAP_CONTENT;
		titleLayoutParams.leftMargin = DataTools.dip2px(0);
		titleLayoutParams.topMargin = 0;
		tvNewsTitle.setLayoutParams(titleLayoutParams);
		RelativeLayout.LayoutParams toolBarLayoutParams = (RelativeLayout.LayoutParams) itemToolBar
				.getLayoutParams();
		toolBarLayoutParams.addRule(RelativeLayout.BELOW,contents_container.getId());
		itemToolBar.setLayoutParams(toolBarLayoutParams);
		
		tvNewsTitle.setTextSize(15);
		tvNewsTitle.setTextColor(Color.parseColor("#4B4B4B"));
		tvNewsTitle.setMaxLines(2);
		tvNewsTitle.setText(TextUtils.isEmpty(item.NewsTitle) ? ""
				: item.NewsTitle);
		}
		// Picture loading covers all types except the text-only 8.
		if (itemBean.Type != 8) {
			ArrayList<String> list = item.getPictrue();
			if ((list != null ) && list.size() >0) {
				// The image is loaded when there is exactly one picture, or any picture for types
				// 1, 64 and 512. Otherwise the default placeholder is shown. Even when loading is
				// chosen, an empty Pic1 skips the load.
				if (itemBean.getPictrue() != null && (itemBean.getPictrue().size() == 1 || 
						(itemBean.Type == 1 || itemBean.Type == 64 || itemBean.Type == 512) && itemBean.getPictrue().size()>=1)) {
					if (!TextUtils.isEmpty(itemBean.Pic1)) {
						// Types 512 and 16 request a path sized to the screen width through
						// getSitSizeImagePath. Other types load Pic1 as it is.
						ImageLoader.getInstance().displayImage(
								itemBean.Type == 512 || itemBean.Type == 16 ? SystemUtil.getSitSizeImagePath(itemBean.Pic1, SystemUtil.getScreenWidth(),0)
								:itemBean.Pic1, imgNewsPictrue,
								ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC);
					}
				}
				else {
					imgNewsPictrue.setImageResource(R.drawable.list_head_default_image);
				}
			}
		}
		// The toolbar and author header are filled for every type, after the type-specific layout.
		itemToolBar.setDateDetail(item, activity,false);
		namePublidhTimeView.setListLocation(position);
		namePublidhTimeView.setContentWithString(TextUtils.isEmpty(item.Contents) ? "": item.Contents);
		namePublidhTimeView.setPublishTime(item.PublishTime);
		namePublidhTimeView.setName(itemBean.UserName+"");
		namePublidhTimeView.setPhotoImage(itemBean.UserPic,itemBean.UserId);
		// Type 64 items get the top marker in the header; every other type hides it, since the
		// header is reused.
		if (item.Type == 64) {
			namePublidhTimeView.showTopImg();
		} else {
			namePublidhTimeView.hideTopImg();
		}
		// The picture and title share one listener, and each carries the item id under
		// View_tag_key. The listener reads the id from the clicked view rather than from the item.
		imgNewsPictrue.setOnClickListener(newsClickListener);
		tvNewsTitle.setTag(R.string.View_tag_key, itemBean.Id);
		imgNewsPictrue.setTag(R.string.View_tag_key, itemBean.Id);
		tvNewsTitle.setOnClickListener(newsClickListener);

	}
	
	/**
	 * Dispatches by item.Type. Types 1 and 64 open the news screen, and 512 opens the video
	 * screen, both through static starters that receive the view's tag id. Type 8 builds an intent
	 * for the jokes screen. Type 16 opens an image viewer when the picture is tapped and the
	 * gallery screen otherwise.
	 */
	public OnClickListener newsClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (SystemUtil.isClickDoubleShort()) {
				// 点击间隔过短不予处理。
				return;
			}
			// This stays null for types 1, 64 and 512, which start their own screens, and for
			// unlisted types. The check further down then returns without a second launch.
			Intent intent = null;
			//新闻
			if (item.Type == 1 || item.Type == 64){
				NewsDetailActivity.newInstance(activity, (Integer)v.getTag(R.string.View_tag_key));
			}else if(item.Type == 512){
				//小视频
				VideoDetailActivity.newsInstance((Integer)v.getTag(R.string.View_tag_key));
			}else if(item.Type == 8)//段子
				intent = HumorDetailsActivity.newInstance(activity, item.Id, false);
			else if (item.Type == 16) {
				// A tapped picture opens ImageShowActivity at index 0, passing the full picture
				// list and the view's on-screen position and size. It returns early so the gallery
				// screen is not also opened, even when the list is empty.
				if (v instanceof ImageView) {
					intent = new Intent();
					if (item.getPictrue() != null
							&& item.getPictrue().size() != 0) {
						intent.putStringArrayListExtra("infos",
								item.getPictrue());
						intent.putExtra("currentPosition", 0);

						int[] location = new int[2];
						v.getLocationOnScreen(location);
						intent.putExtra("locationX", location[0]);
						intent.putExtra("locationY", location[1]);

						intent.putExtra("width", v.getWidth());
						intent.putExtra("height", v.getHeight());

						intent.setClass(activity, ImageShowActivity.class);

						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						activity.startActivity(intent);
						activity
								.overridePendingTransition(
										0,
										0);
					}
					return;
				}
				// Title taps on Type 16 fall through to here and open the gallery detail for the
				// item id.
				intent = GalleryDetailActivity.newInstance(activity, item.Id);
			}
			if (intent == null || activity == null) {
				return;
			}
			activity.startActivity(intent);
			activity.overridePendingTransition(
					R.anim.start_slide_in, R.anim.start_slide_out);
		}
	};

	@Override
	public void MoreButtonCLick(View v) {

	}

	/**
	 * The text shown in this row's popup window.
	 */
	@Override
	public String getPopuWindowText() {
		return "Delete";
	}

}
