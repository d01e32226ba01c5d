/*
 * Holds the display configurations handed to Universal Image Loader for each kind of picture in
 * the app: list heads, small and long pictures, the splash image and user avatars. Each option
 * fixes the placeholder drawable used while loading, for an empty URI and on failure, plus
 * caching, bitmap format and how the bitmap is shown. Static fields are built once when the class
 * initialises. The factory methods build a new instance on every call. getNormalOptions supplies
 * the decoding options for NORMAL_OPTION_long_image during that initialisation.
 */
package com.me.topnews.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.daldavex.norvano.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class ImageLoaderOptions {
	/**
	 * Shared by every call to getNormalOptions and starts null; because it is declared above
	 * NORMAL_OPTION_long_image, it is already initialised when that field's initializer calls
	 * getNormalOptions(3).
	 */
	private static BitmapFactory.Options options = null;
	/**
	 * 首页$ 列表的HEAD 图。
	 */
	public final static DisplayImageOptions NORMAL_OPTION = new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(true)

			.showImageOnLoading(R.drawable.list_head_default_image)

			.showImageForEmptyUri(R.drawable.list_head_default_image)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true)
			.showImageOnFail(R.drawable.list_head_default_image)

			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();


	/**
	 * Same placeholder and caching setup as the list head option but with the small default
	 * picture; RGB_565 stores two bytes per pixel instead of four and has no alpha, halving bitmap
	 * memory.
	 */
	public final static DisplayImageOptions NORMAL_OPTION_SAMLL_PIC= new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(true)

			.showImageOnLoading(R.drawable.pic_default_small)

			.showImageForEmptyUri(R.drawable.pic_default_small)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true)
			.showImageOnFail(R.drawable.pic_default_small)

			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();

	/**
	 * Like NORMAL_OPTION_SAMLL_PIC but with the long-picture placeholder; no decoding options are
	 * set here, so the library's default decoding applies.
	 */
	public final static DisplayImageOptions NORMAL_OPTION_LONG_PIC= new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(true)
			.considerExifParams(true)
			.showImageOnLoading(R.drawable.long_pic_default)

			.showImageForEmptyUri(R.drawable.long_pic_default)
			.bitmapConfig(Bitmap.Config.RGB_565)

			.showImageOnFail(R.drawable.long_pic_default)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();

	/**
	 * Its decoding options are the shared object from getNormalOptions, so they carry whatever
	 * inSampleSize the most recent call to that method wrote, which is 3 at class initialisation.
	 */
	public final static DisplayImageOptions NORMAL_OPTION_long_image = new DisplayImageOptions.Builder()
			.decodingOptions(getNormalOptions(3) )
			.resetViewBeforeLoading(true)
			.considerExifParams(true)
			.showImageOnLoading(R.drawable.long_pic_default)

			.showImageForEmptyUri(R.drawable.long_pic_default).bitmapConfig(Bitmap.Config.RGB_565)

			.showImageOnFail(R.drawable.long_pic_default)
			.cacheInMemory(true)
			.cacheOnDisk(true) .build();

	/**
	 * Lazily creates the single shared Options object and writes the requested sample size into it
	 * on every call, so all callers get the same instance and the last value passed wins.
	 */
	public static BitmapFactory.Options getNormalOptions(int in){
		if (options==null ){
			options = new BitmapFactory.Options();
		}
		options.inSampleSize = in;
		return options;
	}

	/**
	 * 欢迎界面的显示
	 */
	public final static DisplayImageOptions Welcome_NORMAL_OPTION = new DisplayImageOptions.Builder()

			.showImageOnLoading(R.drawable.splash)

			.showImageForEmptyUri(R.drawable.splash)

			.considerExifParams(true)

			.showImageOnFail(R.drawable.splash)

			.cacheInMemory(true)

			.cacheOnDisk(true)
			.build();

	/**
	 * 用户头像
	 */
	public final static DisplayImageOptions User_photo_square_NORMAL_OPTION = new DisplayImageOptions.Builder()

			.showImageOnLoading(R.drawable.no_user_header)

			.showImageForEmptyUri(R.drawable.no_user_header)
			.showImageOnFail(R.drawable.no_user_header)

			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();

	/**
	 * 用于内容的信息的推荐
	 */
	public final static DisplayImageOptions TOPIC_DETAIL_ITEM_COMMEND_PHOTO = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.list_head_default_image)
			.showImageForEmptyUri(R.drawable.list_head_default_image)
			.showImageOnFail(R.drawable.list_head_default_image)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();

	/**
	 * The displayer here rounds the bitmap through Common.getRoundedBitmap before it is shown.
	 */
	public final static DisplayImageOptions  ROUND_HEAD_OPTION = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.no_user_header)
			.showImageForEmptyUri(R.drawable.no_user_header)
			.showImageOnFail(R.drawable.no_user_header)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(new BitmapDisplayer() {
				@Override
				public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
					// loadedFrom is ignored, so bitmaps from the memory cache, the disk or the
					// network all go through Common.getRoundedBitmap with the same 10.0F argument
					// before reaching the view.
					imageAware.setImageBitmap(Common.getRoundedBitmap(bitmap, 10.0F));
				}
			})
			.build();

	/**
	 * 显示为圆角图片的头像
	 */
	public final static DisplayImageOptions NO_HEAD_OPTION = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.no_user_header)
			.showImageForEmptyUri(R.drawable.no_user_header)
			.showImageOnFail(R.drawable.no_user_header)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(new BitmapDisplayer() {
				// This displayer is identical to the one in ROUND_HEAD_OPTION, so both options
				// show avatars the same way.
				@Override
				public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
					imageAware.setImageBitmap(Common.getRoundedBitmap(bitmap, 10.0F));
				}
			})
			.build();


	/**
	 * Same placeholders and caching as User_photo_square_NORMAL_OPTION and uses the library's
	 * default displayer, so unlike ROUND_HEAD_OPTION the bitmap is shown without passing through
	 * Common.getRoundedBitmap.
	 */
	public final static DisplayImageOptions  User_photo_round= new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.no_user_header)
			.showImageForEmptyUri(R.drawable.no_user_header)
			.showImageOnFail(R.drawable.no_user_header)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();


	/**
	 * Builds a new DisplayImageOptions on every call instead of returning a cached field; the
	 * fresh BitmapFactory.Options keeps its defaults, and IN_SAMPLE_INT lets the loader shrink
	 * large images by a whole-number factor to fit the target view.
	 */
	public final  static DisplayImageOptions  get_IMAGE_AND_URL_SMALL_OPTION(){
		BitmapFactory.Options options = new BitmapFactory.Options();
		DisplayImageOptions PUBLISHER_SMALL_OPTION = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.no_user_header)
				.considerExifParams(true)
				.showImageForEmptyUri(R.drawable.no_user_header)
				.showImageOnFail(R.drawable.no_user_header)
				.cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.decodingOptions(options).considerExifParams(true).
				imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		return PUBLISHER_SMALL_OPTION;
	}

	/**
	 * 详情 列表的View item user_photo_pic 用户头像
	 */
	public final  static DisplayImageOptions  TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC(){

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;    // 1 2 4 8

		// The corner radius given to RoundedBitmapDisplayer comes from DataTools.dip2px(5.0F); the
		// _RPUND variant below repeats this chain with 18.0F.
		DisplayImageOptions TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC = new DisplayImageOptions.Builder()

				.showImageOnLoading(R.drawable.no_user_header)

				.showImageForEmptyUri(R.drawable.no_user_header)
				.considerExifParams(true)
				.showImageOnFail(R.drawable.no_user_header)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(DataTools.dip2px(5.0F)))
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();
		return TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC;
	}

	/**
	 * Identical to TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC except for the larger 18.0F value
	 * passed to DataTools.dip2px for the corner radius.
	 */
	public final  static DisplayImageOptions  TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC_RPUND(){

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;    // 1 2 4 8

		DisplayImageOptions TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC = new DisplayImageOptions.Builder()

				.showImageOnLoading(R.drawable.no_user_header)

				.showImageForEmptyUri(R.drawable.no_user_header)
				.considerExifParams(true)
				.showImageOnFail(R.drawable.no_user_header)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(DataTools.dip2px(18.0F)))
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();
		return TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC;
	}



	/**
	 * 我的topic listView里面的图片
	 */
	public final  static DisplayImageOptions  MYTOPIC_FRAGMENT_LISTVIEW_ITEM_PHOTO(){

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;    // 1 2 4 8

		// cacheInMemory is set but cacheOnDisk is not, so images shown with this option are not
		// kept in the disk cache by it; resetViewBeforeLoading clears the recycled list view
		// before each load.
		DisplayImageOptions MYTOPIC_FRAGMENT_LISTVIEW_ITEM_PHOTO = new DisplayImageOptions.Builder()

				.showImageOnLoading(R.drawable.norvano_default_loading_image)

				.showImageForEmptyUri(R.drawable.norvano_default_loading_image)
				.considerExifParams(true)
				.resetViewBeforeLoading(true)
				.showImageOnFail(R.drawable.norvano_default_loading_image)
				.cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.decodingOptions(options).considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();
		return MYTOPIC_FRAGMENT_LISTVIEW_ITEM_PHOTO;
	}


	
	/**
	 * 大图片的设置
	 */
	public final  static DisplayImageOptions  get_LOCAL_FEED_Large_OPTION(){
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;    // 1 2 4 8
		
		// Each call returns a new instance; bitmapConfig and considerExifParams are set twice with
		// the same values, so the later calls change nothing.
		DisplayImageOptions PUBLISHER_LARGE_OPTION = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.capingnews_icon)
		.showImageForEmptyUri(R.drawable.capingnews_icon)
		.resetViewBeforeLoading(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showImageOnFail(R.drawable.capingnews_icon)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.decodingOptions(options)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.build();
		return PUBLISHER_LARGE_OPTION;
	}

}
