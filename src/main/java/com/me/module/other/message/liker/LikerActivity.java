/*
 * Shows a list of UpUserBean users for one PersonHomeItemBean, starting from a page passed through
 * the intent and fetching more from UpUserRepository by the bean's CommentId and Type.
 * newsINstance packs the list and bean into extras, and onCreate defers initData then initView by
 * 30 ms. Pull-to-refresh refetches from the start and replaces the list. Paging starts when the
 * adapter asks getLoadingView for its footer row and appends items after the last one shown. The
 * adapter and both callbacks share one ArrayList.
 */
package com.me.module.other.message.liker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.news.UpUserRepository;

import com.daldavex.norvano.R;

import com.me.common.activity.BaseActivity;
import com.me.common.activity.BaseAty;
import com.me.topnews.interfaces.HttpState;
import com.me.common.view.list.PlaceholderView;
import com.me.common.view.list.RefreshingXListView;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.message.upuserphoto.UpUserBean;
import com.me.module.other.news.adapter.NewsListAdapter;

import utils.ResourceUtils;

import mvp.PairResultCallback;

import java.util.ArrayList;
import java.util.List;

public class LikerActivity extends BaseActivity implements RefreshingXListView.XListViewListener, NewsListAdapter.LoadingViewProvider,
		PlaceholderView.ReloadListener {

	private static final String DATALIST = "DATALIST";
	private static final String DATABean = "DATABEAN";
	private PersonHomeItemBean personhomeBean = null;
	private RefreshingXListView listview = null;
	private LikerAdapter adapter = null;
	private ArrayList<UpUserBean> list = null;
	/**
	 * This is the page size. A list whose length is a multiple of it is treated as possibly having
	 * more.
	 */
	public static final int COUNT = 10;

	/**
	 * Set when a request starts and cleared at the top of the matching callback, so a second
	 * trigger while one is pending is dropped.
	 */
	private boolean isLoading = false;
	private boolean isRefreshing = false;
	private PlaceholderView autoLoadingFootyer = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView();
		// initData runs first so the adapter starts with the intent's items. Adding them
		// afterwards would need a notifyDataSetChanged.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				initData();
				initView();
			}
		}, 30);
	}

	public void setContentView() {
		setContentView(R.layout.me_other_activity_message_details);
		findViewById(R.id.head_contentlayout).setBackgroundColor(getResources().getColor(R.color.message_bgcolor));
		TextView title = findViewById(R.id.title);
		title.setText(ResourceUtils.getString(R.string.message_liker_name));
		TextView back = findViewById(R.id.back);
		Drawable rightDrawable = getResources().getDrawable(R.drawable.head_btn_back);
		// setCompoundDrawables draws nothing without bounds, so the bounds are set to the
		// drawable's minimum size first.
		rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
		back.setCompoundDrawables(rightDrawable, null, null, null);
		title.setTextColor(Color.WHITE);

		Button settings = findViewById(R.id.btn_Right);
		settings.setVisibility(View.GONE);
	}

	private PairResultCallback<PersonHomeItemBean, List<UpUserBean>> loadingCallBack = new PairResultCallback<PersonHomeItemBean, List<UpUserBean>>() {
		@Override
		public void onResult(HttpState state, PersonHomeItemBean personhome, List<UpUserBean> items) {
			LikerActivity.this.isLoading = false;
			try {
				// Success with no items puts the footer in its empty state, and success with items
				// appends them. Other states show the error view for Error and the empty state
				// otherwise. Exceptions are printed and swallowed.
				if (state == HttpState.Success) {
					if (items == null || items.size() == 0) {
						if (autoLoadingFootyer != null) {
							if (state == HttpState.Error) {
								autoLoadingFootyer.showError();
							} else {
								autoLoadingFootyer.showEmptyState();
							}
						}
					} else {
						LikerActivity.this.getList().addAll(items);
						adapter.notifyDataSetChanged();
					}

				} else {
					if (autoLoadingFootyer != null) {
						if (state == HttpState.Error) {
							autoLoadingFootyer.showError();
						} else {
							autoLoadingFootyer.showEmptyState();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private PairResultCallback<PersonHomeItemBean, List<UpUserBean>> refreshingCallBack = new PairResultCallback<PersonHomeItemBean, List<UpUserBean>>() {
		@Override
		public void onResult(HttpState state, PersonHomeItemBean personhome, List<UpUserBean> items) {
			LikerActivity.this.isRefreshing = false;
			try {
				if (state == HttpState.Success) {
					// A refresh replaces the whole list with the returned page rather than
					// merging.
					getList().clear();
					getList().addAll(items);
					adapter.notifyDataSetChanged();
				} else if (state == HttpState.Error) {
					getAutoLoadFooter().showError();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This sits outside the try, so the pull header resets even when the request failed or
			// binding threw.
			listview.stopRefresh();
		}
	};

	private void getDetail(boolean isRefreshing) {
		PairResultCallback<PersonHomeItemBean, List<UpUserBean>> callBack;
		if (isRefreshing) {
			callBack = refreshingCallBack;
		} else {
			callBack = loadingCallBack;
		}
		int lastId = 0;
		if (!isRefreshing) {
			// Paging continues after the last shown item's UpCommentID, which needs a non-empty
			// list. getLoadingView checks that before calling load(). A refresh sends 0 and flag 1
			// instead.
			lastId = list.get(list.size() - 1).getUpCommentID();
		}
		UpUserRepository.getInstance().getUpUsers(personhomeBean.CommentId, personhomeBean.Type,
				isRefreshing == true ? 1 : 0, lastId, false, false, callBack);
	}

	private void initData() {
		if (getIntent() != null) {
			// Reads the extras written by newsINstance. A missing or empty list leaves no rows
			// until a refresh.
			ArrayList<UpUserBean> tlist = (ArrayList<UpUserBean>) getIntent().getExtras().getSerializable(DATALIST);
			if (tlist != null && tlist.size() > 0) {
				getList().addAll(tlist);
			}
			personhomeBean = (PersonHomeItemBean) getIntent().getExtras().getSerializable(DATABean);
		}
	}

	private void initView() {
		listview = findViewById(R.id.lv_message_details);
		// Pull-up loading is off because further pages come through getLoadingView, which is why
		// onLoadMore does nothing.
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);
		adapter = new LikerAdapter(this, getList(), this);
		listview.setAdapter(adapter);
	}

	public void doBack(View view) {
		finish();
	}

	public static void newsINstance(ArrayList<UpUserBean> tlist, PersonHomeItemBean personhomeBean) {
		Activity context = BaseAty.getActivity();
		Intent intent = new Intent(context, LikerActivity.class);
		Bundle params = new Bundle();
		params.putSerializable(DATALIST, tlist);
		params.putSerializable(DATABean, personhomeBean);
		intent.putExtras(params);
		context.startActivity(intent);
	}

	@Override
	public void onRefresh() {
		if (isRefreshing) {
			return;
		}
		isRefreshing = true;
		getDetail(true);
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public View getLoadingView() {
		if (list == null || list.size() == 0) {
			return getAutoLoadFooter().showEmpty();
		} else {
			// For example, 20 items gives 20 % 10 == 0, so the loading footer shows and the next
			// page is requested. With 15 items the last page came back short, so the footer shows
			// empty and no request is made.
			if (list.size() % COUNT == 0) {
				View view = getAutoLoadFooter().show();
				load();
				return view;
			} else {
				return getAutoLoadFooter().showEmpty();
			}
		}
	}

	@Override
	public void load() {
		if (isLoading) {
			return;
		}
		isLoading = true;
		getDetail(false);
	}

	public PlaceholderView getAutoLoadFooter() {
		if (autoLoadingFootyer == null) {
			// Created once and reused, with this activity passed as its ReloadListener.
			autoLoadingFootyer = new PlaceholderView(mContext, this);
		}
		return autoLoadingFootyer;
	}

	public ArrayList<UpUserBean> getList() {
		// Created lazily so initData, the adapter and both callbacks all work on this one
		// instance.
		if (list == null) {
			list = new ArrayList<UpUserBean>();
		}
		return list;
	}
}
