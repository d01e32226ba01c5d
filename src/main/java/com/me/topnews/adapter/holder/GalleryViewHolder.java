/*
 * Binds one GalleryEntity into a list row showing its text, a width-fitted picture,
 * up/down/comment counts, and favorite and share buttons. initView inflates the row once and sizes
 * the image box to the screen width minus 20dp at a 3:2 ratio. refreshView then fills the row for
 * each bound entity, using getFitScreenWidth to get a picture URL whose encoded height is capped
 * at 4/3 of its width. onClick sends up, down, favorite, report and share actions to the managers.
 * Their callbacks flip the entity's flags and counts, write them to NewsDBHelper and redraw the
 * row while it still shows that entity. Share does nothing until setDateAndActivity has supplied
 * the Activity.
 */
package com.me.topnews.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.ImageShowActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.bean.GalleryEntity;
import com.me.topnews.bean.ShareBean;
import com.me.topnews.db.MyFavoriteNewsDbHelper;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.UserData;
import com.me.topnews.view.SocailShareDialog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class GalleryViewHolder extends BaseHolder<GalleryEntity> implements View.OnClickListener
{
	public ImageView imageview;
	public TextView tv_upcount;
	public TextView tv_downcount;
	public TextView tv_commentcount;
	public TextView img_favor;
	public TextView img_share;
	private String TAG = "OnePictrueHolder";
	OneViewHolder holder = null;
	private Activity activity = null;
	/**
	 * Image box size in pixels, fixed once in initView. refreshView resets the height to h on
	 * every bind, so a row resized by an earlier tall or short bitmap starts back at 3:2.
	 */
	private float w;
	private float h;

	private TextView tv_content;
	private TextView tv_cliclToseeBigPic;

	public GalleryViewHolder(Context context)
	{
		super(context);
		holder = new OneViewHolder();
		this.setHolderType(1);
	}

	@Override
	public View initView()
	{
		View view = android.view.View.inflate(AppApplication.getApp(), R.layout.my_gallery_item_relative, null);

		tv_content = view.findViewById(R.id.my_gallery_item_tv_content);
		tv_upcount = view.findViewById(R.id.my_gallery_item_up);
		tv_downcount = view.findViewById(R.id.my_gallery_item_down);

		tv_commentcount = view.findViewById(R.id.my_gallery_item_comment);

		view.findViewById(R.id.my_gallery_item_tv_report).setOnClickListener(this);
		tv_cliclToseeBigPic = view.findViewById(R.id.my_gallery_pic_click_to_see_big_pic);
		img_favor = (TextView) view.findViewById(R.id.my_gallery_item_tv_favor);
		img_share = (TextView) view.findViewById(R.id.my_gallery_item_tv_share);

		img_favor.setOnClickListener(this);
		img_share.setOnClickListener(this);

		tv_downcount.setOnClickListener(this);
		tv_upcount.setOnClickListener(this);
		tv_cliclToseeBigPic.setOnClickListener(this);
		// Stays hidden until onLoadingComplete finds the loaded bitmap at least 4/3 as tall as it
		// is wide.
		tv_cliclToseeBigPic.setVisibility(View.INVISIBLE);

		imageview = view.findViewById(R.id.my_gallery_pic_img);
		
		imageview.setBackgroundColor(Color.parseColor("#CFD3D4"));

		// Example: on a 1080px screen where dip2px(20) returns 60, w = 1020 and h = 680.
		w = SystemUtil.getScreenWidth() - DataTools.dip2px(20.0F);
		h = w * 2 / 3;
		ViewGroup.LayoutParams layoutParams1 = imageview.getLayoutParams();
		layoutParams1.width = (int) w;
		layoutParams1.height = (int) h;
		Tools.Info("ThreePictrueHolder", "layoutParams1.width=" + layoutParams1.width + " :layoutParams1.height="
				+ layoutParams1.height);
		imageview.setLayoutParams(layoutParams1);

		tv_content.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,SystemUtil.getMainNewsListTitleSize());
		return view;

	}

	private String fitScreenWebUrl;
	private String fitScreenSourceUrl;
	
	@Override
	public void refreshView()
	{
		// A Pic URL without the expected size pattern throws in getFitScreenWidth and lands in the
		// catch. The counts and favorite icon are set before it, so only the image is skipped.
		try
		{
			// The fitted URL is cached per holder for the source URL in fitScreenSourceUrl. It is
			// also cleared on every rebind, so each bind works it out afresh.
			fitScreenWebUrl = null;
			// The view is recycled, and a previous bind may have shown this hint for a tall
			// picture.
			tv_cliclToseeBigPic.setVisibility(View.INVISIBLE);
			GalleryEntity entity = this.getDate();
			if (entity.IsRead)
			{
				setTitleGray();
			}
			else
			{
				tv_content.setTextColor(Color.rgb(50, 50, 50));
			}
			
			// Restores the placeholder and the 3:2 height, because onLoadingComplete may have
			// changed the height for an earlier entity.
			imageview.setImageResource(R.drawable.long_pic_default);
			ViewGroup.LayoutParams layoutParams = imageview.getLayoutParams();
			layoutParams.height = (int) h;
			imageview.setLayoutParams(layoutParams);
			tv_content.setText(entity.Content);
			tv_upcount.setText("" + entity.UpCount);
			tv_downcount.setText("" + entity.DownCount);
			
			// These overwrite the two counts just set: a zero or negative count shows as empty
			// text, and each one picks the pressed or normal icon from IsDown or IsUp.
			updateDownView();
			updateUpView();
			tv_commentcount.setText((date.CommentCount == 0 ? "" : (date.CommentCount )) + "");
			updateFavoriteView();
			
			// An entity with no picture URL keeps the placeholder image.
			if (!TextUtils.isEmpty(entity.Pic))
			{
				setImage(getFitScreenWidth(entity.Pic));
			}
			
		} catch (Exception e)
		{
			
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
	}

	// The URL carries the image size as "A<width>A<height>."; images taller than 3:4 get a cropped-size URL
	public String getFitScreenWidth(String url){
		// Reuses the cached result when url equals the last source. Otherwise it parses the size
		// block. Example: for "x_A600A1200.jpg" the width is 600 and the height is 1200; 600*4/3 =
		// 800 is less than 1200, so the result is "x_" + "600A800A1A90" + ".jpg".
		String webStringUrl = null;
		if (!TextUtils.isEmpty(fitScreenWebUrl) && TextUtils.equals(url, fitScreenSourceUrl)){
			webStringUrl = fitScreenWebUrl;
		} else {
			fitScreenSourceUrl = url;
			// Parsing starts at the first "A" anywhere in the URL and ends the height at the next
			// "."; if either marker is absent, substring throws and refreshView's catch skips the
			// image.
			int AStrIndex = url.indexOf("A");
			String AstrAfter = url.substring(AStrIndex);
			int HeightIndex = AstrAfter.indexOf("A",1);
			int firstPointIndex = AstrAfter.indexOf(".");
			String widthString = AstrAfter.substring(1, HeightIndex);
			String heightString = AstrAfter.substring(HeightIndex + 1, firstPointIndex);
			float originalWidth = Float.parseFloat(widthString);
			float originalHeight = Float.parseFloat(heightString);
			
			// Pictures no taller than 4/3 of their width keep their URL unchanged and are cached
			// as is.
			float height = originalWidth * 4 / 3;
			if (height >= originalHeight){
				fitScreenWebUrl = url;
				webStringUrl = fitScreenWebUrl;
			} else {
				String widthHeightString = ((int)originalWidth) + "A" + ((int)height) + "A1A90";
				// The rebuilt URL keeps everything through the first "_" and the extension from
				// the last "."; with no "_", the prefix is empty.
				int first_index = url.indexOf("_");
				int lastPointIndex = url.lastIndexOf(".");
				String lastPreHeader = url.substring(lastPointIndex);
				String urlFirst = url.substring(0, first_index + 1);
				
				String WebStringUrl = urlFirst + widthHeightString + lastPreHeader;
				fitScreenWebUrl = WebStringUrl;
				webStringUrl = fitScreenWebUrl;
			}
		}
		return  webStringUrl;
	}

	/**
	 * Shows a centred loading image, then loads pic through the shared loader. The listener checks
	 * the currently bound entity, so a recycled row ignores results for a picture it no longer
	 * shows.
	 */
	private void setImage(String pic)
	{
		imageview.setScaleType(ImageView.ScaleType.CENTER);
		imageview.setImageResource(R.drawable.norvano_default_loading_image);
		TopNewsImageLoader.getInstance(AppApplication.getApp()).LoadImage(pic, ImageLoaderOptions.NORMAL_OPTION_LONG_PIC, new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				if(!TextUtils.isEmpty(date.Pic) && imageUri.equals(date.Pic)){
					imageview.setScaleType(ImageView.ScaleType.CENTER);
					imageview.setImageResource(R.drawable.norvano_default_loading_image);
				}
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				if(!TextUtils.isEmpty(date.Pic) && imageUri.equals(date.Pic)){
					imageview.setScaleType(ImageView.ScaleType.CENTER);
					imageview.setImageResource(R.drawable.norvano_default_loading_image);
				}
				
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
				// Only a result whose URL equals the fitted URL of the bound picture is applied,
				// so a late load for a previous entity is dropped.
				if(!TextUtils.isEmpty(date.Pic) && imageUri.equals(getFitScreenWidth(date.Pic))){
					int width = bitmap.getWidth();
					float screenWidth = SystemUtil.getScreenWidth()-DataTools.dip2px(20.0F);
					float sacale = screenWidth / width;
					int height = bitmap.getHeight();
					float realHeight = sacale * height;
					ViewGroup.LayoutParams layoutParams = imageview.getLayoutParams();
					layoutParams.width = (int) w;
					
					// Example with w = 1020: a 600x1200 bitmap meets 1200 >= 800, so the box
					// becomes 1360 tall and the big-picture hint shows. A 600x600 bitmap scales by
					// 1.7 to a height of 1020.
					if (height >= (width * 4 / 3)){
						tv_cliclToseeBigPic.setVisibility(View.VISIBLE);
						layoutParams.height= (int) w * 4 / 3;
					} else {
						tv_cliclToseeBigPic.setVisibility(View.GONE);
						layoutParams.height= (int)realHeight ;
					}
					
					
					imageview.setLayoutParams(layoutParams);
					// CENTER_CROP trims the part of a tall bitmap that lies beyond the capped box.
					imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imageview.setImageBitmap(bitmap);
				}
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				
			}
		});
	}

	private void updateFavoriteView()
	{
		img_favor.setCompoundDrawablesWithIntrinsicBounds(getDate().IsCollected ? R.drawable.news_detail_favor_pressed : R.drawable.news_detail_favor_normal
				, 0, 0, 0);
	}

	private void updateDownView()
	{

		if (getDate().DownCount > 0)
		{
			Integer upCount = getDate().DownCount;
			tv_downcount.setText("" + upCount);
		} else
		{
			tv_downcount.setText("" );
		}

		tv_downcount.setCompoundDrawablesWithIntrinsicBounds(date.IsDown ? R.drawable.topic_detail_bad_pressed : R.drawable.topic_detail_bad_normal, 0, 0, 0);
	}

	private void updateUpView()
	{
		if (getDate().UpCount > 0)
		{
			Integer upCount = getDate().UpCount;
			tv_upcount.setText("" + upCount);
		} else
		{
			tv_upcount.setText("");
		}
		tv_upcount.setCompoundDrawablesWithIntrinsicBounds(date.IsUp ? R.drawable.topic_detail_goog_pressed : R.drawable.topic_detail_goog_normal, 0, 0, 0);
	}

	@Override
	public void onClick(View v)
	{
		// Taps that SystemUtil.isClickDoubleShort flags are ignored, so one quick double tap sends
		// one request.
		if (!SystemUtil.isClickDoubleShort())
		{

			int id = v.getId();
			CustomToast.TestToast("ItemClick   id=" + id);
			switch (id)
			{
			case R.id.my_gallery_item_tv_report:
				// The prompt and choices are passed as fixed strings with the entity id and the
				// type code 16, the same code the favorite, share, up and down calls send.
				SystemUtil.ReportNewsHUmorGalleryDetail(date.ImageNewsId, "Kenapa kamu melaporkan gambar ini?", new String[] { "Konten lama / mengulang", "Iklan / spam", "Konten Buruk"  }, 16);
				break;
			case R.id.my_gallery_pic_click_to_see_big_pic:
					ArrayList<String> imageUrlList = new ArrayList<String>();
					// The viewer gets the unmodified Pic URL, not the cropped-size one, so the
					// whole image can be seen.
					imageUrlList.add(date.Pic);
					ImageShowActivity.showImage(activity,imageview, imageUrlList);
					
				break;
			case R.id.my_gallery_item_up:
				// Up and down exclude each other: a row already voted the other way only gets a
				// toast.
				if (date.IsDown)
				{
					CustomToast.showToast(R.string.you_have_stepped);
				} else
				{
					upNews(date.ImageNewsId);
				}
				break;
			case R.id.my_gallery_item_down:
				if (date.IsUp)
				{
					CustomToast.showToast(R.string.you_have_praised);
				} else
				{
					downNews(date.ImageNewsId);
				}
				break;
			case R.id.my_gallery_item_tv_favor:
				favoritaNews();
				break;
			case R.id.my_gallery_item_tv_share:
				shareNews();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Use this rather than setDate alone when sharing should work, because shareNews needs the
	 * Activity.
	 */
	public void setDateAndActivity(GalleryEntity date, Activity activity)
	{
		this.setDate(date);
		this.activity = activity;
	}

	private void shareNews()
	{
		CustomToast.TestToast("shared");
		if (activity != null)
		{
			String picUrl ;
			
			// A null picture URL becomes an empty string in the share data.
			if (date.Pic!=null) {
				picUrl =date.Pic;
			} else {
				picUrl = "";
			}
			// The share text is the content plus " . . . " plus the share URL, or only the URL
			// when the content is empty.
			SocailShareDialog socailShareDialog = SocailShareDialog.getInstance(activity, new ShareBean(
					TextUtils.isEmpty(date.Content) ? "" : date.Content,
					TextUtils.isEmpty(date.Content) ? (date.ShareUrl + "") : ((date.Content) + " . . . " + (date.ShareUrl)),
					"",
					picUrl,
					date.ShareUrl,
					"")
					, shareListener);
			socailShareDialog.show();

		}
	}

	
	/**
	 * Reports each completed share to MainNewsManager with its share type and the id of the entity
	 * bound when the report runs.
	 */
	private SocailShareDialog.ShareListener shareListener = new SocailShareDialog.ShareListener() {
		
		@Override
		public void ShareSuccess(int sharetype) {
			

			MainNewsManager.getInstanceManager().reportShareSuccess(sharetype,16, getDate().ImageNewsId);
			
		}
	};

	private void favoritaNews()
	{

		final GalleryEntity entity = getDate();
		// Sends 1 to collect or 0 to remove, chosen from the flag at tap time.
		NewsDetailManager.getInstance().JokePicCollectionFavorite(entity.ImageNewsId, 16, entity.IsCollected ? 0 : 1, new MyHttpCallBack<String>()
		{
			@Override
			public void CallBack(HttpState httpState, String date)
			{
				// entity is captured at request time, so its flag and database rows are updated
				// even after a rebind. Only the icon redraw waits on the row still showing it.
				boolean stillBound = getDate() == entity;
				if (httpState == HttpState.Success)
				{
					CustomToast.TestToast("success  JokePicCollectionFavorite");
					entity.IsCollected = !entity.IsCollected;
					if (stillBound)
					{
						updateFavoriteView();
					}
					// Updates the gallery row, then the local collection, then notifies observers
					// and the favorites store.
					NewsDBHelper.getInstance(AppApplication.getApp()).updateGalleryIsCollected(entity.ImageNewsId, entity.IsCollected);
					NewsDBHelper.getInstance(AppApplication.getApp()).collectionManage(entity.IsCollected, entity);
					sendBroadCast(entity);

				} else
				{
					// A non-empty server message is shown as is; otherwise the generic network
					// toast appears.
					if ( !TextUtils.isEmpty(date)){
						CustomToast.showToast(date);
					}else{
						SystemUtil.toastNetWork();
					}
				}
			}
		});
	}

	private void sendBroadCast(GalleryEntity entity)
	{
		// Builds a favorite record for the current user stamped with the current time in seconds.
		// It is announced as CollectionUpdate, then saved or deleted locally by the gallery id.
		FavoriteEntity favoriteEntity = new FavoriteEntity(null, UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId, "Gallery"
				, entity.ImageNewsId, null, entity.Content, null, entity.Content, SystemUtil.getCurrentSecond() + "",
				entity.Pic, "", "", false, 0, null, null, null, null, null, null, null
				, Integer.valueOf(16), false, false, true, 0, 0);
		favoriteEntity.isCollected = entity.IsCollected;
		OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.CollectionUpdate, favoriteEntity);
		if (favoriteEntity.isCollected)
		{
			// 添加到本地收藏文件中
			MyFavoriteNewsDbHelper.getInstance().saveFavoriteNews(favoriteEntity);
		} else
		{
			// 删除新闻根据ID
			MyFavoriteNewsDbHelper.getInstance().deleteFavoriteNewsById(favoriteEntity.NewsId);
		}
	}

	private void upNews(final int ImageNewsId)
	{

		// Sends 1 to vote or 2 to undo, chosen from IsUp at tap time.
		NewsDetailManager.getInstance().jokeGalleryUp(ImageNewsId, 16, date.IsUp ? 2 : 1, new MyHttpCallBack<String>()
		{
			@Override
			public void CallBack(HttpState httpState, String date)
			{
				GalleryEntity entity = getDate();
				// If the row now shows another entity, the result is dropped, so neither flags nor
				// database change.
				if (entity.ImageNewsId == ImageNewsId)
				{
					if (httpState == HttpState.Success)
					{
						CustomToast.TestToast("success  jokePicCommentUp");
						if (entity.IsUp)
						{
							entity.IsUp = false;
						} else
						{
							entity.IsUp = true;
						}

						// The count follows the new flag: UpCount 5 becomes 6 on a vote and
						// returns to 5 on an undo.
						if (entity.IsUp)
						{
							entity.UpCount = entity.UpCount + 1;
						} else
						{
							entity.UpCount = entity.UpCount - 1;
						}
						updateUpView();
						NewsDBHelper.getInstance(AppApplication.getApp()).updateGalleryIsUp(entity.ImageNewsId, entity.IsUp, entity.UpCount);
					} else
					{
						if ( !TextUtils.isEmpty(date)){
							CustomToast.showToast(date);
						}else{
							SystemUtil.toastNetWork();
						}
					}
				}
			}
		});
	}

	private void downNews(final int ImageNewsId)
	{

		// Sends 1 to vote or 2 to undo from IsDown; the callback compares the bound id with the
		// parameter in the same way as upNews.
		NewsDetailManager.getInstance().jokeGalleryDown(getDate().ImageNewsId, 16, date.IsDown ? 2 : 1, new MyHttpCallBack<String>()
		{
			@Override
			public void CallBack(HttpState httpState, String date)
			{
				GalleryEntity entity = getDate();
				if (entity.ImageNewsId == ImageNewsId)
				{
					if (httpState == HttpState.Success)
					{
						CustomToast.TestToast("success  jokePicCommentDown");

						if (entity.IsDown)
						{
							entity.IsDown = false;
						} else
						{
							entity.IsDown = true;
						}

						// DownCount moves with the new flag: 3 becomes 4 on a vote and returns to
						// 3 on an undo.
						if (entity.IsDown)
						{
							entity.DownCount = entity.DownCount + 1;
						} else
						{
							entity.DownCount = entity.DownCount - 1;
						}
						updateDownView();
						NewsDBHelper.getInstance(AppApplication.getApp()).updateGalleryIsDown(entity.ImageNewsId, entity.IsDown, entity.DownCount);
					} else
					{
						if ( !TextUtils.isEmpty(date)){
							CustomToast.showToast(date);
						}else{
							SystemUtil.toastNetWork();
						}
					}
				}
			}
		});

	}

	

	private class OneViewHolder
	{
		public TextView tv_title;
		public TextView tv_content;
		public TextView tv_upCount;
		public TextView tv_downCount;
		public TextView tv_commentCount;
		public ImageView img_favor;
		public ImageView img_share;

		public OneViewHolder(TextView title, TextView content, TextView upCount
				, TextView downCount, TextView commentCount, ImageView favor
				, ImageView share)
		{
			tv_title = title;
			tv_content = content;
			tv_upCount = upCount;
			tv_downCount = downCount;
			tv_commentCount = commentCount;
			img_favor = favor;
			img_share = share;
		}

		public OneViewHolder()
		{
		}
	}

	@Override
	public void setTitleGray() {
		// refreshView calls this for read entities and otherwise restores the dark rgb(50, 50, 50)
		// text.
		tv_content.setTextColor(Color.rgb(159, 159, 159));
	}
}
