/*
 * Builds a horizontal toolbar in code on a red background. From left to right it holds a
 * writer-comment icon, a 1dp grey divider as tall as the icons, a comment icon, a collect icon
 * with no image set and a share icon showing the report drawable, each with an empty click
 * handler. The first icon is sized only on the first window focus, when it becomes a square
 * centered within a third of the screen width.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;

public class BottomToolBar extends LinearLayout {
	private final int WriterCommentCountId = 18;
	private final int CommentCountCountId = 19;
	private final int CollectedNewsId = 20;
	private final int ShareActionId = 21;

	private ImageView img_writer_comment;

	private ImageView img_comment_count;

	private TextView tv_comment_count;
	private ImageView img_collected_news;
	private ImageView img_share_action;

	public BottomToolBar(Context context) {
		super(context);
		initView();
	}

	public BottomToolBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BottomToolBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public BottomToolBar(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}

	/**
	 * Guards the one-time sizing in onWindowFocusChanged against later focus changes.
	 */
	private boolean isInited = false;
	/**
	 * Field initializers run after the super constructor and before the constructor body, so this
	 * value is ready when initView uses it for the divider.
	 */
	private int ImageHeight = DataTools.dip2px(40);

	private void initView() {
		setOrientation(LinearLayout.HORIZONTAL);
		setBackgroundColor(Color.RED);
		img_writer_comment = new ImageView(AppApplication.getApp());
		img_writer_comment
				.setImageResource(R.drawable.topic_detail_writer_postcard);

		img_writer_comment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// The divider is 1dp wide and exactly as tall as the icons.
		View line = new View(getContext());
		line.setBackgroundColor(Color.parseColor("#B6B6B6"));
		LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(
				DataTools.dip2px(1), ImageHeight);
		line.setLayoutParams(lineLayoutParams);

		img_comment_count = new ImageView(AppApplication.getApp());
		img_comment_count
				.setImageResource(R.drawable.topic_detail_writer_comment);
		img_comment_count.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		img_collected_news = new ImageView(AppApplication.getApp());

		img_collected_news.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		img_share_action = new ImageView(AppApplication.getApp());

		img_share_action.setImageResource(R.drawable.news_detail_report);

		img_share_action.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// Children are laid out left to right in the order they are added.
		addView(img_writer_comment);
		addView(line);
		addView(img_comment_count);
		addView(img_collected_news);

		addView(img_share_action);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);

		// Runs once, on the first gain of window focus; later focus changes leave the layout
		// alone.
		if (hasWindowFocus && !isInited) {
			isInited = true;

			img_writer_comment.setScaleType(ImageView.ScaleType.CENTER);

			// Each slot is a third of the screen width, kept as a float until the margins are
			// computed.
			float width = SystemUtil.getScreenWidth() * 1.0f / 3;
			LinearLayout.LayoutParams img_writer_commentLayoutParams = new LinearLayout.LayoutParams(
					ImageHeight, ImageHeight);
			// Equal side margins center the icon in its third: a 1080px screen gives 360, so a
			// 120px icon (40dp at density 3) gets 120px on each side.
			img_writer_commentLayoutParams.leftMargin = (int) (width - ImageHeight) / 2;
			img_writer_commentLayoutParams.rightMargin = (int) (width - ImageHeight) / 2;

			img_writer_comment.setLayoutParams(img_writer_commentLayoutParams);

		}

	}
}
