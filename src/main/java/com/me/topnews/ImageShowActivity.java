/*
 * A full-screen image viewer. The showImage variants pack a URL list, a start index, the tapped
 * view's on-screen position and size, and a clarity flag into the intent. A zero size goes
 * straight to a paging view with a page counter. Otherwise a SmoothImageView first animates the
 * image from its original spot, and initRealView then swaps in the paging layout. Page changes
 * update the counter and the position field, which download uses to pick the image to save.
 * onDestroy drops the pager, adapter and click listener.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.ImagePagerAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.SmoothImageView;
import com.me.topnews.view.imageshow.ImageShowViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * 图片浏览界面
 * 
 * 
 */
public class ImageShowActivity extends BaseActivity {
	private TextView page_number;
	/**
	 * These extra keys are written by showImageWithClarity and read back in initData, so the two
	 * must stay in step.
	 */
	private static final String INFOS = "infos";
	/**
	 * 当前图片的下标
	 */
	private static final String CURRENTPOSITION = "currentPosition";
	private static final String LOCATIONX = "locationX";
	private static final String LOCATIONY = "locationY";
	private static final String WIDTH = "width";
	private static final String HEIGHT = "height";
	private static String ISCLARITY = "ISCLARITY";
	private static final int MAKE_TOAST = 0;
	/**
	 * The zero-based index of the image shown first.
	 */
	private int currentPosition = 0;
	private ArrayList<String> imgsUrl;
	private ImagePagerAdapter mAdapter;
	private ImageShowViewPager image_pager;
	private int mLocationX;
	private int mLocationY;
	private int mWidth;
	private int mHeight;
	private RelativeLayout layout = null;
	private String fileName;
	/**
	 * One-based index of the last selected page, or 0 before any page change. For example,
	 * selecting index 2 stores 3, and download then uses get(2).
	 */
	private int position = 0;
	/**
	 * When true, the URL of the opening image is rewritten to a screen-width size before loading,
	 * and the adapter receives the same flag.
	 */
	private boolean isClarity = false;
	/**
	 * Makes sure the content view is replaced only once, whether by the load callback or by the
	 * fallback at the end of SetContentView.
	 */
	private boolean hsSetView = false;

	private SmoothImageView smoothImageView;
	private ScrollView scrollView;

	public static void showImage(Activity activity, View imageview,
			ArrayList<String> picList) {
		showImage(activity, imageview, picList, 0);

	}

	public static void showImage(Activity activity, View imageview,
			ArrayList<String> picList, int position) {
		showImageWithClarity(activity, imageview, picList, position, false);
	}

	/**
	 * getLocationOnScreen fills the view's top-left screen x and y. Together with its width and
	 * height, these form the rectangle the zoom animation starts from.
	 */
	public static void showImageWithClarity(Activity activity, View imageview,
			ArrayList<String> picList, int position, boolean isclarity) {
		Intent intent = new Intent();
		intent.putStringArrayListExtra(INFOS, picList);
		intent.putExtra(CURRENTPOSITION, position);
		int[] location = new int[2];
		imageview.getLocationOnScreen(location);
		intent.putExtra(LOCATIONX, location[0]);
		intent.putExtra(LOCATIONY, location[1]);
		intent.putExtra(ISCLARITY, isclarity);

		intent.putExtra(WIDTH, imageview.getWidth());
		intent.putExtra(HEIGHT, imageview.getHeight());

		intent.setClass(activity, ImageShowActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		// Passing 0, 0 turns off the default window animation, leaving the zoom as the only
		// visible transition.
		activity.overridePendingTransition(0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initData runs before super.onCreate, so the intent extras are already in the fields
		// before any layout work starts.
		initData();
		super.onCreate(savedInstanceState);
		// setStatusBarColor exists only from Lollipop on, hence the version check.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.setStatusBarColor(0x00000000);
		}

	}

	@Override
	public boolean isFullScreen() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Views, listener and adapter are dropped after super.onDestroy so they no longer hold on
		// to this activity.
		if (null != image_pager) {
			image_pager.removeAllViewsInLayout();
			image_pager = null;
		}
		if (null != layout) {
			layout.setOnClickListener(null);
			layout = null;
		}
		page_number = null;
		if (null != mAdapter) {
			mAdapter.onDestory();
			mAdapter = null;
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		ViewGroup parents = (ViewGroup) getWindow().getDecorView();
		if (parents != null) {
			parents.removeAllViewsInLayout();
		}
	}

	@Override
	public int getstateColor() {
		return Color.BLACK;
	}

	private void initData() {
		Intent intent = getIntent();
		// getInt returns 0 when the key is missing; the position is always put by
		// showImageWithClarity.
		currentPosition = intent.getExtras().getInt(CURRENTPOSITION);
		imgsUrl = getIntent().getStringArrayListExtra(INFOS);
		mLocationX = getIntent().getIntExtra(LOCATIONX, 0);
		mLocationY = getIntent().getIntExtra(LOCATIONY, 0);
		mWidth = getIntent().getIntExtra(WIDTH, 0);
		mHeight = getIntent().getIntExtra(HEIGHT, 0);
		isClarity = getIntent().getBooleanExtra(ISCLARITY, false);
	}

	private void initView() {
		setContentViewWithId(R.layout.details_imageshow);
		image_pager = findViewById(R.id.image_pager);
		page_number = findViewById(R.id.page_number);
		// A single image hides the counter. Otherwise it reads position plus one over size, so
		// index 0 of 4 shows "1/4".
		if (null != imgsUrl && imgsUrl.size() == 1) {
			page_number.setVisibility(View.INVISIBLE);
		}
		page_number.setText((currentPosition + 1) + "/" + imgsUrl.size());
		image_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// The listener receives a zero-based index and shows it one-based in the counter.
				page_number.setText((position + 1) + "/" + imgsUrl.size());
				ImageShowActivity.this.position = position + 1;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

		});
	}

	private void initViewPager() {
		// An adapter is created only for a non-empty list. setCurrentItem comes after setAdapter
		// so the start index can take effect.
		if (null != imgsUrl && imgsUrl.size() != 0) {
			mAdapter = new ImagePagerAdapter(this, imgsUrl, isClarity);
			image_pager.setAdapter(mAdapter);
			image_pager.setCurrentItem(currentPosition);
		}
	}

	public void download(View v) {
		try {
			// Position 0 (no page change yet) falls back to the first image, not to
			// currentPosition.
			String imagePath = imgsUrl.get(position > 0 ? position - 1 : 0);
			MyATLog("Position:" + position);
			SystemUtil.loadImage(imagePath, new SystemUtil.LoadImageDelegate() {

				@Override
				public void LoadDate(int type, String pictruePath) {
					Intent intent;
					// Type 1 means the save worked. The media-scanner broadcast on the file URI
					// makes the saved picture visible to gallery apps.
					if (type == 1) {
						try {
							CustomToast.showToast(R.string.download_pic_success_);
						} catch (Exception e) {
							e.printStackTrace();
						}
						intent = new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
								Uri.parse("file://" + pictruePath));

						AppApplication.getApp().sendBroadcast(intent);
					} else {
						CustomToast
								.showToast(R.string.download_pic_fail_check_sd_card);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			MyATLog(e.toString());
		}
	}

	@Override
	public String setLogTag() {
		return "ImageShowActivity";
	}

	@Override
	public void SetContentView() {
		// A width and height of 0 give no starting rectangle, so the animation is skipped and the
		// pager is built at once.
		if (mWidth == 0 && mHeight == 0) {
			initView();
			initViewPager();
		}else {
			smoothImageView = new SmoothImageView(this);
			smoothImageView.setOriginalInfo(mWidth, mHeight, mLocationX,
					mLocationY);
			smoothImageView
					.setOnTransformListener(new SmoothImageView.TransformListener() {

						@Override
						public void onTransformComplete(int mode) {
							initRealView();
						}
					});

			smoothImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

			String url = imgsUrl.get(currentPosition);
			if (isClarity) {
				url = SystemUtil.getSitSizeImagePath(url, SystemUtil.getScreenWidth(), 0);
			}
			// The callback decides between a plain and a scrolling container, then starts the
			// zoom-in animation.
			ImageLoader.getInstance().loadImage(url, ImageLoaderOptions.NORMAL_OPTION, new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					
					
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					
					
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap loadedImage) {
					// If the fallback at the end of SetContentView has already run, a late
					// callback does nothing.
					if (!hsSetView) {
						int width = loadedImage.getWidth();
						int height = loadedImage.getHeight();
						float screenWidth = SystemUtil.getScreenWidth();
						// The bitmap is scaled to the screen width. For example, 540x1200 on a
						// 1080-wide screen gives a scale of 2.0 and a realHeight of 2400, which is
						// taller than a usable 1920 minus the status bar, so the scrolling branch
						// is taken.
						float sacale = screenWidth / width;
						int realHeight = (int) (height * sacale);
						int screenHeight = SystemUtil
								.getScreenHeight() - SystemUtil.getStatusBarHeight();
						if (realHeight <= screenHeight) {
							setContentViewWithView(smoothImageView);
							hsSetView = true;
						} else {
							// 图片高于屏幕时放进可滚动的容器中
							scrollView = new ScrollView(ImageShowActivity.this);
							scrollView.setBackgroundColor(Color.TRANSPARENT);
							RelativeLayout.LayoutParams scrollViewLayout = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.FILL_PARENT,
									Math.max(realHeight, SystemUtil.getScreenHeight()));
							RelativeLayout linearLayout = new RelativeLayout(AppApplication.getApp());
							linearLayout.setBackgroundColor(Color.TRANSPARENT);
							linearLayout.setLayoutParams(scrollViewLayout);
							scrollView.addView(linearLayout);
							// A view can have only one parent, so the image is detached before it
							// is added to the new container.
							ViewGroup parent = (ViewGroup) smoothImageView
									.getParent();
							if (parent != null) {
								parent.removeView(smoothImageView);
							}
							smoothImageView.setBackgroundColor(Color.WHITE);
							RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.FILL_PARENT,
									SystemUtil.getScreenHeight() / 3);
							layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
							layoutParams.width = (int) screenWidth;
							layoutParams.height = realHeight;
							smoothImageView.setLayoutParams(layoutParams);
							linearLayout.addView(smoothImageView);

							setContentViewWithView(scrollView);
							hsSetView = true;
						}
						// The bitmap is set before transformIn so the animation has content to
						// move.
						smoothImageView.setImageBitmap(loadedImage);
						smoothImageView.transformIn();
					}
				}
				
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					
					
				}
			});

			// The animation path is taken only if onLoadingComplete ran before loadImage returned.
			// Otherwise the pager is shown now, and the flag makes the later callback skip.
			if (!hsSetView) {
				initRealView();
				hsSetView = true;
			}
		}
	}

	/**
	 * Takes down whatever the animation phase used (the scroll container or the bare image), then
	 * inflates the paging layout in its place.
	 */
	private void initRealView() {
		ViewGroup parent = (ViewGroup) smoothImageView.getParent();
		if (scrollView != null) {
			if (scrollView != null) {
				// Emptying the scroll container's parent removes the container and everything
				// inside it.
				ViewGroup scrollViewParent = (ViewGroup) scrollView.getParent();
				if (scrollViewParent != null) {
					scrollViewParent.removeAllViews();
				}
			}
		}
		if (parent != null) {
			parent.removeView(smoothImageView);
		}
		setContentViewWithId(R.layout.details_imageshow);

		initView();
		initViewPager();
		layout = findViewById(R.id.full_image_root);

		// Tapping the root closes the viewer with the slide-out animation.
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("onclcik");
				finish();
				overridePendingTransition(R.anim.end_slide_in,
						R.anim.end_slide_out);
				System.gc();
			}
		});
	}

	@Override
	public void doBack(View view) {
		super.doBack(view);
	}

}
