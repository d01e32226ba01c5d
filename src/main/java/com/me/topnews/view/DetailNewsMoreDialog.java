/*
 * Shows a full-width bottom sheet of actions (the add, jian, report and finish rows) with a slide
 * animation, and hands their clicks to one View.OnClickListener. Every constructor applies the
 * same style, so the theme, cancelable and cancel-listener arguments have no effect. The layout is
 * inflated in onCreate, so the constructor's flags are fixed before the first show.
 */
package com.me.topnews.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.daldavex.norvano.R;

public class DetailNewsMoreDialog extends Dialog implements DialogInterface.OnCancelListener {

	private View.OnClickListener onClickListener = null;
	private boolean isOnlyReport = false;

	public DetailNewsMoreDialog(Context context, int theme) {
		super(context, R.style.mycustomCommentDialog);
	}

	public DetailNewsMoreDialog(Context context, View.OnClickListener clickListener) {
		super(context, R.style.mycustomCommentDialog);
		this.onClickListener = clickListener;

	}

	public DetailNewsMoreDialog(Context context,
			View.OnClickListener clickListener, boolean isOnlyReport) {
		super(context, R.style.mycustomCommentDialog);
		this.onClickListener = clickListener;
		this.isOnlyReport = isOnlyReport;

	}

	protected DetailNewsMoreDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, R.style.mycustomCommentDialog);
	}

	@Override
	public void hide() {
		super.hide();
		// The animation style is re-applied after hiding, so the next show uses it.
		this.getWindow().setWindowAnimations(R.style.upDownDialog_animation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 点击外部就消失 */
		setCanceledOnTouchOutside(true);

		// Sets the gravity to bottom. The fetched attributes are written back unchanged.
		android.view.WindowManager.LayoutParams params = getWindow()
				.getAttributes();
		getWindow().setGravity(Gravity.BOTTOM);
		// 设置位置
		getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
		getWindow().setWindowAnimations(R.style.upDownDialog_animation);

		final View view = View.inflate(getContext(),
				R.layout.detail_news_more_dialog_view, null);
		// Report-only mode hides the add and jian rows, leaving report and finish.
		if (isOnlyReport) {
			view.findViewById(R.id.friends_activity_layout_tv_text_add)
					.setVisibility(View.GONE);
			view.findViewById(R.id.friends_activity_layout_tv_text_jian)
					.setVisibility(View.GONE);
		}
		// Without a listener no row gets a click handler, so even finish does nothing.
		if (onClickListener != null) {
			view.findViewById(R.id.friends_activity_layout_tv_text_add)
					.setOnClickListener(onClickListener);
			view.findViewById(R.id.friends_activity_layout_tv_text_jian)
					.setOnClickListener(onClickListener);
			view.findViewById(R.id.friends_activity_layout_tv_text_report)
					.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (onClickListener != null) {
								// The listener receives the report view itself, so it can switch
								// on its id like the add and jian rows, and then the sheet hides.
								onClickListener.onClick(view
										.findViewById(R.id.friends_activity_layout_tv_text_report));
								DetailNewsMoreDialog.this.hide();
							}

						}
					});
			view.findViewById(R.id.friends_activity_layout_tv_finish)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							DetailNewsMoreDialog.this.hide();
						}
					});
		}

		WindowManager.LayoutParams paramsContentViewLayoutParams = new WindowManager.LayoutParams();
		paramsContentViewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		paramsContentViewLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		setContentView(view, paramsContentViewLayoutParams);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.getWindow().setWindowAnimations(R.style.upDownDialog_animation);
	}

	@Override
	public void show() {
		// The size is set after super.show, once the window exists. Wrapping the height keeps the
		// sheet at the bottom rather than filling the screen.
		super.show();
		android.view.WindowManager.LayoutParams params = getWindow()
				.getAttributes();
		getWindow().setGravity(Gravity.BOTTOM);
		// 设置位置
		params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
		params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
	}
}
