/*
 * Shows a pull-to-refresh list of messages from message box 6, fetched from MessageManage in pages
 * of loadListSize. A refresh (minimum id 0, isupquery 1) replaces mMessageList, and a load-more
 * (isupquery 0, from the manager's smallest stored id for box 6) appends to it. Both go through
 * getMessageContent, whose callback routes to showRefreshSuccess, showLoadMore or
 * showFailureResult. The isRefreshing and isLoadingMore flags stop a duplicate request of the same
 * kind, and listSize lets getLoadingView decide whether the footer should ask for more.
 */
package com.me.topnews.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.adapter.MessageReplyListViewAdapter;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.fragment.base.BaseFragment;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.MessageManage;
import com.me.topnews.util.NetUtil;
import com.me.topnews.view.CustomLoadingView;

import java.util.ArrayList;
import java.util.List;

public class MessageReplyFragment extends BaseFragment implements
		RefreshingXListView.IXListViewListener, AbsListView.OnScrollListener,
		CustomLoadingView.OnNoContentAndNoConnectedCLickListerner, AutoLoadingFooter.LoadViewListener,
		MyNewsListViewAdapter.NewsListViewApaterListener {

	private final String TAG = "MessageReplyFragment";
	private RefreshingXListView message_listview;
	private List<MessageBean> mMessageList;
	/**
	 * intentType is never assigned or read in this class.
	 */
	private int intentType;
	private MessageReplyListViewAdapter msMessageListViewAdapter;
	private AutoLoadingFooter autoLoadingFooter=null;
	private int freshType_onFresh = 10011;
	private int freshType_onLoadMore = 10012;
	/**
	 * Page size sent to the server; a response with fewer rows is treated as the last page.
	 */
	private int loadListSize=20;
	/**
	 * Holds the size of the last response, or of the current list after a failure, for
	 * getLoadingView.
	 */
	private int listSize=0;
	private boolean isRefreshing=false;
	private boolean isLoadingMore=false;
	private CustomLoadingView rl_loading_loading;
	private RelativeLayout message_reply_loading_layout;
	private AsyncHttpClient asyncHttpClient;
	public MessageReplyFragment() {
		mMessageList= new ArrayList<MessageBean>();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first request starts here, before onCreateView has built any views.
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.message_reply_fragment,
				container, false);
		message_reply_loading_layout=(RelativeLayout) view.findViewById(R.id.message_reply_loading_layout);
		rl_loading_loading=(CustomLoadingView) view.findViewById(R.id.message_reply_loading);
		rl_loading_loading.setOnNoContentAndNoConnectedCLickListerner(this);
		message_listview = (RefreshingXListView) view
				.findViewById(R.id.message_reply_listview);
		// Pull-up loading stays off because further pages come from autoLoadingFooter via
		// getLoadingView and load.
		message_listview.setPullLoadEnable(false);
		message_listview.setPullRefreshEnable(true);
		message_listview.setXListViewListener(this);
		message_listview.setOnScrollListener(this);
		autoLoadingFooter=new AutoLoadingFooter(getActivity(), this);
		msMessageListViewAdapter = new MessageReplyListViewAdapter(getActivity(), mMessageList);
		message_listview.setAdapter(msMessageListViewAdapter);
		msMessageListViewAdapter.setNewsListViewApaterListener(this);
		// Calls setMessageBoxRoot(0, 0) each time the view is built.
		MessageManage.getInstanceManager().setMessageBoxRoot(0, 0);
		return view;
	}
	private void initData() {
		getMessageContent(0,1,freshType_onFresh);
	}
	private void getMessageContent(int minMessageId,final int isupquery,final int freshType){
		// The returned client is kept for cancellation in onDetach; the captured freshType picks
		// the success handler.
		asyncHttpClient=MessageManage.getInstanceManager().getMessageBoxLists(6, loadListSize, isupquery, minMessageId, new MyHttpCallBack<ArrayList<MessageBean>>() {
			
			@Override
			public void CallBack(HttpState httpState,ArrayList<MessageBean> messageList) {
				if (httpState==HttpState.Success) {
					if (freshType==freshType_onFresh) {
						showRefreshSuccess(messageList);
					} else {
						showLoadMore(messageList);
					}
				}else {
					showFailureResult();
				}
			}

		});
	}

	/**刷新成功后的UI界面**/
	private void showRefreshSuccess(ArrayList<MessageBean> messageList){
		// result stops the refresh header on every success; its null check covers the first
		// response arriving before onCreateView.
		result(messageList);
		if (messageList.size()==0) {//服务器返回无数据的情况
			// An empty refresh keeps existing rows and decides the empty view from their count.
			showDataResult((mMessageList.size()));
			isRefreshing=false;
		}else {
			// A non-empty refresh replaces all rows; 20 new messages give 20 rows, and since 20 is
			// not below 20 the footer can still load.
			mMessageList.clear();
			mMessageList.addAll(0, messageList);
			showDataResult((messageList.size()));
			isRefreshing=false;
			msMessageListViewAdapter.notifyDataSetChanged();
		}
	}
	/**加载更多成功后的UI界面，**/
	private void showLoadMore(ArrayList<MessageBean> messageList){
		result(messageList);
		// An empty page ends paging via ifNoMoreData(0); a short non-empty page, say 7 rows, is
		// appended, and getLoadingView then sees 7 < 20.
		if (messageList.size()==0) {
			ifNoMoreData(messageList.size());
		}else {
			mMessageList.addAll(messageList);
			isLoadingMore=false;
			msMessageListViewAdapter.notifyDataSetChanged();
		}
	}
	/**网络请求失败后的UI界面**/
	private void showFailureResult(){
		// listSize takes the count already on screen, not the failed response's.
		result(mMessageList);
		if (mMessageList.size()==0) {
			showDataResult((mMessageList.size()));
		}else {
			autoLoadingFooter.stopLoadingNoMoreDate();
			message_listview.setVisibility(View.VISIBLE);
		}
		// Either request kind may have failed, so both flags are reset.
		isLoadingMore=false;
		isRefreshing=false;
	}
	/**请求服务器返回状态**/
	private void result(List<MessageBean> messageList){
		listSize=messageList.size();
		if (message_listview != null) {
			message_listview.stopRefresh();
		}
	}
	/**加载没有内容时errorView的值**/
	private void showDataResult(int moeListSize){
		// Zero rows hides the list and shows the loading layout, with a no-content or
		// no-connection message chosen by network state, set only while the CustomLoadingView is
		// visible.
		if (moeListSize ==0) {
			message_listview.setVisibility(View.GONE);
			message_reply_loading_layout.setVisibility(View.VISIBLE);
			if (NetUtil.isNetEnable(AppApplication.getApp())) {
				if (rl_loading_loading.getVisibility()==View.VISIBLE) {
					rl_loading_loading.setNoContentShow("belum ada aktivitas");
				}
			}else {
				if (rl_loading_loading.getVisibility()==View.VISIBLE) {
					rl_loading_loading.setNotConnectedshow();
				}
			}
		}else if (moeListSize>0) {
			message_reply_loading_layout.setVisibility(View.GONE);
			message_listview.setVisibility(View.VISIBLE);
		}
		ifNoMoreData(moeListSize);
	}
	/**是否还有更多内容的状态恢复**/
	private void ifNoMoreData(int moreListSize) {
		// For example 12 rows: 12 < 20 puts the footer into its no-more-data state.
		if (moreListSize<loadListSize) {			
			autoLoadingFooter.stopLoadingNoMoreDate();
		}
		isLoadingMore=false;
	}
	/**判断刷新或者加载更多**/
	private void onRefreshOrLoad(int freshType){
		if (freshType==freshType_onFresh) {
			// Set before the request; only showRefreshSuccess or showFailureResult clear it.
			if (isRefreshing==false) {
				isRefreshing=true;
				getMessageContent(0,1,freshType);
			}
		}else {
			if (isLoadingMore==false) {
				isLoadingMore=true;
				message_reply_loading_layout.setVisibility(View.GONE);
				// Pages onward from the smallest message id the manager holds for box 6, matching
				// this fragment's requests.
				getMessageContent(MessageManage.getInstanceManager().getMessageIdMin(6),0,freshType);
			}
		}
	}
	
	@Override
	public void onRefresh() {
		onRefreshOrLoad(freshType_onFresh);
	}

	@Override
	public void onLoadMore() {
		onRefreshOrLoad(freshType_onLoadMore);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	/**错误界面点击事件**/
	@Override
	public void Onclick(CustomLoadingView.ClickType clickType) {
		// Retrying from the error view runs initData directly, without the isRefreshing check.
		initData();
	}

	@Override
	public void load() {
		// With no rows a refresh is needed first; otherwise the next page is fetched.
		if (mMessageList.size() == 0) {
			onRefresh();
        } else {
            onLoadMore();
        }
	}

	@Override
	public View getLoadingView() {
		View view;
		// A short last page returns the no-more-data footer without a request; a full page, e.g.
		// 20 rows, starts load() and returns the loading footer.
		if (listSize < loadListSize) {
	        view = autoLoadingFooter.getContentViewWithNoMoreDate();
	    } else {
	        load();
	        view = autoLoadingFooter.getContentView();
	    }
		return view;
	}
	
	@Override
    public void onDetach() {
		super.onDetach();
        if (asyncHttpClient!=null) {			
        	// Cancels pending requests on the stored client so no callback touches this fragment
        	// after detach.
        	asyncHttpClient.cancelAllRequests(true);
		}
    }
}
