/*
 * Shows a pull-to-refresh list of messages from message box 7, fetched from MessageManage in pages
 * of loadListSize, with a footer that asks for further pages. A refresh (minimum id 0, isupquery
 * 1) replaces mMessageList, and a load-more (isupquery 0, starting at the manager's smallest
 * stored id for box 7) appends to it. Both go through getMessageContent, whose callback routes to
 * showRefreshSuccess, showLoadMore or showFailureResult. The isRefreshing and isLoadingMore flags
 * stop a second request of the same kind while one is pending, and listSize tells getLoadingView
 * whether the last page was full. The fragment also receives follow changes from Interfaces and
 * updates the matching rows.
 */
package com.me.topnews.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.FeedBackListActivity;
import com.me.topnews.PersonHomePager;
import com.me.topnews.adapter.MessageNotifyCustomListViewAdapter;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.fragment.base.BaseFragment;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.MessageManage;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.CustomLoadingView;

import java.util.ArrayList;
import java.util.List;

public class MessageNotifyFragment extends BaseFragment implements
		RefreshingXListView.IXListViewListener, AbsListView.OnScrollListener,
		CustomLoadingView.OnNoContentAndNoConnectedCLickListerner, AutoLoadingFooter.LoadViewListener,
		MyNewsListViewAdapter.NewsListViewApaterListener,Interfaces.MessageAddFriendNotify{
	private final String TAG = "MessageNotifyFragment";
	private RefreshingXListView message_listview;
	private List<MessageBean> mMessageList;
	private MessageNotifyCustomListViewAdapter msMessageListViewAdapter;
	private AutoLoadingFooter autoLoadingFooter=null;
	/**
	 * The two freshType values are only compared with each other inside this class, so they just
	 * tell a refresh apart from a load-more.
	 */
	private int freshType_onFresh = 10011;
	private int freshType_onLoadMore = 10012;
	/**
	 * Sent as the page size, and also the fullness threshold: a response shorter than 20 is
	 * treated as the last page.
	 */
	private int loadListSize=20;
	/**
	 * Set by result to the size of the last response, or of the current list after a failure, and
	 * read by getLoadingView.
	 */
	private int listSize=0;
	private boolean isRefreshing=false;
	private boolean isLoadingMore=false;
	private CustomLoadingView rl_loading_loading;
	private RelativeLayout message_notify_loading_layout;
	private AsyncHttpClient asyncHttpClient;
	public MessageNotifyFragment() {
		mMessageList= new ArrayList<MessageBean>();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		// Registers this fragment for follow-change callbacks; onDetach removes the registration
		// again.
		Interfaces.sharedInstance().setCMessageAddFriendNotify(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.message_notify_fragment,
				container, false);
		message_notify_loading_layout=view.findViewById(R.id.message_notify_loading_layout);
		rl_loading_loading=view.findViewById(R.id.message_notify_loading);
		rl_loading_loading.setOnNoContentAndNoConnectedCLickListerner(this);
		message_listview = (RefreshingXListView) view
				.findViewById(R.id.message_notify_listview);
		// Pull-up loading is off because further pages are started by autoLoadingFooter through
		// getLoadingView and load.
		message_listview.setPullLoadEnable(false);
		message_listview.setPullRefreshEnable(true);
		message_listview.setXListViewListener(this);
		message_listview.setOnScrollListener(this);
		autoLoadingFooter=new AutoLoadingFooter(getActivity(), this);
		msMessageListViewAdapter = new MessageNotifyCustomListViewAdapter(getActivity(), mMessageList);
		message_listview.setAdapter(msMessageListViewAdapter);
		msMessageListViewAdapter.setNewsListViewApaterListener(this);
		message_listview.setAdapter(msMessageListViewAdapter);
		message_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
					// Subtracts one so that list position 1 maps to mMessageList index 0; an index
					// out of range throws and is caught below.
					btnClickMore(position-1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return view;
	}
	private void btnClickMore(int position){
		if (SystemUtil.isClickDoubleShort()) {
			return;
		}
		// OperationType 4 opens the target user's home page with ToUserId as the "UserId" extra,
		// and OperationType 2 with Type 7 opens the feedback list; other rows do nothing.
		if (mMessageList.get(position).OperationType==4) {
			initIntent(PersonHomePager.class, "UserId", mMessageList.get(position).ToUserId);
		}else if(mMessageList.get(position).OperationType==2&&mMessageList.get(position).Type==7){
			FeedBackListActivity.newsInatnce(getActivity(), 7);
		}else if(mMessageList.get(position).OperationType==16){
		}
	}
	private void initIntent(Class<?> clas,String intentKey,int valuse){
		Intent intent=new Intent(getActivity(), clas);
		intent.putExtra(intentKey, valuse);
		getActivity().startActivity(intent);
    	getActivity().overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
	}
	private void initData() {
		// Minimum id 0 with isupquery 1 asks for the newest page as a refresh.
		getMessageContent(0,1,freshType_onFresh);
	}
	private void getMessageContent(int minMessageId,final int isupquery,final int freshType){
		// The returned client is kept so onDetach can cancel its requests; the final freshType
		// captured by the callback decides which handler runs.
		asyncHttpClient=MessageManage.getInstanceManager().getMessageBoxLists(7, loadListSize, isupquery, minMessageId, new MyHttpCallBack<ArrayList<MessageBean>>() {
			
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
		// result runs first on every success, so the refresh header stops even when the page is
		// empty; it checks message_listview for null because initData starts the first request
		// from onCreate, before onCreateView builds the list.
		result(messageList);
		if (messageList.size()==0) {//服务器返回无数据的情况
			// An empty refresh keeps the rows already shown and judges the empty view by their
			// count, so earlier data is not blanked.
			showDataResult((mMessageList.size()));
			isRefreshing=false;
		}else {
			// A non-empty refresh replaces all rows; for example 20 new messages give a list of
			// 20, and showDataResult(20) leaves the footer able to load, since 20 is not below 20.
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
		// An empty page marks the footer as having no more data; a short non-empty page, say 5
		// rows, is appended and getLoadingView later sees listSize 5 < 20.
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
		// Passing the current list makes listSize equal to what is on screen, not to the failed
		// response.
		result(mMessageList);
		if (mMessageList.size()==0) {
			showDataResult((mMessageList.size()));
		}else {
			autoLoadingFooter.stopLoadingNoMoreDate();
			message_listview.setVisibility(View.VISIBLE);
		}
		// Both flags are cleared because the failed request may have been either a refresh or a
		// load-more.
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
		// With no rows the list is hidden and the loading layout shown; its text depends on
		// network state and is only set while the CustomLoadingView itself is visible.
		if (moeListSize ==0) {
			message_listview.setVisibility(View.GONE);
			message_notify_loading_layout.setVisibility(View.VISIBLE);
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
			message_notify_loading_layout.setVisibility(View.GONE);
			message_listview.setVisibility(View.VISIBLE);
		}
		ifNoMoreData(moeListSize);
	}
	/**是否还有更多内容的状态恢复**/
	private void ifNoMoreData(int moreListSize) {
		// For example 12 rows: 12 < 20, so the footer switches to its no-more-data state.
		if (moreListSize<loadListSize) {			
			autoLoadingFooter.stopLoadingNoMoreDate();
		}
		isLoadingMore=false;
	}
	/**判断刷新或者加载更多**/
	private void onRefreshOrLoad(int freshType){
		if (freshType==freshType_onFresh) {
			// The flag is set before the request and cleared only by showRefreshSuccess or
			// showFailureResult.
			if (isRefreshing==false) {
				isRefreshing=true;
				getMessageContent(0,1,freshType);
			}
		}else {
			if (isLoadingMore==false) {
				isLoadingMore=true;
				message_notify_loading_layout.setVisibility(View.GONE);
				// Continues from the smallest message id the manager holds for box 7, the same box
				// this fragment requests.
				getMessageContent(MessageManage.getInstanceManager().getMessageIdMin(7),0,freshType);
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
		// Retrying from the error view calls initData directly, so it does not check or set
		// isRefreshing.
		initData();
	}

	@Override
	public void load() {
		// An empty list needs a first page, so it refreshes; otherwise it fetches the next page.
		if (mMessageList.size() == 0) {
			onRefresh();
        } else {
            onLoadMore();
        }
	}

	@Override
	public View getLoadingView() {
		View view;
		// A short last page returns the no-more-data footer without a request; a full one, e.g.
		// listSize 20, starts load() and returns the loading footer.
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
		Interfaces.sharedInstance().deletMessageAddFriendNotify();
        if (asyncHttpClient!=null) {			
        	// Cancels outstanding requests on the stored client so their callbacks do not update
        	// this fragment after detach.
        	asyncHttpClient.cancelAllRequests(true);
		}
    }
	@Override
	public void messageAddFriendNotifys(boolean isFollow, int toUserId) {
		// Every row is checked, since several messages may share a ToUserId; each match gets
		// isFollow 1 or 0, the cached flag under the TopicStateKey key is updated, and the adapter
		// redraws.
		for (int i = 0; i < mMessageList.size(); i++) {
			if (mMessageList.get(i).ToUserId==toUserId) {
				MessageBean tm=mMessageList.get(i);

				if (isFollow) {
					tm.setIsFollow(1);
					CacheUtils.putBoolean(AppApplication.getApp(), CacheUtils.TopicStateKey("message_add_friend", toUserId), true);
				}else {
					tm.setIsFollow(0);
					CacheUtils.putBoolean(AppApplication.getApp(), CacheUtils.TopicStateKey("message_add_friend", toUserId), false);
				}
				mMessageList.set(i, tm);
				msMessageListViewAdapter.notifyDataSetChanged();
			}
		}
	}
}
