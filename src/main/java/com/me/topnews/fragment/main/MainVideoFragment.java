/*
 * Hosts the video section's ViewPager: page 0 is a VideoListFragment for channel 0, page 1 is the
 * channel grid, and an optional page 2 is a VideoListFragment for the channel tapped in the grid.
 * A tap in the grid reaches addFragments, which appends page 2 and selects it; removeFragment
 * drops it again and returns to page 1. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged makes the pager rebuild its pages from lists after each change. The
 * activity hands in an AutoFreshingGoTextView through showMainMenuSatus, and page selection and
 * refresh callbacks from the list fragments update it, except on the channel page or while this
 * fragment is hidden.
 */
package com.me.topnews.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldavex.norvano.R;
import com.me.topnews.MyMainActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.fragment.base.BaseFragment;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.AutoFreshingGoTextView;
import com.me.topnews.view.MainTitleBar;
import com.me.topnews.view.RedBotCircleIShadowImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页视频模块
 *
 */
public class MainVideoFragment extends BaseFragment implements VideoListFragment.RefreshingListener{
	private MainTitleBar mTitleBar;
	private ViewPager mViewPager;
	private List<Fragment> lists = new ArrayList<>();
	private FragmentPagerAdapter pagerAdapter;
	private VideoListFragment videoListFragment,addVideoListFragment;//子频道
	private MainVideoChannelFragment videoChannelFragment;//视频频道列表
	private RedBotCircleIShadowImageView mUserIcIv;//用户登陆头像
	private ImageView mRightMenuIv;
	/**
	 * Updated by onHiddenChanged; page-change icon updates are skipped while it is true.
	 */
	private boolean mIsHidden = false;
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mainvideo_layout, container,false);
		initView(view);
		return view;
	}
	
	private void initView(View view){
		mTitleBar = view.findViewById(R.id.main_video_titleBar);
		mViewPager = view.findViewById(R.id.main_video_viewPager);
		mTitleBar.setTabText(R.string.main_video_tab_left, R.string.main_video_tab_right);
		
		//获取顶部用户头像
		mUserIcIv = mTitleBar.getUserIcView();
		mRightMenuIv = mTitleBar.getRightMenuIv();
		updateUserIc();
		mUserIcIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((MyMainActivity)getActivity()).openDrawerLayout();
			}
		});
		
		mRightMenuIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Search opens only from pages 0 and 1, not from the added sub-channel page.
				if(mViewPager.getCurrentItem() < 2){
					((MyMainActivity)getActivity()).openSearchActivity();
				}
			}
		});
		
		videoListFragment = VideoListFragment.getInstance(0);
		videoListFragment.setRefreshingListener(this);
		videoChannelFragment = new MainVideoChannelFragment();
		lists.add(videoListFragment);
		lists.add(videoChannelFragment);
		 // The adapter uses the activity's fragment manager, so the pages belong to the activity;
		 // removeFragment and removeAllFragment remove them through that same manager.
		 pagerAdapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return lists.get(position);
            }

            @Override
            public int getCount() {
                return lists.size();
            }
            
            @Override
            public int getItemPosition(Object object) {//不加上，notifyDataSetChanged()没数据更新
            	// Every page is dropped and re-created from getItem on each notifyDataSetChanged,
            	// so an appended or removed index 2 takes effect; the channel grid survives this
            	// because it reuses its cached root view.
            	return POSITION_NONE;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(mTitleBar.getOnPageChangeListener(this, mViewPager, 2));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
        	@Override
        	public void onPageSelected(int position) {
        		if(autoFreshingGoTextView != null && !mIsHidden){
        			// Page 1, the channel grid, shows the menu image; pages 0 and 2 show the
        			// rotating refresh image.
        			if(position == 1){
        				autoFreshingGoTextView.setTopImage(R.drawable.main_video_menu_pressed);
        			}else{
        				autoFreshingGoTextView.setTopRotateImage(R.drawable.refreshing_rotate_drawable);
        			}
        		}
        	}
		});
        
        videoChannelFragment.setCallback(new MainVideoChannelFragment.IMainVideoChannelFragment() {
        	@Override
        	public void addFragment(String channelName, int channelId) {
        		// Routes channel taps from the grid into addFragments.
        		MainVideoFragment.this.addFragments(channelName, channelId);
        	}
		});
	}
	
	public int getCurrentItem(){
		// Returns 0 before the view has been created.
		return mViewPager !=null?mViewPager.getCurrentItem():0;
	}
	
	public void setCurrentItem(int i){
		if(mViewPager != null){
			mViewPager.setCurrentItem(i);
		}
	}
	
	public void removeFragment(){//除去子频道
		// Acts only when the sub-channel page exists; lists is shrunk and the adapter notified
		// before page 1 is selected and the fragment is removed from the manager.
		if(lists.size()>2){
			Fragment f = lists.remove(2);
			pagerAdapter.notifyDataSetChanged();
			setCurrentItem(1);//先设置当前视频频道
			((MyMainActivity)getActivity()).getSupportFragmentManager().beginTransaction().remove(f).commit();
		}
	}
	
	private void addFragments(String title, int channelId) {//点击视频频道时新增加子频道
		mTitleBar.setBackCenterTv(title);
		// Each tap creates a list fragment for the tapped channel id and registers this class as
		// its refresh listener; for example, with lists holding [list, channels], a tap makes its
		// size 3 and selects index 2.
		addVideoListFragment = VideoListFragment.getInstance(channelId);
		addVideoListFragment.setRefreshingListener(this);
		lists.add(addVideoListFragment);
		pagerAdapter.notifyDataSetChanged();
		setCurrentItem(2);
	}
	
	public void updateUserIc(){
		if(mUserIcIv != null){
			// Anonymous users and users with no avatar URL get the default image; otherwise the
			// avatar is loaded round and setShowRebotTwo receives the boolean cached under the
			// user id followed by IsBindEmail, false when absent.
			if(!UserData.GetInstance(getActivity()).getIsAnonymous()){
				String url = ((MyMainActivity)getActivity()).getUserIc();
				if(!TextUtils.isEmpty(url)){
					ImageLoader.getInstance().displayImage(url, mUserIcIv, ImageLoaderOptions.ROUND_HEAD_OPTION);
					boolean isBindEmail = CacheUtils.getBoolean(getActivity(), UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().getUserId()+"IsBindEmail", false);
					mUserIcIv.setShowRebotTwo(isBindEmail);
				}else{
					mUserIcIv.setImageResource(R.drawable.no_user_header);
				}
			}else{
				mUserIcIv.setImageResource(R.drawable.no_user_header);
			}
		}
	}
	

	/**
	 * Stays null until showMainMenuSatus is called; each use checks for null first.
	 */
	private AutoFreshingGoTextView autoFreshingGoTextView = null;
	public void showMainMenuSatus(AutoFreshingGoTextView textView){
		autoFreshingGoTextView = textView;
	}
	
    @Override
    public void onRefreshing(boolean isRefreshing) {
		// Refresh state reported by either list fragment is ignored while the channel grid page is
		// current.
		if(mViewPager != null && mViewPager.getCurrentItem() != 1){//在视频频道时不进行刷新
			if(autoFreshingGoTextView != null){
    			autoFreshingGoTextView.showFreshingStatue(isRefreshing);
			}
		}
	}

	
	public void autoRefreshing(){
		// Only the list on the current page is refreshed; page 1 has nothing to refresh.
		if(mViewPager != null && mViewPager.getCurrentItem() == 0 && videoListFragment != null){
			videoListFragment.autoUpdate(true);
		}
		if(mViewPager != null && mViewPager.getCurrentItem() == 2 && addVideoListFragment != null){
			addVideoListFragment.autoUpdate(true);
		}
	}
	
	public void removeAllFragment(){
		// Each fragment is removed in its own transaction; lists itself is left unchanged.
		for(int i = 0; i < lists.size(); i++){
			((MyMainActivity)getActivity()).getSupportFragmentManager().beginTransaction().remove(lists.get(i)).commit();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Read by the page-change listener to decide whether to update the menu icon.
		mIsHidden = hidden;
		Tools.Info(">>>", "MainVideoFragment: "+hidden);
	}

}
