package com.me.common.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

/**
 * AppCompatActivity分两类：需要Toolbar和不需要Toolbar的
 */

public abstract class BaseToolbarActivity extends BaseVideoActivity {


	@BindView
	protected Toolbar mToolbar;
	/**
	 * Hides mContext of BaseVideoActivity; both are set to this in onCreate.
	 */
	protected Context mContext;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		if (null == mToolbar) {
			finish();
		}
		setSupportActionBar(mToolbar);
		initToolbar(mToolbar);
	}

	/**
	 * 由子类来实现,初始化Toolbar参数
	 */
	protected void initToolbar(Toolbar toolbar) {
		if (mToolbar != null) {
			toolbar.setNavigationOnClickListener((v) -> {
				navigationOnclick();
				// The subclass hook runs first, then the activity finishes.
				finish();
			});
		}
	}

	protected void navigationOnclick() {

	}
}
