/*
 * Drives a comment-area placeholder made of a message and an image, switching it between an
 * empty-comments notice, a fetching notice and a tap-to-retry network notice. Only the two
 * network-failure setters attach this object as the message's click listener, and the other
 * setters detach it. So a tap reaches Loading, and through it LoadCommentListener.Commentload,
 * only while a retry prompt is showing. Even then it must pass SystemUtil's double-click check.
 */
package com.me.topnews.capingnewsxlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.SystemUtil;

public class GetCommentInfoVIew implements View.OnClickListener {
	/**
	 * Same tag string as the footer class, so log lines from both appear under one filter.
	 */
	private static final String TAG = "AutoLoadingFooter";
	private View moreView;
	private LoadCommentListener loadViewListener = null;
	private TextView tv_message;
	private ImageView buttonview;

	/**
	 * Unlike the footer, the inflated root gets no click listener; taps are wired on the message
	 * text only.
	 */
	public GetCommentInfoVIew(Context context,
							  LoadCommentListener loadViewListener) {
		moreView = View.inflate(AppApplication.getApp(),
				R.layout.no_comments_layout, null);
		tv_message = moreView.findViewById(R.id.no_comment_layout_details_header_tv_comment_null);
		buttonview = (ImageView) moreView
				.findViewById(R.id.no_comment_layout_detail_comment_null);
		this.loadViewListener = loadViewListener;
	}

	public void setnoComment() {
		tv_message.setText(R.string.details_header_tv_comment_null);
		tv_message.setTextColor(Color.parseColor("#d5d5d5"));
		tv_message.setBackgroundColor(Color.TRANSPARENT);
		buttonview.setImageResource(R.drawable.no_relateddata);
        // Cleared so a tap on the empty-comments notice does nothing.
        tv_message.setOnClickListener(null);
	}

    public void setNetWorkNotConnected() {
        tv_message.setText(R.string.news_detail_network_not_good_click_to_refresh);
        // The background drawable and green text make the message look like a button; setnoComment
        // and setGetCommentText reset both to grey on transparent.
        tv_message.setBackgroundResource(R.drawable.news_detail_net_work_not_availbe_click_button);
        tv_message.setTextColor(Color.parseColor("#468D25"));
        tv_message.setOnClickListener(this);
    }

    public void setGetCommentText(){
        tv_message.setText(R.string.news_detail_get_news_comment);
        tv_message.setTextColor(Color.parseColor("#d5d5d5"));
        tv_message.setBackgroundColor(Color.TRANSPARENT);
        tv_message.setOnClickListener(null);
    }

	/**
	 * 监听中枢
	 */
	public void setLoadViewListener(LoadCommentListener loadViewListener) {
		this.loadViewListener = loadViewListener;
	}

	// 正在Loading
	public void Loading() {
		// Only the text changes here: the retry listener, colour and background stay as the last
		// setter left them until another setter runs.
		if (loadViewListener != null) {
			Log.i(TAG, "Loading");
			loadViewListener.Commentload();
		}
		tv_message.setText(R.string.news_detail_get_news_comment);
	}

	// 停止刷新
	public void stopLoading(String str) {
		tv_message.setText(str);
	}

	// 没有更多数据
	public void stopLoadingNoMoreDate() {
		tv_message.setText(AppApplication.getApp().getString(
				R.string.no_more_data));
	}

	// 网络连接失败
	public View stopLoadingNetDisConnected() {
		tv_message.setText(AppApplication.getApp().getString(
				R.string._toast_network_disconnected));
        // Unlike setNetWorkNotConnected, this keeps whatever colour and background were set before
        // and only re-arms the retry tap.
        tv_message.setOnClickListener(this);
		return moreView;
	}

	// 返回正常FootView
	public View getContentView() {
		tv_message.setText(R.string.loading_);
        tv_message.setOnClickListener(null);
		return moreView;
	}


	// 返回没有更多数据footView
	public View getContentViewWithNoMoreDate() {
		tv_message.setText(AppApplication.getApp().getString(
				R.string.no_more_data));
        tv_message.setOnClickListener(null);
		return moreView;
	}

	public interface LoadCommentListener {
		void Commentload();
	}

	@Override
	public void onClick(View v) {
		// A click judged too close to the previous one is ignored, so one retry tap triggers at
		// most one Commentload.
		if (!SystemUtil.isClickDoubleShort()) {
			Loading();
		}
	}

	public void setButtonSHow() {
		// Only a GONE image is revealed; setnoComment swaps the image resource but never changes
		// its visibility.
		if (buttonview.getVisibility() == View.GONE) {
			buttonview.setVisibility(View.VISIBLE);
		}
	}
}
