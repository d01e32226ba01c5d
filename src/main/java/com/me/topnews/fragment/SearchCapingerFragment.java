/*
 * Shows users on a search screen: a hot list requested in onCreate, and after searchNews sets a
 * keyword, pages of matching users fetched DATACOUNT at a time. Both modes fill one displayed
 * list, adapterList, which the adapter reads directly, so each update changes that list and calls
 * notifyDataSetChanged. keyWord decides which mode is active. searchRequestId and isGetData keep
 * paging to one request at a time and drop replies for a keyword that was abandoned.
 * CustomLoadingView covers the list while loading or after a failure, and its retry click repeats
 * the request for the current mode.
 */
package com.me.topnews.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.PersonHomePager;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.SearchListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.UserBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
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

/**
 * The fragment is its own retry listener for the loading view, load listener for the paging
 * footer, and listener handed to the adapter.
 */
public class SearchCapingerFragment extends Fragment implements CustomLoadingView.OnNoContentAndNoConnectedCLickListerner,AutoLoadingFooter.LoadViewListener,MyNewsListViewAdapter.NewsListViewApaterListener{
    
    private final String TAG = "SearchCapingerFragment" ;
    private View rootView ;
    private ListView search_listview;
    private SearchListViewAdapter mSearchAdapter ;
    
    private CustomLoadingView rl_loading_loading;
     
    /**
     * Number of hot users asked for in getSearchLabel.
     */
    private int requestLableCount = 10 ;
    private TextView hotText;
    private List<UserBean> topList;
    /**
     * Holds the client returned by the hot-list request so that onDetach can cancel it; page
     * requests are not stored here.
     */
    private AsyncHttpClient asyncHttpClientSearch;
    /**listview 当前显示的列表*/
    private ArrayList<UserBean> adapterList = null ;
    /**用于分页搜索用*/
    private ArrayList<UserBean> searchResultList = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	initData();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
        // The inflated view is kept when the view is created again. A kept view is first removed
        // from its old parent, because Android will not add a view that already has a parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
        	View v = inflater.inflate(R.layout.search_news_fragment, container, false);
        	rootView = v;
        	rl_loading_loading = (CustomLoadingView) rootView
                    .findViewById(R.id.search_news_loading);
        	rl_loading_loading.setOnNoContentAndNoConnectedCLickListerner(this);
        	
        	search_listview = rootView.findViewById(R.id.search_news_listview);
            hotText = rootView.findViewById(R.id.search_news_listview_hot_textview);
            hotText.setText(R.string.hot_search_capinger);
            hotText.setVisibility(View.VISIBLE);
            
            search_listview.setSelector(getResources().getDrawable (R.drawable.my_topic_listview_item_selector)); 
            // The adapter is built on the list object that getAdapterList returns, so later clear
            // and addAll calls on adapterList change what it shows. isSearch lets the adapter ask
            // whether a keyword is active.
            mSearchAdapter = new SearchListViewAdapter(getActivity(), getAdapterList(), 3,isSearch,this);
            search_listview.setAdapter(mSearchAdapter);
            search_listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            search_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    // position indexes adapterList, the list behind the adapter. Any exception,
                    // such as a non-numeric UserId failing Integer.parseInt in btnClickMore, is
                    // caught and printed here.
                    try {
                    	btnClickMore(adapterList.get(position).UserId,adapterList.get(position).UserName);
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
            });
        }
        return rootView;
    }
    
    private void btnClickMore(String userId ,String topicString){
        // Returns early when SystemUtil.isClickDoubleShort() is true; nothing is saved or opened
        // then.
        if(SystemUtil.isClickDoubleShort()){
            return;
        }
        // The name is saved before the id is parsed, so a failed parse still leaves it in history.
        saveHistory(topicString);
        PersonHomePager.newInstance(getActivity(),Integer.parseInt(userId));
    }
    
    /**
     * The stored history is reloaded into a fresh list first, so a name is saved only if it is not
     * there yet. SearchFormFragment stores topic titles under these same keys.
     */
    private void saveHistory(String historyStr){
        List<String> historyList = new ArrayList<String>();
        SearchHistoryUtils.getHistoryArray("Search_Capingers_Size_Key", "Search_Capingers_StrValue_Key",historyList);	
        if(!historyList.contains(historyStr)){
           historyList.add(historyStr);
           SearchHistoryUtils.saveHistoryArray("Search_Capingers_Size_Key", "Search_Capingers_StrValue_Key",historyList);	
       }
    }
    private void initData(){
    	getSearchLabel();
    }
    
    /**
     * 得到标签推荐列表
     */
    private void getSearchLabel(){
        // getTopList() is passed into the request. On success that same topList, not labelList, is
        // copied into the displayed list, and labelList.size() picks the showResult branch. A
        // reply that comes after a keyword was set is ignored so that it cannot overwrite search
        // results. Any non-success state goes to showResult(0).
        asyncHttpClientSearch = SearchManage.getInstanceManager().getSearchKeyWordsCapingersList(requestLableCount,getTopList(), new MyHttpCallBack<List<UserBean>>() {
			
			@Override
			public void CallBack(HttpState httpState, List<UserBean> labelList) {
				if(!TextUtils.isEmpty(keyWord)){
					return;
				}
				if(httpState==HttpState.Success){
					adapterList.clear();
                	adapterList.addAll(topList);
					showResult(labelList.size());
		        }else{
		        	showResult(0);
		        }
			}
		});
    }
    
    
    /**
     * 显示搜索结果
     * @param count
     */
    private void showResult(int count){
    	// Zero shows the loading view in a no-content or not-connected state, depending on
    	// NetUtil. A positive count hides the loading view and shows the list. A negative count
    	// changes nothing.
    	if(count==0){
    		rl_loading_loading.setVisibility(View.VISIBLE);
            if(NetUtil.isNetEnable(AppApplication.getApp()))
            {
                if(rl_loading_loading.getVisibility() == View.VISIBLE){
                    rl_loading_loading.setNoContentShow();
                }
            }
            else
            {
                if(rl_loading_loading.getVisibility() == View.VISIBLE){
                    rl_loading_loading.setNotConnectedshow();
                }
            }
		}else if(count>0){
			 rl_loading_loading.setVisibility(View.GONE);
            search_listview.setVisibility(View.VISIBLE);
		    mSearchAdapter.notifyDataSetChanged();
		}
    }
    
    @Override
    public void Onclick(CustomLoadingView.ClickType mClickType) {
    	// A retry repeats the request for the current mode: the hot list when there is no keyword,
    	// otherwise the next search page.
    	if(TextUtils.isEmpty(keyWord)){
    		initData();
    	}else{
            getSearchCapingerDetails();
        }
    }

    
    @Override
    public void onDetach() {
        super.onDetach();
        /*** 终止上次请求操作*/
        if(asyncHttpClientSearch!=null){
            asyncHttpClientSearch.cancelAllRequests(true);
        }
    }
  
    
    /**
     * 搜索用户
     * 此处是从 搜索列表中选择关键字后，进行搜索出来的
     * */
    public void searchNews(String keywords) {
        // Searching again for the active keyword only scrolls to the top; the search does not
        // restart.
        if (!TextUtils.isEmpty(keyWord) && keywords.equals(keyWord) && search_listview != null) {
            search_listview.setSelection(0);
            return;
        }
        
        keyWord = keywords;
        // Raising the id makes any page reply still in flight for the old keyword return early.
        // isGetData is reset so that the old request, still counted as running, does not block the
        // new first page.
        searchRequestId++;
        isGetData = false;
        // getSearchResultList never returns null, so both lists are cleared here and paging starts
        // again from page 1.
        if(getSearchResultList()!=null){
            searchResultList.clear();
            getAdapterList().clear();
        }
        hotText.setVisibility(View.GONE);
        rl_loading_loading.setVisibility(View.VISIBLE);
		rl_loading_loading.setLoadingShow();
		search_listview.setVisibility(View.GONE);
        getSearchCapingerDetails();
    }
    
    /**
     * 获取到并显示热门搜索用户
     * */
    public void showTopSearch() {
        // Clearing the keyword and raising the id stops late search replies from being appended to
        // the hot list now on screen.
        keyWord = null;
        searchRequestId++;
        hotText.setVisibility(View.VISIBLE);
        if (search_listview != null && rl_loading_loading != null) {
            // An empty topList is shown as not connected; no new hot-list request is made here.
            if (topList==null || topList.size()==0) {
                rl_loading_loading.setNotConnectedshow();
            } else {
                getAdapterList().clear();
                getAdapterList().addAll(topList);
                // The loading view is hidden and the list shown.
                search_listview.setVisibility(View.VISIBLE);
                rl_loading_loading.setVisibility(View.GONE);
                mSearchAdapter.notifyDataSetChanged(); // 通知更新
            }
        }
    }
    
    /**
     * 热门搜索的数据
     * 如果为null，就初始化，否则就返回非Null值
     *
     * @return
     */
    public List<UserBean> getTopList() {
        if (topList == null) {
        	topList = new ArrayList<UserBean>();
        }
        return topList;
    }
    
    
    /**
     * 分页加载 - footer
     */
    private AutoLoadingFooter autoLoadingFooter = null;
    

    /**
     * 分页加载 - footer 懒加载
     */
    public AutoLoadingFooter getAutoLoadingFooter() {
        if (autoLoadingFooter == null) {
        	autoLoadingFooter = new AutoLoadingFooter(AppApplication.getApp(), this);
        }
        return autoLoadingFooter;
    }
    
    
    
    /**搜索关键字,默认是null ，用于搜索用户数据*/
    private String keyWord = null;
    
    /***
     * 用于上拉加载
     * */
    public ArrayList<UserBean> getAdapterList() {
		if (adapterList == null) {
			adapterList = new ArrayList<UserBean>();
		}
		return adapterList;
	}
    
    /***
     * 用于上拉加载
     * */
    public ArrayList<UserBean> getSearchResultList() {
    	if (searchResultList == null) {
    		searchResultList = new ArrayList<UserBean>();
		}
		return searchResultList;
	}
    
    /**
     * 默认为10条
     * */
	private int DATACOUNT = 10;
  
    /**
     * 此处加载为分页加载
     * */
    private void getSearchCapingerDetails() {
        // Only one page request runs at a time; a call made while one is running does nothing.
        if (!isGetData) {
            isGetData = true;
            int pageIndex = 1;
            // The next page comes from the number of results held. With DATACOUNT 10, 0 results
            // gives page 1 and 20 gives 20/10 + 1 = 3. 25 leaves remainder 5, meaning the last
            // page came back short, so no request is sent and the footer is told there is no more
            // data.
            if(searchResultList!=null && searchResultList.size()>0){
                int size = searchResultList.size();
                int tempPageIndex = size / DATACOUNT;
                if (size % DATACOUNT == 0) {
                    pageIndex = tempPageIndex + 1;
                } else {
                    isGetData = false;
                    if(autoLoadingFooter!=null){
                    	// The footer update is posted 50 ms later through NewsCacheUtils' handler
                    	// instead of being made directly.
                    	NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
    					public void run() {
    						autoLoadingFooter.stopLoadingNoMoreDate();
    						}
    					}, 50);
                    }
                    return;
                }
            }
            // The id is captured at send time; the callback compares it with the current value to
            // drop replies for a keyword that has since changed.
            final int requestId = searchRequestId;
            SearchManage.getInstanceManager().getSearchCapingerPagerList(DATACOUNT, pageIndex,keyWord, new MyHttpCallBack<ArrayList<UserBean>>() {
				@Override
				public void CallBack(
						HttpState state,
						ArrayList<UserBean> mNewsModel) {
					if (requestId != searchRequestId) {
						return;
					}
					isGetData = false;
					if (state==HttpState.Success) {
						// New items go into both lists: searchResultList counts results for
						// paging, and adapterList is what the adapter shows.
						getSearchResultList().addAll(mNewsModel);
						adapterList.addAll(mNewsModel);
						mSearchAdapter.notifyDataSetChanged();
						if(rl_loading_loading !=null && rl_loading_loading.getVisibility() == View.VISIBLE){
							rl_loading_loading.setVisibility(View.GONE);
							search_listview.setVisibility(View.VISIBLE);
					    }
					}else{
						// If results are already shown, the footer reports the failure: Error as
						// disconnected, any other non-success state as no more data. If there are
						// none, the loading view shows no content for NoDate and not connected
						// otherwise.
						if (searchResultList!=null && searchResultList.size() > 0) {
							if(autoLoadingFooter!=null){
								if(state==HttpState.Error){
				            		autoLoadingFooter.stopLoadingNetDisConnected();
				            	 }else{
				            		autoLoadingFooter.stopLoadingNoMoreDate();
				            	}
							}
			            }
						else{
	                       if(state==HttpState.NoDate){
	                    	   rl_loading_loading.setNoContentShow();
	                       }else{
	                    	   rl_loading_loading.setNotConnectedshow();
	                       }
						}
					}
				}
			});
        }
    }
    
    @Override
    public void load() {
    	getSearchCapingerDetails();
    }
    
    @Override
    public View getLoadingView() {
    	// A result count that is a multiple of DATACOUNT, including 0, may have more pages, so the
    	// next page is requested and the footer's loading view is returned. Any other count gets
    	// the no-more-data view.
    	final View contentView;
        if (searchResultList == null) {
            contentView = this.autoLoadingFooter.getContentViewWithNoMoreDate();
        } else {
            int size = searchResultList.size();
            if (size % DATACOUNT == 0) {
                load();
                contentView = getAutoLoadingFooter().getContentView();
            } else {
                contentView = getAutoLoadingFooter().getContentViewWithNoMoreDate();
            }
        }
        return contentView;
    }
    
    /**是否在加载数据*/
    private boolean isGetData = false;

    /**Changes whenever the keyword changes; page replies from an older value are ignored.*/
    private int searchRequestId = 0;
	
    /**
     * Reads keyWord on each call, so the adapter follows the current mode as the keyword changes.
     */
    private SearchListViewAdapter.IsSearch isSearch = new SearchListViewAdapter.IsSearch() {
		@Override
		public boolean isSearch() {
			return !TextUtils.isEmpty(keyWord);
		}
	};
    
}
