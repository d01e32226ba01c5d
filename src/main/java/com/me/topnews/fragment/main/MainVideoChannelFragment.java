/*
 * Shows the video channels as a two-column grid, filled first from a JSON string cached in shared
 * preferences and then from a network request through MainNewsManager. Both sources go through
 * setData, which replaces the list contents and rebuilds the adapter, so the network result
 * overwrites the cached one. The view is built and loaded only once per instance; later calls to
 * onCreateView return the same view. Tapping a cell passes that channel's name and id to the
 * callback given to setCallback, which must be set before any tap because the click handler calls
 * it directly.
 */
package com.me.topnews.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.MainVideoChannelAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.VideoChannelBean;
import com.me.topnews.fragment.base.BaseFragment;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.util.GsonUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SPUtils;
import com.me.topnews.view.LoadingImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频频道列表
 */
public class MainVideoChannelFragment extends BaseFragment {
	private View rootView = null;
	private RecyclerView mRecyclerView;
	private LoadingImage mLoading;
	private IMainVideoChannelFragment mCallback;

	// 视频频道数据
	private List<VideoChannelBean.VedioChannelListEntity> lists = new ArrayList<>();
	
	public interface IMainVideoChannelFragment{
		//添加子频道
		void addFragment(String channelName, int channelId);
	}
	
	public void setCallback(IMainVideoChannelFragment callback){
		mCallback = callback;
	}
	
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// The inflated view is kept in rootView so that re-creating the fragment's view reuses it
		// without reloading; a reused view is first detached from its old parent, because adding a
		// view that still has a parent throws IllegalStateException.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_video_channel, null);
			initView(rootView);
			// The cache is applied before the request starts so the grid has content while
			// initData's request is pending.
			initCacheData();
			initData();
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	private void initCacheData() {// 缓存初始化
		try {
			// The cached value is read as a String with an empty default; nothing from the cache
			// is shown if it is empty, does not parse, or has no channels, and any exception is
			// only printed so a bad cache never stops the network load.
			String data = (String) SPUtils.get(getActivity(), "video_channel_data", "");
			if (!TextUtils.isEmpty(data)) {
				VideoChannelBean cacheData = GsonUtils.getModleByGson(data, VideoChannelBean.class);
				if (cacheData != null && cacheData.getVedioChannelList() != null && cacheData.getVedioChannelList().size() > 0) {
					setData(cacheData);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView(View view) {
		mRecyclerView = view.findViewById(R.id.video_channel_recyclerView);
		mLoading = view.findViewById(R.id.video_channel_loading_view);
		// Tapping the loading view re-runs the same request.
		mLoading.setLoadingViewListener(new LoadingImage.LoadingViewListener() {
			@Override
			public void loadingViewClick(LoadingImage.LoadingImageType type) {
				initData();
			}
		});
	}
	
	
	private void initData() {
		// Without a network connection no request is sent and only the not-connected state is
		// shown.
		if(NetUtil.isNetEnable(AppApplication.getApp())){
			MainNewsManager.getInstanceManager().getVideoChannel(getVideoChannelCallBack);
		}else{
			mLoading.setNotConnectedshow();
		}
	}
	
	/**
	 * Success renders the data, Error shows the not-connected state, and any other state shows the
	 * no-content state.
	 */
	private MyHttpCallBack<VideoChannelBean> getVideoChannelCallBack = new MyHttpCallBack<VideoChannelBean>() {
		@Override
		public void CallBack(HttpState httpState, VideoChannelBean bean) {
			if (httpState == HttpState.Success) {
				setData(bean);
			} else if (httpState == HttpState.Error) {
				mLoading.setNotConnectedshow();
			} else {
				mLoading.setNoContentShow();
			}
		}
	};
	
	/**
	 * Each call hides the loading view, copies the channels into lists, and installs a new
	 * two-column layout manager and a new adapter over lists.
	 */
	private void setData(VideoChannelBean bean) {
		mLoading.setVisibility(View.GONE);
		lists.clear();
		lists.addAll(bean.getVedioChannelList());
		mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		MainVideoChannelAdapter adapter = new MainVideoChannelAdapter(lists, getActivity());
		mRecyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new MainVideoChannelAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// position indexes lists, the same list the adapter was built from.
				VideoChannelBean.VedioChannelListEntity data = lists.get(position);
				mCallback.addFragment(data.getChannelName(), data.getChannelId());
			}
		});
	}
}
