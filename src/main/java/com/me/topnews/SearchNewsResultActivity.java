/*
 * Runs a keyword search and shows the results in a pull-to-refresh list, with a popup of past
 * search terms under the search box. The intent's type picks the mode: type 2 lists news items in
 * newsEntities, and any other type lists entries in mUserList with a different adapter and
 * different history keys. A search request is sent only in type 2: getSearchNewsDetails calls
 * SearchManage, and its callback sends the batch to the refresh or load-more handler, chosen by
 * the freshType tag it was given. The flags isRefreshing and isLoadingMore stop a second request
 * of the same kind while one is pending. loadListSize, the size of the last batch, decides whether
 * the list footer asks for another page.
 */
package com.me.topnews;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.adapter.CustomOptionSearchAdapter;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.SearchCapingersListItemAdapter;
import com.me.topnews.adapter.SearchNewsResultAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.SearchManage;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SearchHistoryUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.CustomLoadingView;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsResultActivity extends BaseActivity implements
		CustomLoadingView.OnNoContentAndNoConnectedCLickListerner,
		CustomOptionSearchAdapter.SearchNewsOptionAdapterCallBackAct, RefreshingXListView.IXListViewListener, AbsListView.OnScrollListener,
		AutoLoadingFooter.LoadViewListener, MyNewsListViewAdapter.NewsListViewApaterListener,View.OnClickListener,
		CustomOptionSearchAdapter.SearchItemOnClickCallBackAct {
	/**
	 * Bundle keys shared by setInstance and getData; they must match for the type and label to
	 * arrive.
	 */
	public static final String SearchIntentType = "SearchIntentType";
	public static final String SearchLableIntentType = "SearchLable";
	private EditText search_details_edittext;
	private ListView custom_list_news;
	private CustomOptionSearchAdapter mAdapter;
	private CustomLoadingView rl_loading_loading;
	private AsyncHttpClient asyncHttpClientSearch;
	private SearchCapingersListItemAdapter searchCapingersItemAdapter;
	private String title_keyWrods;
	private TextView search_details_result_textview, searchnewsdetails_textview,search_history_textview_clear;
	private LinearLayout search_news_listView_linear_custom, search_topic_edit_layout_custom_layout;
	private RefreshingXListView mRefreshListView;
	private final String TAG = SearchNewsResultActivity.class.getSimpleName();
	private ImageView searchdetails_imageView_custom;
	private List<String> strList;
	private int intentType;
	private PopupWindow selectPopupWindow;

	private AutoLoadingFooter autoLoadingFooter = null;
	private RelativeLayout layout_clear_newsdetaile;
	private SearchNewsResultAdapter searchNewsDetailAdapter;
	private List<NewsEntity> newsEntities = new ArrayList<>();
	private List<NewsEntity> mUserList = new ArrayList<>();
	
	/**
	 * headerRefreshIndex is the page asked for on refresh. loadRefreshIndex is the next page for
	 * load-more. loadListSize starts at 10 so the first footer request is allowed.
	 */
	private int headerRefreshIndex = 1 ,loadRefreshIndex  = 1,loadListSize = 10;
	private boolean isRefreshing = false,isLoadingMore = false;
	/**
	 * Tags passed through getSearchNewsDetails so the shared callback knows whether to replace the
	 * list or append to it.
	 */
	private int freshType_onFresh = 10011,freshType_onLoadMore = 10012;
	
	/**
	 * Builds the launch intent. getData reads the type back with a default of 1 and the label with
	 * no default.
	 */
	public static Intent setInstance(Context activity, int type, String lable) {
		Intent intent = new Intent(activity, SearchNewsResultActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(SearchIntentType, type);
		bundle.putString(SearchLableIntentType, lable);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: initView registers the text watcher that initData's setText fires, and
		// loadContent reads the keyword that initData put into the edit text.
		getData();
		initView();
		initData(title_keyWrods);
		loadContent();
		setThisClick();
		xListViewData();
	}

	private void loadContent(){
		headerRefreshIndex = 1;
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			if (intentType == 2) {
				// Type 2 starts paging from 0; the other mode starts from 1.
				headerRefreshIndex = 0;
			}
			getSearchNewsDetails(headerRefreshIndex ,freshType_onFresh,
					search_details_edittext.getText().toString());
		} else {
			// When offline, the loading view shows the not-connected message.
			if (rl_loading_loading.getVisibility() == View.VISIBLE) {
				rl_loading_loading.setNotConnectedshow();
			}
		}
	}
	
	private synchronized void getData() {
		Intent intent = getIntent();
		title_keyWrods = intent.getStringExtra(SearchLableIntentType);
		// A missing type gives 1, which takes the non-news branch everywhere intentType is tested.
		intentType = intent.getIntExtra(SearchIntentType, 1);
		strList = AppApplication.getApp().getStrList();
	}

	private void initView() {
		search_topic_edit_layout_custom_layout = (LinearLayout) findViewById(
				R.id.search_topic_edit_layout_custom_layout);
		searchdetails_imageView_custom = (ImageView) findViewById(
				R.id.searchdetails_imageView_custom);
		searchnewsdetails_textview = (TextView) findViewById(
				R.id.searchnewsdetails_textview_custom);
		search_details_edittext = (EditText) findViewById(
				R.id.search_details_edittext_custom);
		search_details_edittext.setTypeface(SystemUtil.setTypeForButtonEdit());
		custom_list_news = findViewById(R.id.custom_list_newsdetaile);
		// This footer row is the clear-history control handled in BaseOnClick. custom_list_news is
		// later reassigned to the popup's list in initPopuWindow.
		View footerView = getLayoutInflater().inflate(R.layout.clear_history_layout, null);
		layout_clear_newsdetaile = footerView.findViewById(R.id.layout_clear_newsdetaile);
		custom_list_news.addFooterView(footerView);
		
		search_details_result_textview = (TextView) findViewById(
				R.id.search_details_result_textview_custom);
		search_news_listView_linear_custom = (LinearLayout) findViewById(
				R.id.search_news_listView_linear_custom);
		mRefreshListView = (RefreshingXListView) findViewById(
				R.id.search_news_refresh_listView_custom);
		mRefreshListView.setPullLoadEnable(false);
		mRefreshListView.setPullRefreshEnable(true);
		mRefreshListView.setXListViewListener(this);
		mRefreshListView.setOnScrollListener(this);
		mRefreshListView.setVisibility(View.GONE);
		rl_loading_loading = (CustomLoadingView) findViewById(
				R.id.my_newsfragment_loading_search_detail_costom);
		rl_loading_loading.setOnNoContentAndNoConnectedCLickListerner(this);
		autoLoadingFooter = new AutoLoadingFooter(this, this);

		// Any touch on the result list hides the keyboard. Returning false lets the list still
		// scroll and take clicks.
		mRefreshListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				inputMethodManager();
				return false;
			}
		});
		editCotent();
	}

	private void editCotent() {
		// The tap and text-change handlers do the same thing. With an empty box they reload
		// history and open the popup if there are entries. With text, showHistroyResult(0) does
		// nothing, so an open popup stays open.
		search_details_edittext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (search_details_edittext.getText().toString().trim()
						.isEmpty()) {
					getSearchHistory();
					Tools.debugger(TAG, "setOnClickListener strList : "
							+ strList.size());
					showHistroyResult(strList.size(),
							search_topic_edit_layout_custom_layout);
				} else {
					showHistroyResult(0,
							search_topic_edit_layout_custom_layout);
				}

			}
		});
		search_details_edittext.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (search_details_edittext.getText().toString().trim()
						.isEmpty()) {
					getSearchHistory();
					Tools.debugger(TAG, "afterTextChanged strList : "
							+ strList.size());
					showHistroyResult(strList.size(),
							search_topic_edit_layout_custom_layout);
				} else {
					showHistroyResult(0,
							search_topic_edit_layout_custom_layout);
				}

			}
		});
	}

	/**
	 * Only a non-zero size builds or refreshes the popup. Zero leaves it as it is.
	 */
	private void showHistroyResult(int size, View v) {
		if (size != 0) {
			initPopuWindow();
		}
	}

	
	public void popupWindwShowing() {
		if (!selectPopupWindow.isShowing()) {
			// Drops the popup just under the search layout, 3 px higher, then gives focus back to
			// the edit text so typing can go on.
			selectPopupWindow.showAsDropDown(
					search_topic_edit_layout_custom_layout, 0, -3);
		}
		search_details_edittext.requestFocus();
	}

	@SuppressWarnings("deprecation")
	private void initPopuWindow() {
		// The PopupWindow is built only on the first call; later calls only refresh the list
		// and re-run popupWindwShowing.
		if (selectPopupWindow != null) {
			mAdapter.notifyDataSetChanged();
			popupWindwShowing();
			return;
		}
		View popView = getLayoutInflater().inflate(
				R.layout.popview_item, null);
		custom_list_news = (ListView) popView
				.findViewById(R.id.custom_list_news);
		search_history_textview_clear = (TextView)popView.findViewById(R.id.search_history_textview_clear);
		search_history_textview_clear.setOnClickListener(this);
		// Adapter mode 2 for news history, 3 for the other mode. The adapter wraps strList itself,
		// so clearing or loading strList shows through notifyDataSetChanged.
		if(intentType  == 2)
		mAdapter = new CustomOptionSearchAdapter(this, strList,2);
		else
		mAdapter = new CustomOptionSearchAdapter(this, strList,3);
		custom_list_news.setAdapter(mAdapter);
		mAdapter.setCallBack(this);
		mAdapter.setSearchItemOnClick(this);
		// Width is the stored screen width and height half the stored screen height; for 1080 by
		// 1920 the popup is 1080 by 960.
		selectPopupWindow = new PopupWindow(popView,
				ConfigManager.getIntValue(AppApplication.getApp(),
						"ScreenWidth"),
				ConfigManager.getIntValue(AppApplication.getApp(),
						"ScreenHeight") / 2, true);
		selectPopupWindow.update();
		selectPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		selectPopupWindow.setTouchable(true);
		selectPopupWindow.setOutsideTouchable(true);
		selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Not focusable, so the edit text keeps the keyboard while the popup is open.
		selectPopupWindow.setFocusable(false);
		selectPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch outside the popup hides the keyboard and closes the popup; returning
				// true consumes that touch.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					inputMethodManager();
					dissPopupWindow();
					return true;
				}
				return false;
			}
		});
		selectPopupWindow.setOutsideTouchable(true);
		popupWindwShowing();
	}

	private void dissPopupWindow() {
		if (selectPopupWindow != null)
			selectPopupWindow.dismiss();
	}
	
	@Override
	public void onClick(View v) {
		// The whole handler is skipped when SystemUtil.isClickDoubleShort returns true.
		if(!SystemUtil.isClickDoubleShort()){
			switch (v.getId()) {
			case R.id.search_history_textview_clear:
				strList.clear();
				mAdapter.notifyDataSetChanged();
				// Writes the now-empty list under the key pair of the current mode, matching
				// getSearchHistory and saveHistory.
				if(intentType  == 2)
					SearchHistoryUtils.clearHistoryArray("Search_News_Size_Key", "Search_News_StrValue_Key", strList);
				else
					SearchHistoryUtils.clearHistoryArray("Search_Capingers_Size_Key", 
							"Search_Capingers_StrValue_Key", strList);
				// strList was just cleared, so this check passes and the popup closes.
				if(strList.size() == 0)
					dissPopupWindow();
				break;
			default:
				break;
			}
		}
	}
	

	private void getSearchHistory() {
		// Loads the stored terms for the current mode into strList.
		if(intentType  == 2)
			SearchHistoryUtils.getHistoryArray("Search_News_Size_Key", "Search_News_StrValue_Key", strList);
		else
			SearchHistoryUtils.getHistoryArray("Search_Capingers_Size_Key", "Search_Capingers_StrValue_Key", strList);
	}

	
	private void xListViewData(){
		if (intentType == 2) {
			searchNewsDetailAdapter = new SearchNewsResultAdapter(this, newsEntities);
			mRefreshListView.setAdapter(searchNewsDetailAdapter);
			searchNewsDetailAdapter.setNewsListViewApaterListener(this);
		} else {
			searchCapingersItemAdapter = new SearchCapingersListItemAdapter(this, mUserList,
					3);
			mRefreshListView.setAdapter(searchCapingersItemAdapter);
			searchCapingersItemAdapter.setNewsListViewApaterListener(this);
		}
		mRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// the list has a header row, so shift to the data index
				int pos = position - 1;
				// A header tap gives pos -1, and a footer tap gives an index past the list; the
				// exception from get is caught and printed so the tap is ignored.
				try {
					btnClickMore(pos);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	private void btnClickMore(int position){
		if(!SystemUtil.isClickDoubleShort()){
			if (intentType == 2) {
				// News opens by its id as an int. The other mode passes NewsId to PersonHomePager
				// as it is.
				NewsDetailActivity.newInstance(this, newsEntities.get(position).NewsId.intValue());
			}else{
				PersonHomePager.newInstance(this,mUserList.get(position).NewsId);
			}
		}
	}
	
	
	private void initData(String lable) {
		searchnewsdetails_textview.setText(lable);
		search_details_edittext.setText(lable);
	}

	/**
	 * Asks for 10 items per page. Only type 2 sends a request. The client is kept so onDestroy can
	 * cancel it.
	 */
	private void getSearchNewsDetails(final int index,final int freshType,String keyWords) {
		if (intentType == 2) {
			asyncHttpClientSearch = SearchManage.getInstanceManager().getSearchNewsList(10,index,keyWords, new MyHttpCallBack<ArrayList<NewsEntity>>() {
				@Override
				public void CallBack(HttpState httpState, ArrayList<NewsEntity> obj) {
					// isClick is cleared and the keyword saved to history on every response,
					// failure included.
					isClick = false;
					saveHistory();
					if (httpState == HttpState.Success) {
						if(freshType == freshType_onFresh){
							showRefreshSuccess(obj);
						}else{
							showLoadMore(obj);
						}
					} else {
						showFailureResult();
					}
				}

			});
		} 
	}
	
	/**
	 * Ends the pull-to-refresh animation and keeps the batch size for getLoadingView. For example,
	 * 4 items gives 4, so the footer later shows no-more instead of loading.
	 */
	private void result(List<NewsEntity> lists){
		if (mRefreshListView != null) {
			mRefreshListView.stopRefresh();
		}
		loadListSize = lists.size();
	}
	
	private void showRefreshSuccess(ArrayList<NewsEntity> obj){
		result(obj);
		if(obj.size() == 0){
			showDataResult(obj.size());
			isRefreshing = false;
		}else{
			showDataResult(obj.size());
			if (intentType == 2) {
				newsEntities.clear();
				// A refresh replaces the whole list instead of merging with it.
				newsEntities.addAll(0,obj);
				searchNewsDetailAdapter.notifyDataSetChanged();
			} else {
				mUserList.clear();
				mUserList.addAll(0,obj);
				searchCapingersItemAdapter.notifyDataSetChanged();
			}
			isRefreshing = false;
			// Moves to the next page and sets load-more to start there: refresh page 1 leads to
			// header 2 and load-more page 2. In type 2, onRefreshOrLoad replaces loadRefreshIndex
			// with getListIdMin before use.
			headerRefreshIndex += 1;
			loadRefreshIndex = headerRefreshIndex;
		}
	}
	
	private void showLoadMore(ArrayList<NewsEntity> obj){
		result(obj);
		if(obj.size() == 0){
			// An empty page marks the footer as no-more and clears isLoadingMore. The page index
			// stays as it is.
			ifNoMoreData(obj.size());
		}else{
			if (intentType == 2) {
				newsEntities.addAll(obj);
				searchNewsDetailAdapter.notifyDataSetChanged();
			} else {
				mUserList.addAll(obj);
				searchCapingersItemAdapter.notifyDataSetChanged();
			}
			isLoadingMore = false;
			loadRefreshIndex += 1;
		}
	}
	
	private void showFailureResult(){
		if (intentType == 2) {
			// On failure loadListSize becomes the size of the whole current list, not of a batch.
			// With 25 shown items it is 25, so the footer may ask again.
			result(newsEntities);
			if(newsEntities.size() == 0){
				showDataResult(newsEntities.size());
			}else{
				autoLoadingFooter.stopLoadingNoMoreDate();
				mRefreshListView.setVisibility(View.VISIBLE);
			}
		} else {
			result(mUserList);
			if(mUserList.size() == 0){
				showDataResult(mUserList.size());
			}else{
				autoLoadingFooter.stopLoadingNoMoreDate();
				mRefreshListView.setVisibility(View.VISIBLE);
			}
		}
		isLoadingMore = false;
		isRefreshing = false;
	}
	
	private void showDataResult(int resultSize){
		// Zero hides the list and shows the loading view, with the no-content text when online and
		// the not-connected text when offline.
		if (resultSize == 0) {
			mRefreshListView.setVisibility(View.GONE);
			rl_loading_loading.setVisibility(View.VISIBLE);
			if (NetUtil.isNetEnable(AppApplication.getApp())) {
				if (rl_loading_loading.getVisibility() == View.VISIBLE) {
					rl_loading_loading.setNoContentShow("Gunakan kata pencarian lain");
				}
			} else {
				if (rl_loading_loading.getVisibility() == View.VISIBLE) {
					rl_loading_loading.setNotConnectedshow();
				}
			}
		}else if (resultSize > 0) {
			rl_loading_loading.setVisibility(View.GONE);
			mRefreshListView.setVisibility(View.VISIBLE);
		}
		// A batch under the page size of 10 means the end; 7 results put the footer into no-more.
		ifNoMoreData(resultSize);
	}
	
	
	private void ifNoMoreData(int size){
		if(size < 10){
			autoLoadingFooter.stopLoadingNoMoreDate();
		}
		isLoadingMore = false;
	}

	
	/**
	 * Handles the search icon and a tapped history entry. The text is set first, then the keyboard
	 * is hidden and the popup closed before the emptiness check.
	 */
	private void clickSearchContentShow(String lable) {
		initData(lable);
		inputMethodManager();
		dissPopupWindow();
		if (search_details_edittext.getText().toString().trim().isEmpty()) {
			CustomToast.showToast(AppApplication.getApp(), R.string.enter_keywords);
			// Resets isClick on the empty-keyword path, where no request will clear it.
			isClick = false;
		} else {
			if (intentType == 2) {
				// The old results are cleared before the loading view is shown, so a failed new
				// search shows empty rather than stale rows.
				newsEntities.clear();
				searchNewsDetailAdapter.notifyDataSetChanged();
			} else {
				mUserList.clear();
				searchCapingersItemAdapter.notifyDataSetChanged();
			}
			showHistroyResult(0, search_topic_edit_layout_custom_layout);
			rl_loading_loading.setVisibility(View.VISIBLE);
			rl_loading_loading.setLoadingShow();
			mRefreshListView.setVisibility(View.GONE);
			// Goes through the retry entry point, which calls loadContent with the keyword now in
			// the edit text.
			Onclick(CustomLoadingView.ClickType.LoadingClick);
		}
	}

	@Override
	public void doBack(View btn) {
		super.doBack(btn);
		inputMethodManager();
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Hides the keyboard before finishing so it does not stay up over the previous screen.
			// The method returns false for every key, back included.
			inputMethodManager();
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
		return false;
	}

	@Override
	public void Onclick(CustomLoadingView.ClickType type) {
		loadContent();
	}

	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.activity_search_news_details_custom);
	}

	@Override
	protected void setThisClick() {
		super.setThisClick();
		searchdetails_imageView_custom.setOnClickListener(new onBtnClick());
		// BaseOnClick below handles the ids of these two views.
		layout_clear_newsdetaile.setOnClickListener(new onBtnClick());
	}

	@Override
	protected void BaseOnClick(View v) {
		super.BaseOnClick(v);
		switch (v.getId()) {
		case R.id.searchdetails_imageView_custom:
			clickSearchContentShow(search_details_edittext.getText().toString());
			break;
		case R.id.layout_clear_newsdetaile:
			strList.clear();
			// mAdapter exists only after the popup has been built once, so it may still be null
			// here.
			if (mAdapter != null)
				mAdapter.notifyDataSetChanged();
			if(intentType  == 2)
				SearchHistoryUtils.clearHistoryArray("Search_News_Size_Key", "Search_News_StrValue_Key", strList);
			else
				SearchHistoryUtils.clearHistoryArray("Search_Capingers_Size_Key", 
						"Search_Capingers_StrValue_Key", strList);
			isClick = false;
			break;
		default:
			break;
		}
	}
	
	private void saveHistory() {
		// Saves the exact current text, untrimmed and case-sensitive, unless it is empty or
		// already in the list; then persists under the mode's keys.
		if (!strList.contains(search_details_edittext.getText().toString()) && !TextUtils.isEmpty(search_details_edittext.getText().toString())) {
			strList.add(search_details_edittext.getText().toString());
			if(intentType  == 2)
				SearchHistoryUtils.saveHistoryArray("Search_News_Size_Key", 
						"Search_News_StrValue_Key", strList);
			else
				SearchHistoryUtils.saveHistoryArray("Search_Capingers_Size_Key", 
						"Search_Capingers_StrValue_Key", strList);
		}
	}
	
	@Override
	public void SearchItemOnClick(String lable) {
		clickSearchContentShow(lable);
	}

	private void inputMethodManager() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard only when some view has focus, since its window token is needed.
		View focusView = this.getCurrentFocus();
		if (focusView != null) {
			imm.hideSoftInputFromWindow(focusView.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	@Override
	public void updateDataInAct() {
		if (strList.size() == 0) {
			dissPopupWindow();
		}
	}

	@Override
	public void onRefresh() {
		// Both pull callbacks go through onRefreshOrLoad, which checks the in-flight flags.
		onRefreshOrLoad(freshType_onFresh);
	}

	@Override
	public void onLoadMore() {
		Tools.debugger(TAG, "onLoadMore");
		onRefreshOrLoad(freshType_onLoadMore);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public View getLoadingView() {
		View view;
		if (loadListSize < 10) {
			view = autoLoadingFooter.getContentViewWithNoMoreDate();
		} else {
			load();
			view = autoLoadingFooter.getContentView();
		}
		return view;
	}

	@Override
	public void load() {
		// An empty list needs a first page, so refresh runs; otherwise the next page is loaded.
		if (intentType == 2) {
			if (newsEntities.size() == 0) {
				onRefresh();
			} else {
				onLoadMore();
			}
		} else {
			if (mUserList.size() == 0) {
				onRefresh();
			} else {
				onLoadMore();
			}
		}

	}
	
	private void onRefreshOrLoad(int type){
		if (type == freshType_onFresh) {
			// A second refresh while one is pending is dropped; the flag is cleared in
			// showRefreshSuccess or showFailureResult.
			if (!isRefreshing) {
				isRefreshing = true;
				headerRefreshIndex = 1;
				if (intentType == 2) {
					headerRefreshIndex = 0;
				}
				getSearchNewsDetails(headerRefreshIndex,type,search_details_edittext.getText().toString());
			}
		} else {
			if (!isLoadingMore) {
				isLoadingMore = true;
				if (intentType == 2) {
					// In type 2 the next-page index comes from SearchManage.getListIdMin, not from
					// the page counter.
					loadRefreshIndex = SearchManage.getInstanceManager().getListIdMin();
				}
				getSearchNewsDetails(loadRefreshIndex,type,search_details_edittext.getText().toString());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels requests still pending on the client from the last search call.
		if (asyncHttpClientSearch != null)
			asyncHttpClientSearch.cancelAllRequests(true);
	}

}
