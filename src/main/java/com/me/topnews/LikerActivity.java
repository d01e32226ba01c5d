/*
 * Shows the list of users who liked an item, starting with the users and the item bean that
 * `newsINstance` puts into the launch intent. Setup of data and views is posted 30 ms after
 * `onCreate`. After that, pull-to-refresh replaces the whole list through `refreshingCallBack`.
 * Footer-driven loading appends further pages through `loadingCallBack`, using the last user's
 * up-comment id as the cursor. Both paths share one list instance that the adapter displays. The
 * `isLoading` and `isRefreshing` flags keep at most one request of each kind in flight.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.me.topnews.adapter.LikerAdapter;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UpUserBean;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBackWithTwoDefferentList;
import com.me.topnews.manager.MainNewsManager;

import java.util.ArrayList;
import java.util.List;

public class LikerActivity extends BaseActivity implements RefreshingXListView.IXListViewListener , MyNewsListViewAdapter.NewsListViewApaterListener, AutoLoadingFooter.LoadViewListener{
	
	/**
	 * Page size used to guess whether more pages exist: 20 users gives 20 % 10 == 0, so another
	 * page is requested, while 23 users shows the no-more-data footer.
	 */
	public final static int COUNT = 10;
	
	/**
	 * Bundle keys written by `newsINstance` and read back by `initData`.
	 */
	private static final String DATALIST = "DATALIST";
	
	private static final String DATABean = "DATABEAN";

	private PersonHomeItemBean personhomeBean = null;
	
	/**
	 * 点赞的人的列表
	 */
	private RefreshingXListView listview = null;
	
	private LikerAdapter adapter = null;
	
	private ArrayList<UpUserBean> list = null;
	
	/**
	 * Set just before a request starts and cleared first in its callback, so duplicate `load` or
	 * `onRefresh` calls are ignored meanwhile.
	 */
	private boolean isLoading = false;
	
	private boolean isRefreshing = false;
	
	private MyHttpCallBackWithTwoDefferentList<PersonHomeItemBean, List<UpUserBean>> loadingCallBack = 
	new MyHttpCallBackWithTwoDefferentList<PersonHomeItemBean, List<UpUserBean>>() {

		@Override
		public void CallBack(HttpState httpState,
				PersonHomeItemBean personHomeBean, List<UpUserBean> upUsers) {
			// Cleared before handling the reply, so a failed or empty page still lets a later load
			// start.
			isLoading = false;
			try {
				if (httpState == HttpState.Success) {
					// A successful but empty page ends paging, and the footer switches to an end
					// state.
					if(upUsers==null || upUsers.size()==0){
						if(autoLoadingFootyer != null){
							//请求出错，可能是网络不通，也可能是服务器出错
							if(httpState==HttpState.Error){
								autoLoadingFootyer.stopLoadingNetDisConnected();
							}else{
								autoLoadingFootyer.stopLoadingNoMoreDate();
							}
						}
					}else{
						// Appends to the same list the adapter holds, so notifying the adapter is
						// enough to show the new rows.
						getList().addAll(upUsers);
						adapter.notifyDataSetChanged();
					}
				} else {
					if(autoLoadingFootyer != null){
						//请求出错，可能是网络不通，也可能是服务器出错
						if(httpState==HttpState.Error){
							autoLoadingFootyer.stopLoadingNetDisConnected();
						}else{
							autoLoadingFootyer.stopLoadingNoMoreDate();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	private MyHttpCallBackWithTwoDefferentList<PersonHomeItemBean, List<UpUserBean>> refreshingCallBack = new MyHttpCallBackWithTwoDefferentList<PersonHomeItemBean, List<UpUserBean>>() {

		@Override
		public void CallBack(HttpState httpState,
				PersonHomeItemBean personHomeBean, List<UpUserBean> upUsers) {
			isRefreshing = false;
			try {
				if (httpState == HttpState.Success) {
					// A refresh replaces every loaded row with the first page.
					getList().clear();
					getList().addAll(upUsers);
					adapter.notifyDataSetChanged();
				} else if(httpState == HttpState.Error){
					getAutoLoadFooter().stopLoadingNetDisConnected();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Outside the try block, so the refresh header always stops, even after a failure or
			// an exception.
			listview.stopRefresh();
		}
	};

	/**
	 * Static launcher: it opens this screen from the activity returned by `getActivity()`, passing
	 * the initial likers and the item bean as serializable extras.
	 */
	public static void newsINstance(ArrayList<UpUserBean> list , PersonHomeItemBean personhomeBean) {
		Activity activity = getActivity();
		Intent intent = new Intent(activity, LikerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(DATALIST, list);
		bundle.putSerializable(DATABean, personhomeBean);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.start_slide_in,
				R.anim.start_slide_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// `listview` and `adapter` stay null until this posted task runs, so list events and
		// callbacks can only arrive after `initView` has wired them.
		NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				initData();
				initView();
			}
		}, 30);
	}
	
	/**
	 * Created lazily and never reassigned, because the adapter and both callbacks must keep
	 * working on this one instance.
	 */
	public ArrayList<UpUserBean> getList() {
		if(list==null){
			list = new ArrayList<>();
		}
		return list;
	}

	/***
	 * 数据初始化
	 */
	private void initData() {
		if(getIntent()!=null){
			@SuppressWarnings("unchecked")
			ArrayList<UpUserBean> data = (ArrayList<UpUserBean>)getIntent().getExtras().getSerializable(DATALIST);
			if (data != null && data.size() > 0) {
				getList().addAll(data);
			}
			// `getDetail` reads `CommentId` and `Type` from this bean for every request.
			personhomeBean = (PersonHomeItemBean) getIntent().getExtras().getSerializable(DATABean);
		}
	}
	
	/***
	 * 初始化View
	 */
	private void initView() {
		listview = findViewById(R.id.liker_activity_layout_pulltozoomlistview);
		// Paging through the list's own pull-load is off; more pages come only through
		// `getLoadingView` and the footer.
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);
		adapter = new LikerAdapter(getList(), this);
		listview.setAdapter(adapter);
	}

	@Override
	public void onRefresh() {
		if(!isRefreshing){
			isRefreshing = true;
			getDetail(true);
		}
	}

	@Override
	public void onLoadMore() {
		
	}

	private AutoLoadingFooter autoLoadingFootyer = null;

	/**
	 * Created lazily with this activity as its load listener.
	 */
	public AutoLoadingFooter getAutoLoadFooter() {
		if(autoLoadingFootyer == null){
			autoLoadingFootyer = new AutoLoadingFooter(null, this);
		}
		return autoLoadingFootyer;
	}
	@Override
	public void load() {
		if(!isLoading){
			isLoading = true;
			getDetail(false);
		}
	}

	@Override
	public View getLoadingView() {
		// Asks for the next page only when the list is non-empty and ends exactly on a page
		// boundary. Otherwise it returns the no-more-data view.
		if(list != null && list.size() != 0){
			if((list.size()%COUNT) == 0){
				load();
				return getAutoLoadFooter().getContentView();
			}else{
				return getAutoLoadFooter().getContentViewWithNoMoreDate();
			}
		}else{
			return getAutoLoadFooter().getContentViewWithNoMoreDate();
		}

	}

	@Override
	public void doBack(View view) {
		super.doBack(view);
		finish();
		overridePendingTransition(R.anim.end_slide_in,
				R.anim.end_slide_out);
	}

	/**
	 * 获取新闻细节
	 * @param isHeaderRefreshging 是否是下拉刷新
	 */
	private void getDetail(boolean isHeaderRefreshging) {
		MyHttpCallBackWithTwoDefferentList<PersonHomeItemBean, List<UpUserBean>> myHttpCallBack;
		if(isHeaderRefreshging){
			myHttpCallBack = refreshingCallBack;
		}else{
			myHttpCallBack = loadingCallBack;
		}
		// A refresh sends cursor 0 and mode 1. A load sends the last user's up-comment id and mode
		// 0, which requires a non-empty list, as `getLoadingView` ensures.
		int upcommentrecordid = 0;
		if(!isHeaderRefreshging){
			upcommentrecordid = list.get(list.size()-1).getUpCommentID();
		}
		MainNewsManager.getInstanceManager().getActivityDetail(personhomeBean.CommentId, personhomeBean.Type, isHeaderRefreshging?1:0, upcommentrecordid, false, false, myHttpCallBack);
	}
	
	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.liker_activity_layout);
		findViewById(R.id.liker_activity_layout_titlebar).setBackgroundColor(getResources().getColor(R.color.title_bar_color_green));
		TextView tv_title = findViewById(R.id.title);
		tv_title.setText(getResources().getString(R.string.liker_activity_title));
		TextView tv_backTextView = findViewById(R.id.back);
		Drawable drawable =getResources().getDrawable(com.daldavex.norvano.R.drawable.back_top_bun_nor);
		// Bounds are set by hand because `setCompoundDrawables` draws nothing without them.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
		tv_backTextView.setCompoundDrawables(drawable, null, null, null);
		tv_title.setTextColor(Color.WHITE);
		findViewById(R.id.title_bar_bt_add_click).setVisibility(View.GONE);
	}

}
