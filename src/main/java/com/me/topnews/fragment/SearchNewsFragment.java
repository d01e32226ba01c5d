/*
 * Shows a list of hot search keywords, fetched when the fragment is created, and replaces it with
 * paged news results when a keyword is searched or a keyword row is tapped. One ListView switches
 * between the keyword adapter and the results adapter. Item clicks check which adapter is attached
 * to choose between searching the keyword and opening a news detail. keyWord, isGetData and
 * searchRequestSeq are shared between the search entry points and the network callbacks. Each
 * search request captures a sequence number, and a callback whose number is no longer current is
 * ignored. The next page number is derived from how many results are held, and the loading view's
 * retry click reruns whichever request matches the current mode.
 */
package com.me.topnews.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.NewsDetailActivity;
import com.me.topnews.SearchNewsResultActivity;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.SearchListViewAdapter;
import com.me.topnews.adapter.SearchNewsResultAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.UserBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.SearchManage;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SearchHistoryUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.CustomLoadingView;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsFragment extends Fragment implements CustomLoadingView.OnNoContentAndNoConnectedCLickListerner, AutoLoadingFooter.LoadViewListener, MyNewsListViewAdapter.NewsListViewApaterListener {
    private final String TAG = "SearchNewsFragment";
    private View rootView;

    private SearchNewsResultAdapter searchNewsDetailAdapter;//搜索结果列表adapter

    private CustomLoadingView rl_loading_loading;//刷新加载控件
    private ListView search_listview;//搜索页面列表

    private SearchListViewAdapter mSearchAdapter;//   搜索页面adapter

    private List<UserBean> labelList;//  最热搜索标签内容存储集合

    /**
     * Sent as the count in the label request in getSearchLabel.
     */
    private int requestLableCount = 10;//获取10个搜索标签

    private AsyncHttpClient asyncHttpClientSearch;

    private TextView hotText = null;//搜索热词

    /**
     * Empty or null means hot-keyword mode; Onclick and the label callback both branch on it.
     */
    private String keyWord = null;//记录搜索关键字


    /**
     * Results list, created lazily by getNewsList and handed to searchNewsDetailAdapter. It is
     * only ever assigned once, so clear and addAll keep that adapter in step.
     */
    private ArrayList<NewsEntity> newsList = null;
    private boolean isGetData = false;//判断是是否在刷新数据
    /**
     * Raised by each search request and by showTopSearch, so any callback still pending at that
     * moment becomes stale.
     */
    private int searchRequestSeq = 0;//最近一次搜索请求的序号
    /**
     * Page size of a search request; a result count that is not a multiple of it marks the last
     * page as reached.
     */
    private int DATACOUNT = 10;
    private AutoLoadingFooter autoLoadingFooter = null;//   列表加载更多的布局

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so a reused view is first detached
        // from its old parent, as a View that still has a parent cannot be added to another.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.search_news_fragment, container, false);
            rl_loading_loading = rootView.findViewById(R.id.search_news_loading);
            rl_loading_loading.setOnNoContentAndNoConnectedCLickListerner(this);
            search_listview = rootView.findViewById(R.id.search_news_listview);
            search_listview.setSelector(getResources().getDrawable(R.drawable.my_topic_listview_item_selector));

            hotText = rootView.findViewById(R.id.search_news_listview_hot_textview);
            hotText.setText(R.string.hot_search);//设置热门搜索内容
            hotText.setVisibility(View.VISIBLE);


            // The same labelList object is passed to the label request in getSearchLabel, so
            // notifyDataSetChanged on this adapter is enough to show new labels.
            mSearchAdapter = new SearchListViewAdapter(getActivity(), labelList, 2);
            search_listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            search_listview.setAdapter(mSearchAdapter);
            search_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps that SystemUtil.isClickDoubleShort rejects are ignored.
                    if (!SystemUtil.isClickDoubleShort()) {
                        try {
                            //热词列表时搜索该热词，否则打开新闻详情
                            if (search_listview.getAdapter() instanceof SearchListViewAdapter) {
                                // The row position indexes labelList directly, and the label's
                                // UserName is used as the search keyword.
                                btnClickMore(labelList.get(position).UserName);
                            } else {
                                NewsDetailActivity.newInstance(BaseActivity.getActivity(), newsList.get(position).NewsId);
                            }
                        } catch (Exception e) {
                            // A position outside the current list throws here and is only printed.
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        return rootView;
    }

    //将搜索内容存入历史并搜索新闻
    private void btnClickMore(String lableStr) {
        // Unlike searchNews, this path leaves the hot-word header and list on screen until results
        // arrive, and it searches again even if the keyword is unchanged.
        saveHistory(lableStr);
        keyWord = lableStr;
        if (newsList != null) {
            newsList.clear();
        }
        // Cleared so that a new page-1 request starts even while an older one is pending; the
        // older callback then fails the sequence check.
        isGetData = false;
        getSearchNewsDetails();
    }

    //将搜索内存存入历史
    private void saveHistory(String key) {
        // Stored history is reloaded into a fresh list before the check, so a keyword saved
        // elsewhere is not added twice. Only a new keyword triggers a save.
        List<String> historyList = new ArrayList<>();
        // The same pair of keys is used for loading and saving, so both calls must keep them
        // identical.
        SearchHistoryUtils.getHistoryArray("Search_News_Size_Key", "Search_News_StrValue_Key", historyList);
        if (!historyList.contains(key)) {
            historyList.add(key);
            SearchHistoryUtils.saveHistoryArray("Search_News_Size_Key", "Search_News_StrValue_Key", historyList);
        }
    }

    private void intentActivity(String lableStr) {
        // Opens the result activity with mode 2 and the keyword, sliding it in from the right.
        startActivity(SearchNewsResultActivity.setInstance(getActivity(), 2, lableStr));
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Runs from onCreate and from the retry click in keyword mode; the shared list is emptied
     * before each new label request.
     */
    private void initData() {
        if (labelList == null) {
            labelList = new ArrayList<>();
        } else {
            labelList.clear();
        }
        getSearchLabel();
    }

    private void getSearchLabel() {
        // The client is kept so that onDetach can cancel this request.
        asyncHttpClientSearch = SearchManage.getInstanceManager().getSearchKeyWordsNewsList(requestLableCount, labelList, new MyHttpCallBack<List<UserBean>>() {
            @Override
            public void CallBack(HttpState httpState, List<UserBean> callBack) {
                // Once a search has started, the labels only reach the label adapter, so they do not
                // replace the results.
                if (!TextUtils.isEmpty(keyWord)) {
                    mSearchAdapter.notifyDataSetChanged();
                    return;
                }
                if (httpState == HttpState.Success) {
                    // A successful result is shown by its size; any other state is handled as zero
                    // labels, which gives the empty or no-network screen.
                    showResult(callBack.size());
                } else {
                    showResult(0);
                }
            }
        });
    }


    private void showResult(int size) {
        // With no labels, the loading view shows no-content when the network is available and
        // not-connected otherwise, and the list is hidden.
        if (size == 0) {
            rl_loading_loading.setVisibility(View.VISIBLE);
            if (NetUtil.isNetEnable(AppApplication.getApp())) {
                if (rl_loading_loading.getVisibility() == View.VISIBLE) {
                    rl_loading_loading.setNoContentShow();
                    search_listview.setVisibility(View.GONE);
                }
            } else {
                if (rl_loading_loading.getVisibility() == View.VISIBLE) {
                    rl_loading_loading.setNotConnectedshow();
                    search_listview.setVisibility(View.GONE);
                }
            }
        } else if (size > 0) {
            rl_loading_loading.setVisibility(View.GONE);
            search_listview.setVisibility(View.VISIBLE);
            // If the results adapter is still attached, the keyword adapter is put back first.
            if (search_listview.getAdapter() instanceof SearchListViewAdapter) {
                mSearchAdapter.notifyDataSetChanged();
            } else {
                search_listview.setAdapter(mSearchAdapter);
                mSearchAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void Onclick(CustomLoadingView.ClickType clickType) {
        // An empty keyword means the retry is for the label list, otherwise the current search is
        // retried.
        if (TextUtils.isEmpty(keyWord)) {
            //执行获取搜索标签内容
            initData();
        } else {
            //执行获取搜索结果内容
            getSearchNewsDetails();
        }
    }

    //退出时取消网络访问
    @Override
    public void onDetach() {
        super.onDetach();
        if (asyncHttpClientSearch != null) {
            // Passing true also interrupts requests that are already running.
            asyncHttpClientSearch.cancelAllRequests(true);
        }
    }

    //获取新闻列表，为空时创建
    public ArrayList<NewsEntity> getNewsList() {
        // The first successful search callback creates the list here, before the results adapter
        // is built with it.
        if (null == newsList) {
            newsList = new ArrayList<NewsEntity>();
        }
        return newsList;
    }

    /**
     * 搜索新闻数据
     */
    public void searchNews(String key) {
        // Searching for the keyword already shown only scrolls back to the top. For example,
        // searching "x" twice sends one request.
        if (!TextUtils.isEmpty(keyWord) && key.equals(keyWord) && search_listview != null) {
            search_listview.setSelection(0);
            return;
        }
        hotText.setVisibility(View.GONE);

        keyWord = key;

        //清除缓存的数据
        if (newsList != null) {
            newsList.clear();
        }
        // The full-screen loading state stays until the callback shows results or an empty or
        // no-network screen.
        rl_loading_loading.setVisibility(View.VISIBLE);
        rl_loading_loading.setLoadingShow();
        search_listview.setVisibility(View.GONE);
        isGetData = false;
        getSearchNewsDetails();
    }

    //点击隐藏布局，显示搜索热词
    public void showTopSearch() {
        // Clearing the keyword puts retry and the label callback back into keyword mode, and
        // raising the sequence makes a pending search result be ignored.
        keyWord = null;
        searchRequestSeq++;
        hotText.setVisibility(View.VISIBLE);
        if (search_listview != null && mSearchAdapter != null) {
            rl_loading_loading.setVisibility(View.GONE);
            search_listview.setVisibility(View.VISIBLE);
            // newsList is kept; only the keyword adapter is reattached.
            if (!(search_listview.getAdapter() instanceof SearchListViewAdapter)) {
                search_listview.setAdapter(mSearchAdapter);
            }
        }
    }

    //listview底部的加载更多布局
    public AutoLoadingFooter getAutoLoadingFooter() {
        if (null == autoLoadingFooter) {
            // Built with this fragment as its listener, so its load and getLoadingView calls come
            // back to this class.
            autoLoadingFooter = new AutoLoadingFooter(AppApplication.getApp(), this);
        }
        return autoLoadingFooter;
    }

    //搜索详情
    private void getSearchNewsDetails() {
        // isGetData blocks overlapping page requests; a new search clears it and the older
        // callback is then ignored. It is cleared in the callback or on the early
        // return below, so every path must reset it.
        if (!isGetData) {
            isGetData = true;
            // Captured per request and compared with the field in the callback.
            final int requestSeq = ++searchRequestSeq;
            int pageIndex = 1;//数据请求
            // The page follows from the count held: 20 results give 20 % 10 = 0 and page 3, while
            // 25 give remainder 5, so the last page was short and no request is sent.
            if (newsList != null && newsList.size() > 0) {
                int listCount = newsList.size();
                int moduleCount = listCount % DATACOUNT;
                if (moduleCount != 0) {
                    isGetData = false;
                    if (autoLoadingFooter != null) {
                        autoLoadingFooter.stopLoadingNoMoreDate();
                    }
                    return;
                } else {
                    pageIndex = ((listCount / DATACOUNT) + 1);
                }
            }

            SearchManage.getInstanceManager().getSearchNewsList(DATACOUNT, pageIndex, keyWord, new MyHttpCallBack<ArrayList<NewsEntity>>() {
                @Override
                public void CallBack(HttpState state, ArrayList<NewsEntity> news) {
                    // A newer search or showTopSearch has raised the sequence, so this result
                    // belongs to an old request and must not touch the views or isGetData.
                    if (requestSeq != searchRequestSeq) {
                        return;
                    }
                    isGetData = false;//数据更新完毕标志
                    if (state == HttpState.Success) {
                        getNewsList().addAll(news);
                        adapterNOtifyDataChange();
                    } else {
                        // With nothing shown yet, failure uses the full-screen view: Error shows
                        // not-connected and any other state shows no-content.
                        if (newsList == null || newsList.size() == 0) {
                            if (rl_loading_loading.getVisibility() != View.VISIBLE) {
                                rl_loading_loading.setVisibility(View.VISIBLE);
                                search_listview.setVisibility(View.GONE);
                            }
                            if (state == HttpState.Error) {
                                rl_loading_loading.setNotConnectedshow();
                                search_listview.setVisibility(View.GONE);
                            } else {
                                rl_loading_loading.setNoContentShow();
                                search_listview.setVisibility(View.GONE);
                            }
                        } else {
                            // When results are already shown, the list is kept and only the footer
                            // reports the failure or the end of the data.
                            if (autoLoadingFooter != null) {
                                if (state == HttpState.Error) {
                                    autoLoadingFooter.stopLoadingNetDisConnected();
                                } else {
                                    autoLoadingFooter.stopLoadingNoMoreDate();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    private void adapterNOtifyDataChange() {
        rl_loading_loading.setVisibility(View.GONE);
        search_listview.setVisibility(View.VISIBLE);
        // The adapter is built once over newsList; later calls either refresh it or reattach it
        // when the keyword adapter is showing.
        if (searchNewsDetailAdapter == null) {
            searchNewsDetailAdapter = new SearchNewsResultAdapter(null, newsList, this);
            search_listview.setAdapter(searchNewsDetailAdapter);
        } else {
            ListAdapter adapter = search_listview.getAdapter();
            if (adapter instanceof SearchNewsResultAdapter) {
                searchNewsDetailAdapter.notifyDataSetChanged();
            } else {
                search_listview.setAdapter(searchNewsDetailAdapter);
            }
        }
    }

    //加载更多
    @Override
    public void load() {
        // Reached only from the footer, so newsList must already exist. The same remainder rule as
        // in getSearchNewsDetails decides between loading and no-more.
        int listCount = newsList.size();
        int moduleCount = listCount % DATACOUNT;
        if (moduleCount == 0) {
            getSearchNewsDetails();
        } else {
            getAutoLoadingFooter().stopLoadingNoMoreDate();
        }
    }

    @Override
    public View getLoadingView() {
        int listCount = newsList.size();
        int moduleCount = listCount % DATACOUNT;
        View rootView = null;
        // A full last page, such as 10 results, starts the request for page 2 and returns the
        // loading footer; 7 results return the no-more footer.
        if (moduleCount == 0) {
            load();
            rootView = getAutoLoadingFooter().getContentView();
        } else {
            rootView = getAutoLoadingFooter().getContentViewWithNoMoreDate();
        }
        return rootView;
    }
}
