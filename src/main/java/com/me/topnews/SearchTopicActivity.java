/*
 * Runs a topic search by keyword and shows the results in a pull-to-refresh list, with a panel of
 * past queries shown when the search box is empty. A search can start from the search icon, the
 * keyboard search action, a history tap or the retry view, and each of these reaches initData,
 * which clears the results and asks SearchManage for page 1. The response callback sends data to
 * the refresh or load-more handler according to freshType. The page counters, the isRefreshing and
 * isLoadingMore flags and loadListSize are shared between these handlers and the footer's load
 * requests. A topic opened from the list reports follow changes back through updateTopicNotify.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.adapter.CustomOptionAdapter;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.SearchTopicAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.topic.AllTopicBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.SearchManage;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SearchHistoryUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.CustomLoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the listener interfaces so the loading view, the history adapter, both lists, the
 * footer and the topic detail screen all call back into this one activity.
 */
public class SearchTopicActivity extends BaseActivity implements CustomLoadingView.OnNoContentAndNoConnectedCLickListerner, CustomOptionAdapter.SearchOptionAdapterCallBackAct, RefreshingXListView.IXListViewListener, AbsListView.OnScrollListener, AutoLoadingFooter.LoadViewListener, MyNewsListViewAdapter.NewsListViewApaterListener, Interfaces.UpdateTopicNotify
{
	private final String TAG = SearchTopicActivity.class.getSimpleName();

	private CustomLoadingView rl_loading_loading;
	private ImageView search_topic_imageView;
	private EditText search_topic_edittext;
	private RelativeLayout layout_clear_newsdetaile,search_topic_content_layout_custom;
	/**
	 * Intent extra key written by newInstance and read in onCreate; the keyword is only used when
	 * the edit box is empty.
	 */
	private static final String KEYWORD = "keyword";
	private LinearLayout search_topic_found_linearlayout_content;
	private TextView search_topic_found_result;
	private RefreshingXListView mRefreshListView;
	private ListView custom_list;
	private AutoLoadingFooter autoLoadingFooter = null;
	/**
	 * Backing list of SearchTopicAdapter; it is changed in place and followed by
	 * notifyDataSetChanged, so the same instance must be kept.
	 */
	private List<AllTopicBean> allTopicList = new ArrayList<AllTopicBean>();
	/**
	 * Search history; it is filled in initView before showOptionAdapter wraps this same instance
	 * in CustomOptionAdapter.
	 */
	private List<String> strList = new ArrayList<String>();
	private SearchTopicAdapter mAdapter;
	private CustomOptionAdapter customAdapter;
	/**
	 * The two freshType values only tag whether a response replaces or appends results;
	 * loadListSize holds the size of the last response and starts at 10, so the first
	 * getLoadingView call tries to load.
	 */
	private int freshType_onFresh = 10011, freshType_onLoadMore = 10012, loadListSize = 10;
	/**
	 * While true, a second refresh or load-more request is ignored; the response handlers reset
	 * them.
	 */
	private boolean isRefreshing = false, isLoadingMore = false;
	/**
	 * A refresh always asks for page 1; after a successful refresh headerRefreshIndex becomes 2
	 * and loadRefreshIndex copies it, so load-more asks for pages 2, 3 and so on.
	 */
	private int headerRefreshIndex = 1, loadRefreshIndex = 1;
	private String KeyWordString = null;
	/**
	 * Holds only the most recent request's client, whose requests are cancelled in onDestroy.
	 */
	private AsyncHttpClient asyncHttpClientTopic;

	/**
	 * Starts this screen from the activity returned by BaseActivity.getActivity and passes the
	 * keyword as an extra.
	 */
	public static void newInstance(String keyword)
	{
		Activity acitvity = BaseActivity.getActivity();
		Intent intent = new Intent(acitvity, SearchTopicActivity.class);
		intent.putExtra(KEYWORD, keyword);
		acitvity.startActivity(intent);
		acitvity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
	}

	@Override
	public void SetContentView()
	{
		this.setContentViewWithId(R.layout.activity_search_topic_custom);
	}

	/**
	 * Both the retry tap on the loading view and a history item tap run a full new search.
	 */
	@Override
	public void Onclick(CustomLoadingView.ClickType clickType)
	{
		loadContent();
	}

	/**
	 * initView must run first because initData reads rl_loading_loading and showOptionAdapter
	 * needs custom_list and strList; mAdapter is still null when initData runs, so its notify step
	 * is skipped.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getIntent().hasExtra(KEYWORD))
		{
			KeyWordString = getIntent().getStringExtra(KEYWORD);
		}
		initView();
		initData();
		showOptionAdapter();
		setThisClick();
		xListViewData();
	}

	private void initView()
	{
		// History is loaded into strList before the adapter is built around it.
		SearchHistoryUtils.getHistoryArray("Search_Topic_Size_Key", "Search_Topic_StrValue_Key", strList);

		search_topic_edittext = this.findViewById(R.id.search_topic_edittext_custom);
		search_topic_edittext.setTypeface(SystemUtil.setTypeForButtonEdit());
		search_topic_edittext.setFocusableInTouchMode(true);
		search_topic_edittext.setFocusable(true);
		search_topic_edittext.requestFocus();
		AutoInputManager();
		search_topic_content_layout_custom = (RelativeLayout) this.findViewById(R.id.search_topic_content_layout_custom);
		custom_list = this.findViewById(R.id.custom_list);
		// The clear-history row is added as a footer of the history list, so it scrolls below the
		// entries.
		View view = getLayoutInflater().inflate(R.layout.clear_history_layout, null);
		layout_clear_newsdetaile = view.findViewById(R.id.layout_clear_newsdetaile);
		custom_list.addFooterView(view);
		search_topic_content_layout_custom.setVisibility(View.GONE);
		search_topic_imageView = this.findViewById(R.id.search_topic_imageView_custom);
		rl_loading_loading = findViewById(R.id.my_newsfragment_loading_search_topic_costom_custom);
		rl_loading_loading.setOnNoContentAndNoConnectedCLickListerner(this);
		search_topic_found_linearlayout_content = this.findViewById(R.id.search_topic_found_linearlayout_content_custom);
		search_topic_found_linearlayout_content.setVisibility(View.GONE);
		search_topic_found_result = this.findViewById(R.id.search_topic_found_result_custom);

		mRefreshListView = this.findViewById(R.id.search_topic_refresh_listView_custom);
		// Paging is driven by AutoLoadingFooter through getLoadingView, not by pulling up.
		mRefreshListView.setPullLoadEnable(false);
		mRefreshListView.setPullRefreshEnable(true);
		mRefreshListView.setXListViewListener(this);
		mRefreshListView.setOnScrollListener(this);
		autoLoadingFooter = new AutoLoadingFooter(this, this);
		// Touching the results hides the keyboard; returning false lets the list still handle the
		// touch.
		mRefreshListView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				inputMethodManager();
				return false;
			}
		});

		editCotent();

	}

	/**
	 * Shows the soft keyboard 800 ms after the screen is built; the TimerTask runs on the Timer's
	 * own thread and cancels the timer after one run.
	 */
	private void AutoInputManager()
	{
		final Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{

			@Override
			public void run()
			{
				InputMethodManager inputManager = (InputMethodManager) search_topic_edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(search_topic_edittext, 0);
				timer.cancel();
			}

		}, 800);
	}

	/**
	 * Restarts paging at page 1; online, it empties the results first so the response fully
	 * replaces them; offline, it shows no-content only if the loading view is visible.
	 */
	private void initData()
	{
		headerRefreshIndex = 1;
		if (NetUtil.isNetEnable(AppApplication.getApp()))
		{
			allTopicList.clear();
			if (mAdapter != null)
			{
				mAdapter.notifyDataSetChanged();
			}
			getSearchTopic(headerRefreshIndex, freshType_onFresh);
		}
		else
		{
			if (rl_loading_loading.getVisibility() == View.VISIBLE)
			{
				rl_loading_loading.setNoContentShow();
			}
		}
	}

	private void showOptionAdapter()
	{
		customAdapter = new CustomOptionAdapter(this, strList);
		custom_list.setAdapter(customAdapter);
		customAdapter.setCallBack(this);
		// Setting the text fires the TextWatcher, which hides the history panel because the text
		// is now non-empty; then the search runs.
		custom_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				search_topic_edittext.setText(strList.get(position).toString());
				Onclick(CustomLoadingView.ClickType.LoadingClick);
			}

		});
	}

	protected void setThisClick()
	{
		super.setThisClick();
		search_topic_imageView.setOnClickListener(new onBtnClick());
		layout_clear_newsdetaile.setOnClickListener(new onBtnClick());
	}

	protected void BaseOnClick(View view)
	{
		super.BaseOnClick(view);
		switch (view.getId())
		{
		case R.id.search_topic_imageView_custom:
			loadContent();
			break;
		// Clears both the in-memory and the persisted history; the panel is hidden because the
		// list is now empty.
		case R.id.layout_clear_newsdetaile:
			strList.clear();
			customAdapter.notifyDataSetChanged();
			SearchHistoryUtils.clearHistoryArray("Search_Topic_Size_Key", "Search_Topic_StrValue_Key", strList);
			if (strList.size() == 0)
			{
				search_topic_content_layout_custom.setVisibility(View.GONE);
			}
			isClick = false;
			break;
		default:
			break;
		}
	}

	private void xListViewData()
	{
		mAdapter = new SearchTopicAdapter(this, allTopicList);
		mRefreshListView.setAdapter(mAdapter);
		mAdapter.setNewsListViewApaterListener(this);
		mRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// the list has a header view, so item positions are shifted by one
				int index = position - 1;
				try
				{
					btnClickMore(index);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The double-tap check blocks quick repeated opens; this activity is registered for topic
	 * updates before the detail screen starts so changes made there come back to
	 * updateTopicNotify.
	 */
	private void btnClickMore(int index)
	{
		if (SystemUtil.isClickDoubleShort() == false)
		{
			Intent intent = new Intent(this, TopicDetailActivity.class);
			intent.putExtra("TopicTypeDetailId", allTopicList.get(index).getTopicTypeDetailId());
			Interfaces.sharedInstance().setUpdateTopicNotify(this);
			startActivity(intent);
			overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
		} 
	}

	/**
	 * Three listeners decide whether the history panel is visible: empty text shows it when
	 * history has entries, and any text hides it.
	 */
	private void editCotent()
	{
		search_topic_edittext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		search_topic_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Both the IME search action and a hardware Enter start a search; returning true
				// consumes the event.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
				{
					loadContent();
					return true;
				}
				return false;
			}
		});
		search_topic_edittext.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (search_topic_edittext.getText().toString().trim().isEmpty())
				{
					showHistroyResult(strList.size());
				}
				else
				{
					showHistroyResult(0);
				}
			}
		});
		search_topic_edittext.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// The panel is hidden on every change, and afterTextChanged may show it again.
				search_topic_content_layout_custom.setVisibility(View.GONE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				if (search_topic_edittext.getText().toString().trim().isEmpty())
				{
					showHistroyResult(strList.size());
				}
				else
				{
					showHistroyResult(0);
				}
			}
		});
	}

	/**
	 * A non-zero size shows history and hides results and the loading view; for example an empty
	 * box with 3 entries shows the panel, and typing "a" calls this with 0 and hides it.
	 */
	private void showHistroyResult(int histroySize)
	{
		if (histroySize != 0)
		{
			search_topic_content_layout_custom.setVisibility(View.VISIBLE);
			search_topic_found_linearlayout_content.setVisibility(View.GONE);
			rl_loading_loading.setVisibility(View.GONE);
		}
		else
		{
			search_topic_content_layout_custom.setVisibility(View.GONE);
		}
	}

	/**
	 * Zero shows the no-content view and a positive size shows the results container; both cases
	 * then update the footer and the count text.
	 */
	private void showDataResult(int dataResultSize)
	{
		if (dataResultSize == 0)
		{
			search_topic_found_linearlayout_content.setVisibility(View.GONE);
			rl_loading_loading.setVisibility(View.VISIBLE);
			if (rl_loading_loading.getVisibility() == View.VISIBLE)
			{
				rl_loading_loading.setNoContentShow();
			}
		}
		else if (dataResultSize > 0)
		{
			rl_loading_loading.setVisibility(View.GONE);
			search_topic_found_linearlayout_content.setVisibility(View.VISIBLE);
		}
		ifNoMoreData(dataResultSize);
		showTextViewResult(dataResultSize);
	}

	private void ifNoMoreData(int dataResultSize)
	{
		// Pages are requested 10 at a time, so fewer than 10 marks the last page; for example 7
		// items switch the footer to no-more-data.
		if (dataResultSize < 10)
		{
			autoLoadingFooter.stopLoadingNoMoreDate();
		}
		isLoadingMore = false;
	}

	/**
	 * Hides the keyboard, history and results, shows the spinner, then starts a page-1 search.
	 */
	private void loadContent()
	{
		inputMethodManager();
		search_topic_content_layout_custom.setVisibility(View.GONE);
		search_topic_found_linearlayout_content.setVisibility(View.GONE);
		rl_loading_loading.setVisibility(View.VISIBLE);
		rl_loading_loading.setLoadingShow();
		initData();
	}

	/**
	 * Uses the edit box text, or the intent keyword when the box is empty, and requests 10 items
	 * from page index.
	 */
	private void getSearchTopic(final int index, final int freshType)
	{
		String searchValue = search_topic_edittext.getText().toString();
		if (TextUtils.isEmpty(searchValue))
		{
			searchValue = KeyWordString;
		}
		asyncHttpClientTopic = SearchManage.getInstanceManager().getSearchTopicList(searchValue, 10, index, new MyHttpCallBack<ArrayList<AllTopicBean>>()
		{
			@Override
			public void CallBack(HttpState httpState, ArrayList<AllTopicBean> news)
			{
				// Every response, success or failure, resets isClick and offers the typed query to
				// history.
				isClick = false;
				saveHistory();
				if (httpState == HttpState.Success)
				{
					if (freshType == freshType_onFresh)
					{
						showRefreshSuccess(news);
					}
					else
					{
						showLoadMore(news);
					}
				}
				else
				{
					showFailureResult();
				}
			}
		});
	}

	/**
	 * Records the response size for getLoadingView and closes the pull-refresh header.
	 */
	private void result(List<AllTopicBean> newsList)
	{
		loadListSize = newsList.size();
		if (mRefreshListView != null)
		{
			mRefreshListView.stopRefresh();
		}
	}

	/**
	 * An empty response leaves allTopicList untouched and shows no-content; otherwise the results
	 * are replaced and the count shows this page's size.
	 */
	private void showRefreshSuccess(ArrayList<AllTopicBean> newsList)
	{
		result(newsList);
		if (newsList.size() == 0)
		{
			showDataResult(newsList.size());
			isRefreshing = false;
		}
		else
		{
			allTopicList.clear();
			allTopicList.addAll(0, newsList);
			showDataResult(newsList.size());
			isRefreshing = false;
			headerRefreshIndex++;
			loadRefreshIndex = headerRefreshIndex;
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Appends the page and shows the running total, for example 10 + 4 = 14; loadListSize becomes
	 * 4, so the next getLoadingView call shows no-more-data.
	 */
	private void showLoadMore(ArrayList<AllTopicBean> newsList)
	{
		result(newsList);
		if (newsList.size() == 0)
		{
			ifNoMoreData(newsList.size());
		}
		else
		{
			allTopicList.addAll(newsList);
			showTextViewResult(allTopicList.size());
			isLoadingMore = false;
			loadRefreshIndex++;
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Passing allTopicList sets loadListSize to the current total; with no results the no-content
	 * view shows, otherwise the footer stops with no-more-data.
	 */
	private void showFailureResult()
	{
		result(allTopicList);
		if (allTopicList.size() == 0)
		{
			showDataResult(allTopicList.size());
		}
		else
		{
			autoLoadingFooter.stopLoadingNoMoreDate();
			mRefreshListView.setVisibility(View.VISIBLE);
		}
		isLoadingMore = false;
		isRefreshing = false;
	}

	/**
	 * Adds the untrimmed text when it is not blank and not already stored, so "abc" and "abc " are
	 * kept as two entries.
	 */
	private void saveHistory()
	{
		if (search_topic_edittext.getText().toString().trim().isEmpty() == false)
		{
			if (!strList.contains(search_topic_edittext.getText().toString()))
			{
				strList.add(search_topic_edittext.getText().toString());
				SearchHistoryUtils.saveHistoryArray("Search_Topic_Size_Key", "Search_Topic_StrValue_Key", strList);
			}
		}
		customAdapter.notifyDataSetChanged();
	}

	private void showTextViewResult(int countResult)
	{
		// Produces text such as "(14) " followed by the string resource.
		search_topic_found_result.setText("(" + countResult + ") " + getString(R.string.search_details_result_count));
	}

	/**
	 * Hides the keyboard for the focused view and does nothing when no view has focus.
	 */
	private void inputMethodManager()
	{
		if (getCurrentFocus() != null)
	    {
	        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	        inputmanger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	    }
	}

	/**
	 * Handles only the back view id by closing with the exit animation.
	 */
	public void doBack(View view)
	{
		switch (view.getId())
		{
		case R.id.search_topic_back:
			setResult();
			break;
		default:
			break;
		}
	}

	/**
	 * The back key closes the screen through setResult, which hides the keyboard and plays the
	 * exit animation.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult();
		}
		return false;
	}

	private void setResult()
	{
		inputMethodManager();
		this.finish();
		this.overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	/**
	 * Called by the history adapter; hides the panel once the history is empty.
	 */
	@Override
	public void updateDataInAct()
	{
		if (strList.size() == 0)
		{
			search_topic_content_layout_custom.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{

	}

	@Override
	public void onRefresh()
	{
		onRefreshOrLoad(freshType_onFresh);
	}

	@Override
	public void onLoadMore()
	{
		onRefreshOrLoad(freshType_onLoadMore);
	}

	/**
	 * A refresh always restarts at page 1; load-more uses loadRefreshIndex and hides the history
	 * panel; each is skipped while its flag is set.
	 */
	private void onRefreshOrLoad(final int freshType)
	{
		if (freshType == freshType_onFresh)
		{
			if (isRefreshing == false)
			{
				isRefreshing = true;
				headerRefreshIndex = 1;
				getSearchTopic(headerRefreshIndex, freshType);
			}
		}
		else
		{
			if (isLoadingMore == false)
			{
				isLoadingMore = true;
				search_topic_content_layout_custom.setVisibility(View.GONE);
				getSearchTopic(loadRefreshIndex, freshType);
			}
		}
	}

	/**
	 * If the last response was short, returns the no-more-data view; otherwise it starts a load as
	 * a side effect and returns the loading view, so a loadListSize of 10 calls load().
	 */
	@Override
	public View getLoadingView()
	{
		View view = null;
		if (loadListSize < 10)
		{
			view = autoLoadingFooter.getContentViewWithNoMoreDate();
		}
		else
		{
			load();
			view = autoLoadingFooter.getContentView();
		}
		return view;
	}

	/**
	 * An empty list is loaded as a refresh from page 1, otherwise the next page is appended.
	 */
	@Override
	public void load()
	{
		if (allTopicList.size() == 0)
		{
			onRefresh();
		}
		else
		{
			onLoadMore();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cancels any requests still running on the last client.
		if (asyncHttpClientTopic != null)
		{
			asyncHttpClientTopic.cancelAllRequests(true);
		}
	}

	/**
	 * Finds the first topic with the given id, sets its follow flag and count, caches both under
	 * keys built from the id, and refreshes the list; an unknown id changes nothing.
	 */
	@Override
	public void updateTopicNotify(boolean isConcernTopic, int topicId, int ConcernCount)
	{
		int posiont;
		for (int i = 0; i < allTopicList.size(); i++)
		{
			if (allTopicList.get(i).getTopicTypeDetailId() == topicId)
			{
				posiont = i;
				AllTopicBean allTopicBean = allTopicList.get(i);
				if (allTopicBean != null)
				{
					allTopicBean.setIsConcern(isConcernTopic);
					allTopicBean.setConcernCount(ConcernCount);
					CacheUtils.putBoolean(AppApplication.getApp(), CacheUtils.TopicStateKey("search_topic_state", allTopicBean.getTopicTypeDetailId()), allTopicBean.getIsConcern());
					CacheUtils.putInt(AppApplication.getApp(), CacheUtils.TopicStateKey("search_topic_concern", allTopicBean.getTopicTypeDetailId()), allTopicBean.getConcernCount());
					allTopicList.set(posiont, allTopicBean);
					mAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}
}
