/*
 * Shows the user's feedback conversation as a list, and places a locally built greeting message at
 * the top whenever the request does not fail. Loading starts in onCreate. It reruns on the loading
 * view's retry click, on the shared Interfaces notifications for a sent feedback or a push of type
 * 2, and on refreshingData. Each reload empties messageList, fetches through AboutUserPartManage
 * and rebuilds the list with the greeting at index 0. It then hands a count to showResult, which
 * chooses between the list and the loading view's empty or offline state. onDetach unregisters the
 * notification callback and cancels the pending request.
 */
package com.me.topnews.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.adapter.FeedDtailListItemAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.fragment.base.BaseFragment;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.AboutUserPartManage;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.CustomLoadingView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackDetailFragment extends BaseFragment implements CustomLoadingView.OnNoContentAndNoConnectedCLickListerner, Interfaces.FaceBackSuccessNotify, Interfaces.NotificationNotify {
	private final String TAG = "FeedBackDetailFragment";
	private ListView mDetailListView;
	private CustomLoadingView rl_loading_loading;
	private AsyncHttpClient asyncHttpClient;
	private FeedDtailListItemAdapter mFeedDtailItemAdapter;
	/**
	 * Backing list shared with the adapter; after a successful reply index 0 holds the greeting,
	 * so its size is the server count plus one.
	 */
	private List<MessageBean> messageList = new ArrayList<MessageBean>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering and fetching here puts the request in flight before onCreateView inflates
		// the views.
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.search_news_fragment, container, false);
		rl_loading_loading = (CustomLoadingView) v
				.findViewById(R.id.search_news_loading);
		rl_loading_loading
				.setOnNoContentAndNoConnectedCLickListerner(this);
		mDetailListView = (ListView) v
				.findViewById(R.id.search_news_listview);
		// A transparent selector removes the row press highlight.
		mDetailListView.setSelector(getResources().getDrawable(android.R.color.transparent));
		return v;
	}
	
	private void initData() {
		// Both registrations go through the shared singleton; onDetach removes only the
		// notification one.
		Interfaces.sharedInstance().setFaceBackSuccessNotify(this);
		Interfaces.sharedInstance().setNotificationNotify(this);
		getFeedBackDetails();
	}
	
	private void getFeedBackDetails(){
		// Cleared and redrawn first so stale messages disappear while the new request runs.
		messageList.clear();
		if(mFeedDtailItemAdapter != null)
			mFeedDtailItemAdapter.notifyDataSetChanged();
		// The returned client is kept so onDetach can cancel this request.
		asyncHttpClient = AboutUserPartManage.getInstanceManager().getFeedbackDetailRequest(new MyHttpCallBack<List<MessageBean>>(){
			@Override
			public void CallBack(HttpState httpState, List<MessageBean> labelList) {
				if(httpState == HttpState.Success){
					messageList.clear();
					messageList.addAll(labelList);
					// The greeting goes to the head after the server items are added, but the
					// count passed on is the server's. Example: 2 server messages give 3 rows and
					// count 2, so the list is shown; 0 messages give 1 row and count 0, so the
					// empty state is shown.
					messageList.add(0, getMessageBean());
					showResult(labelList.size());
				}else if(httpState == HttpState.Error){
					rl_loading_loading.setVisibility(View.VISIBLE);
					if(httpState == HttpState.NoDate)
						rl_loading_loading.setNoContentShow();
					else
						rl_loading_loading.setNotConnectedshow();
				}else{
					// Any state other than Success and Error shows the greeting alone, forced to
					// count 1 so the list becomes visible.
					messageList.add(0, getMessageBean());
					showResult(1);
				}
			}
		});
	}
	
	/**
	 * A new instance is built on each call, so every reload inserts its own greeting object.
	 */
	private MessageBean getMessageBean() {
		MessageBean messageBean = new MessageBean();
		messageBean.Content = "Hi Capinger, terima kasih sudah download Norvano, semoga Norvano bermanfaat untuk kamu. Jika ada saran atau pertanyaan, silahkan langsung chat mimin Norvano di sini ya.";
		messageBean.UserId = 0;
		messageBean.CreateTime = 0;
		messageBean.UserName = "Capinger";
		messageBean.Type = 2;
		return messageBean;
	}
	
	private void showResult(int count){
		Tools.debugger(TAG,"showResult count ："+count);
		// A new adapter is bound on every result instead of reusing the one from the previous
		// load.
		mFeedDtailItemAdapter = new FeedDtailListItemAdapter(getActivity(), getActivity(), messageList);
		mDetailListView.setAdapter(mFeedDtailItemAdapter);
		// With no server messages the loading view stays up, showing the no-content state when the
		// network is reachable and the not-connected state otherwise.
		if(count == 0){
			rl_loading_loading.setVisibility(View.VISIBLE);
			if(NetUtil.isNetEnable(AppApplication.getApp())){
				if(rl_loading_loading.getVisibility() == View.VISIBLE)
					rl_loading_loading
							.setNoContentShow();
			}else{
				if(rl_loading_loading.getVisibility() == View.VISIBLE)
					rl_loading_loading
							.setNotConnectedshow();
			}
		}else if(count > 0){
			rl_loading_loading.setVisibility(View.GONE);
			mDetailListView.setVisibility(View.VISIBLE);
			mFeedDtailItemAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void Onclick(CustomLoadingView.ClickType clickType) {
		// Retry goes through initData, which re-registers both callbacks before fetching again.
		initData();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cancelling with true also interrupts a running request, so its callback does not reach
		// views after detach.
		Interfaces.sharedInstance().deletNotificationNotify();
		if (asyncHttpClient != null) {
			asyncHttpClient.cancelAllRequests(true);
		}
	}

	@Override
	public void FaceBackSuccessNotifys() {
		getFeedBackDetails();
	}
	
	@Override
	public void NotificationNotifys(int messageType, int pushType) {
		// Only pushType 2 reloads; the loading view is shown first so it covers the list while
		// fetching.
		if(pushType == 2){
			rl_loading_loading.setVisibility(View.VISIBLE);
			getFeedBackDetails();
		}
	}

	public void refreshingData() {
		getFeedBackDetails();
	}
}
