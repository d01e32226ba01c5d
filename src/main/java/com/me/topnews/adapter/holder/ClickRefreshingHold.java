/*
 * Supplies a list row with a fixed, centered hint text on a padded coloured band, with nothing to
 * bind from data.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.GOTextView;

public class ClickRefreshingHold extends
		BaseHolder<NewsEntity> {

	public ClickRefreshingHold(Context context) {
		super(context);
		// The type is assigned after initView has already built the hint view.
		setHolderType(5);
	}

	@Override
	public void setTitleGray() {
	
	}

	@Override
	public View initView() {
		// Built entirely in code with 10 dp vertical padding; refreshView leaves it untouched, so
		// a bound NewsEntity changes nothing.
		TextView tv_Hint = new GOTextView(AppApplication.getApp());
		tv_Hint.setText(SystemUtil.getString(R.string.last_see_position_click_to_refreshing));
		tv_Hint.setTextColor(Color.parseColor("#B3B3B3"));
		tv_Hint.setGravity(Gravity.CENTER);
		int padding = DataTools.dip2px(10);
		tv_Hint.setPadding(0, padding, 0, padding);
		tv_Hint.setBackgroundColor(Color.parseColor("#E9E9E9"));
		return tv_Hint;
	}

	@Override
	public void refreshView() {
		//什么都不需要做

	}

	

}
