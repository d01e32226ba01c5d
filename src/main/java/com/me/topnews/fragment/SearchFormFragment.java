/*
 * Shows forum topics on a search screen: a hot-topic list when no keyword is set, and pages of
 * DATACOUNT matching topics after searchNews sets one. Both modes fill one displayed list,
 * adapterList, which SearchTopicAdapter reads directly, so updates change that list and call
 * notifyDataSetChanged. keyWord picks the mode for initData, the retry click and isSearch.
 * searchRequestId and isGetData keep paging to one request at a time and drop replies for a
 * keyword that was abandoned. topList keeps the hot topics, so showTopSearch can show them again
 * without a new request when it has any.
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
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.adapter.CustomOptionAdapter;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.SearchListViewAdapter;
import com.me.topnews.adapter.SearchTopicAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.topic.AllTopicBean;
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
 * Besides the retry, option-adapter, list and footer listeners, the fragment implements the
 * adapter's IsSearch interface itself.
 */
public class SearchFormFragment extends Fragment implements CustomLoadingView.OnNoContentAndNoConnectedCLickListerner,CustomOptionAdapter.SearchOptionAdapterCallBackAct,MyNewsListViewAdapter.NewsListViewApaterListener,AutoLoadingFooter.LoadViewListener, SearchListViewAdapter.IsSearch{
    
    private final String TAG = "SearchCapingerFragment" ;
    private View rootView ;
    private ListView search_listview;
    private SearchTopicAdapter mSearchAdapter ;
    
    private CustomLoadingView rl_loading_loading;
     
    private int requestLableCount = 10 ;
    private TextView hotText;
    /**热门话题列表*/
    private List<AllTopicBean> topList;
    private AsyncHttpClient asyncHttpClientSearch;
    /**listview 当前显示的列表*/
    private ArrayList<AllTopicBean> adapterList = null ;
    /**用于分页搜索用*/
    private ArrayList<AllTopicBean> searchResultList = null;
    
    /**
     * Each of these getters creates its list on first use, so callers never get null. The same
     * instance is kept afterwards, and the adapter is built on adapterList's instance.
     */
    public ArrayList<AllTopicBean> getAdapterList() {
    	if (adapterList == null) {
    		adapterList = new ArrayList<AllTopicBean>();
    	}
    	return adapterList;
    }

    public ArrayList<AllTopicBean> getSearchResultList() {
        if (searchResultList == null) {
        	searchResultList = new ArrayList<AllTopicBean>();
        }
        return searchResultList;
    }

    public List<AllTopicBean> getTopList() {
        if (topList == null) {
        	topList = new ArrayList<AllTopicBean>();
        }
        return topList;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // A view kept from an earlier call is removed from its old parent before it is returned,
        // because Android will not add a view that already has a parent.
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
            hotText = rootView.findViewById(R.id.search_news_listview_hot_textview);
            hotText.setText(R.string.search_forum_top_hint_text);
            // If a keyword was set before the view existed, the hot-topic title is hidden from the
            // start.
            hotText.setVisibility(TextUtils.isEmpty(keyWord)?View.VISIBLE:View.GONE);
            
            search_listview = rootView.findViewById(R.id.search_news_listview);
            search_listview.setSelector(getResources().getDrawable (R.drawable.my_topic_listview_item_selector)); 
            
            // The fragment itself is passed in two argument slots, and the adapter holds the same
            // adapterList instance that later updates change.
            mSearchAdapter = new SearchTopicAdapter(BaseActivity.getActivity(), getAdapterList(),this,this);
            search_listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            search_listview.setAdapter(mSearchAdapter);
            search_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    try {
                    	// position indexes adapterList. Exceptions from the lookup or from opening
                    	// the topic are caught and printed.
                    	btnClickMore(adapterList.get(position).getTopicTypeDetailId(),adapterList.get(position).getTopicTitle());
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
            });
        }
        return rootView;
    }
    private void btnClickMore(int topicDetailId,String topicContent){
        // Returns early when SystemUtil.isClickDoubleShort() is true; nothing is saved or opened
        // then.
        if(SystemUtil.isClickDoubleShort()){
            return;
        }
        saveHistory(topicContent);
        TopicDetailActivity.newIntsance(BaseActivity.getActivity(),
				topicDetailId);
        
    }
   
    /**
     * Uses the same storage keys as SearchCapingerFragment, so topic titles and user names go into
     * one history list. The list is reloaded first, and a title already stored is not added again.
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
    	// If a keyword is already set, for example because searchNews ran before onCreate, the
    	// first search page is requested instead of the hot list.
    	if(TextUtils.isEmpty(keyWord)){
            getSearchLabel();
    	}else{
    		getSearchForumDetails();
    	}
        
    }
    
    /**
     * 得到标签推荐列表
     */
    private void getSearchLabel(){
    	// An empty keyword with page 1 asks for requestLableCount hot topics. On success the
    	// topics are appended to topList and replace the displayed list, and topList's size is the
    	// count given to showResult. Once a keyword is set, the display is left to the search.
    	asyncHttpClientSearch = SearchManage.getInstanceManager().getSearchTopicList("",
				requestLableCount, 1L, new MyHttpCallBack<ArrayList<AllTopicBean>>() {

					@Override
					public void CallBack(HttpState state,
							ArrayList<AllTopicBean> newsList) {
						if(state==HttpState.Success){
							// Added even when a keyword has been set in the meantime, so the hot
							// topics are ready when showTopSearch switches back.
							getTopList().addAll(newsList);
							if(!TextUtils.isEmpty(keyWord)){
								return;
							}
							getAdapterList().clear();
					    	getAdapterList().addAll(newsList);
							showResult(topList.size());
						}else if(TextUtils.isEmpty(keyWord)){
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
    	// NetUtil. A positive count hides it and shows the list. A negative count changes nothing.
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
    	// A retry repeats the request for the current mode: the hot topics when there is no
    	// keyword, otherwise the next search page.
    	if(TextUtils.isEmpty(keyWord)){
    		initData();
    	}else{
            getSearchForumDetails();
    	}
    }


    @Override
    public void onDetach() {
        super.onDetach();
        /**
         * 终止上次请求操作
         * */
        if(asyncHttpClientSearch!=null){
            asyncHttpClientSearch.cancelAllRequests(true);
        }
    }
    
    @Override
    public void updateDataInAct() {
    	
    }
  
    
    /**
     * 搜索帖子
     * 此处是从 搜索列表中选择关键字后，进行搜索出来的
     * */
    public void searchNews(String keywords) {
        // Searching again for the active keyword only scrolls to the top.
        if (!TextUtils.isEmpty(keyWord) && keywords.equals(keyWord) && search_listview != null) {
            search_listview.setSelection(0);
            return;
        }
        
        keyWord = keywords;
        // Raising the id makes page replies for the old keyword return early. isGetData is reset
        // so that an old request still counted as running cannot block the new first page.
        searchRequestId++;
        isGetData = false;
        // getSearchResultList never returns null, so both lists are cleared and paging starts
        // again from page 1.
        if(getSearchResultList()!=null){
            searchResultList.clear();
            getAdapterList().clear();
        }
        // hotText is set only in onCreateView. Before the view exists, only the keyword and lists
        // are reset and no request is sent here; if onCreate has not run yet, its initData starts
        // the search.
        if(hotText!=null){
        	hotText.setVisibility(View.GONE);
    		rl_loading_loading.setVisibility(View.VISIBLE);
    		rl_loading_loading.setLoadingShow();
    		search_listview.setVisibility(View.GONE);
        	getSearchForumDetails();
        }
       
    }
    
    /**
     * 获取到并显示热门搜索帖子
     * */
    public void showTopSearch(){
    	// Clearing the keyword and raising the id stops late search replies from being appended to
    	// the hot topics shown next.
    	keyWord = null;
    	searchRequestId++;
    	hotText.setVisibility(View.VISIBLE);
        if(search_listview!=null && rl_loading_loading !=null){
            // With no hot topics cached, the loading view is shown and initData, which now sees no
            // keyword, requests the hot list again; its callback fills the display.
            if(topList == null ||topList.size()==0){
            	rl_loading_loading.setLoadingShow();
            	initData();
            }else{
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
    
    
    
    /**搜索帖子关键字,默认是null ，用于搜索帖子数据*/
    private String keyWord = null;
    
  
    private ArrayList<NewsEntity> newsList = null;
  
    /**
     * 默认为10条
     * */
	private int DATACOUNT = 10;
  
    private void getSearchForumDetails() {
        // Only one page request runs at a time; a call made while one is running does nothing.
        if (!isGetData) {
            isGetData = true;
            int pageIndex = 1;
            // The next page comes from the number of results held. With DATACOUNT 10, 10 results
            // gives 10/10 + 1 = 2. 13 leaves remainder 3, meaning the last page came back short,
            // so no request is sent and the footer is told there is no more data.
            if(searchResultList!=null && searchResultList.size()>0){
                int size = searchResultList.size();
                int tempPageIndex = size / DATACOUNT;
                if (size % DATACOUNT == 0) {
                    pageIndex = tempPageIndex + 1;
                } else {
                    isGetData = false;
                    if(autoLoadingFooter!=null){
                    	// The footer update is posted 50 ms later through NewsCacheUtils' handler.
                    	NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
    					public void run() {
    						autoLoadingFooter.stopLoadingNoMoreDate();
    						}
    					}, 50);
                    }
                    return;
                }
            }
            // The id is captured at send time so the callback can tell whether the keyword has
            // changed since.
            final int requestId = searchRequestId;
            SearchManage.getInstanceManager().getSearchTopicList(keyWord,DATACOUNT, pageIndex, new MyHttpCallBack<ArrayList<AllTopicBean>>() {
				@Override
				public void CallBack(
						HttpState state,
						ArrayList<AllTopicBean> mNewsModel) {
					// A reply to an older keyword is dropped. Otherwise the flag is cleared first, so
					// a failed request does not block later loads.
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
						// disconnected, any other state as no more data. If there are none, the
						// loading view shows no content for NoDate and not connected otherwise.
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
    	getSearchForumDetails();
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
	 * Reads keyWord on each call; the fragment is passed to SearchTopicAdapter, so the adapter
	 * follows the current mode.
	 */
	@Override
	public boolean isSearch() {
		return !TextUtils.isEmpty(keyWord);
	}
}
