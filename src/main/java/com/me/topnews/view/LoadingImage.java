/*
 * A centred overlay that switches between a spinner (Loading), a message with image (NoData) and a
 * message with a retry button (NotConnected), keeping the current state in the public type field.
 * The message and button views are created on first use and added once, then only shown or hidden.
 * Tapping the button outside the Loading state brings the spinner back, sets type to Loading and
 * notifies both registered listeners. Changing visibility also starts or stops the spinner.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

/**
 * 加载状态视图：加载中、没有内容、没有网络时显示，点击按钮重新加载
 * 
 */
public class LoadingImage extends RelativeLayout implements View.OnClickListener {
	private Animation progressAnim = null;
	private TextView imageView = null;
	private CircularProgressView circularProgressView = null;
	private TextView textView = null;
	private LoadingViewListener loadingViewListener;

	public LoadingImage(Context context) {
		super(context);
		initView();
	}

	public LoadingImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public LoadingImage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public LoadingImage(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}

	public static enum LoadingImageType {
		Loading, NoData, NotConnected
	}

	// 当前显示的状态
	public LoadingImageType type;
	private CustomLoadingView.OnNoContentAndNoConnectedCLickListerner onNoContentAndNoConnectedCLickListerner;

	public interface LoadingViewListener {
		public void loadingViewClick(LoadingImageType type);
	}

	public void setLoadingViewListener(LoadingViewListener loadingViewListener) {
		this.loadingViewListener = loadingViewListener;
	}

	@Override
	public void onClick(View v) {
		// The double-click check and the type guard keep a second tap from firing listeners again
		// while a reload is pending.
		MyLog(" MyLog(onClick);");
		if (!SystemUtil.isClickDoubleShort()
				&& type != LoadingImageType.Loading) {
			setLoadingShow();
			// setLoadingShow does not change type, so it is set here before the listener sees it.
			type = LoadingImageType.Loading;

			if (loadingViewListener != null) {
				loadingViewListener.loadingViewClick(type);
			}
			// This listener always receives NoContentClick, whichever state was shown before the
			// tap.
			if (this.onNoContentAndNoConnectedCLickListerner != null) {
				onNoContentAndNoConnectedCLickListerner
						.Onclick(CustomLoadingView.ClickType.NoContentClick);
			}
		}
	}

	public void setOnNoContentAndNoConnectedCLickListerner(
			CustomLoadingView.OnNoContentAndNoConnectedCLickListerner CLickListerner) {
		this.onNoContentAndNoConnectedCLickListerner = CLickListerner;
	}

	private void initView() {
		setBackgroundColor(Color.parseColor("#FEFEFE"));
		setGravity(Gravity.CENTER);
		// A new view starts in Loading with its spinner already running.
		type = LoadingImageType.Loading;
		circularProgressView = (CircularProgressView) View.inflate(
				AppApplication.getApp(), R.layout.progress_bar_layout, null);
		// The spinner is a fixed 40dp square.
		int width = DataTools.dip2px(40);
		LayoutParams circularProgressViewlayout = new LayoutParams(width, width);
		circularProgressView.setLayoutParams(circularProgressViewlayout);

		addView(circularProgressView);
		progressAnim = AnimationUtils.loadAnimation(getContext(),
				R.anim.progress_dialog_loading_animation);
		circularProgressView.startAnimation(progressAnim);
	}

	/**
	 * 获的文本控件，在加载获得失败的情况下显示的文本
	 */
	public TextView getImageView() {
		if (imageView == null) {
			imageView = new ArialTextView(AppApplication.getApp());
			// The id is later used by addButton's BELOW rule to place the button under this view.
			imageView.setId(SystemUtil.getCurrentSecond());
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = DataTools.dip2px(20);
			layoutParams.rightMargin = DataTools.dip2px(20);

			imageView.setGravity(Gravity.CENTER);
			setGravity(Gravity.CENTER);
			imageView.setLayoutParams(layoutParams);
			addView(imageView);
			imageView.setTextSize(18);
			imageView.setTextColor(Color.parseColor("#686868"));
			// Created hidden; the show methods make it visible themselves.
			imageView.setVisibility(View.INVISIBLE);
		}
		return imageView;
	}

	public void setNotConnectedshow() {
		setNotConnectedshow(true);
	}

	/**
	 * 显示没有链接网络
	 */
	public void setNotConnectedshow(boolean isShowImage) {
		TextView showImageView = getImageView();
		progressShow(false);
		showImageView.setVisibility(View.VISIBLE);
		// With an image, a drawable sits above a fixed message; the false branch only changes the
		// text and leaves any compound drawable as it was.
		if (isShowImage) {
			showImageView.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.network_net_conected, 0, 0);
			showImageView.setText("Tidak tersambung\n\t jaringan internet");
		} else {
			showImageView.setText(R.string._toast_network_disconnected);
		}
		addButton(R.string.loading_image_click_to_refreshing);

		type = LoadingImageType.NotConnected;
	}

	/**
	 * Also creates the message view through getImageView if it does not exist yet, since the BELOW
	 * rule needs its id.
	 */
	private void addButton(int click_reload) {
		TextView text = getTextView();

		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.BELOW, getImageView().getId());
		// -1 is the value RelativeLayout uses for an enabled rule.
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		layoutParams.topMargin = DataTools.dip2px(10);
		text.setLayoutParams(layoutParams);
		if (text.getVisibility() != View.VISIBLE) {
			text.setVisibility(View.VISIBLE);
		}
		text.setTop(DataTools.dip2px(5));
	}

	/**
	 * 获得一个文本显示控件，当加载失败或者没有网络情况下显示一个按钮点击重新加载
	 */
	public TextView getTextView() {
		if (textView == null) {
			textView = new ArialTextView(AppApplication.getApp());
			textView.setText(R.string.loading_image_click_to_refreshing);
			textView.setBackgroundResource(R.drawable.loading_imag_net_work_not_availbe_click_button);
			textView.setTextColor(Color.parseColor("#468D25"));
			int padding = DataTools.dip2px(10);
			textView.setGravity(Gravity.CENTER);
			// Horizontal padding is twice the vertical: 20dp left and right, 10dp top and bottom.
			textView.setPadding(padding + padding, padding, padding + padding,
					padding);
			addView(textView);
			textView.setOnClickListener(this);
		}
		// Every call makes the button visible and registers the click handler again, so callers
		// that want it hidden must hide it afterwards, as setNoContentShow does.
		textView.setVisibility(View.VISIBLE);
		textView.setOnClickListener(this);
		return textView;
	}

	/**
	 * 没有内容显示文本
	 */
	public void setNoContentShow() {
		setNoContentShow("Pencarian tidak ditemukan");
	}

	public void setNoContentShow(String text) {
		TextView image = getImageView();
		progressShow(false);
		image.setVisibility(View.VISIBLE);
		image.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.no_relateddata, 0, 0);
		image.setText(text);
		// Calling getTextView creates the button if needed and shows it, so it must be hidden
		// right after; a no-content state offers no retry.
		getTextView().setVisibility(View.GONE);
		type = LoadingImageType.NoData;
	}

	/**
	 * Hides whichever message views exist without creating them, and leaves type unchanged.
	 */
	public void setLoadingShow() {
		progressShow(true);
		if (imageView != null) {
			imageView.setVisibility(View.GONE);
		}
		if (textView != null) {
			textView.setVisibility(View.GONE);
		}
	}

	public void progressShow(boolean is) {
		if (is) {
			// Clearing first makes the animation restart from the beginning instead of continuing.
			circularProgressView.clearAnimation();
			circularProgressView.setVisibility(View.VISIBLE);
			circularProgressView.startAnimation(progressAnim);
		} else {
			circularProgressView.clearAnimation();
			circularProgressView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Showing the view always turns the spinner on, even in NoData or NotConnected states,
		// where the message stays visible alongside it.
		if (visibility != View.VISIBLE) {
			progressShow(false);
		} else {
			progressShow(true);
		}
	}

	public void MyLog(String text) {
		// All messages share the "LoadingImage" tag.
		Tools.Info("LoadingImage", text);
	}

}
