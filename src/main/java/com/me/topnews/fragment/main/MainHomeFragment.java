/*
 * Hosts the home screen pager: a news list on page 0, the channel grid on page 1, and optionally
 * one channel's feed on page 2. Page 2 is added when the grid's callback reports a chosen channel
 * and is dropped by removeFragment. The title bar drives the tabs; its user icon opens the drawer,
 * and its right button opens search or, on page 1, toggles channel edit mode. Pages report their
 * refresh state here, and it is forwarded to an AutoFreshingGoTextView supplied through
 * showMainMenuSatus. autoRefreshing reloads whichever feed page is showing.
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
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.manager.DefaltTopicString;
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
 * - 首页
 *
 */
public class MainHomeFragment extends com.me.topnews.fragment.base.BaseFragment implements NormalNewsFragment.RefreshingLIstener{

	private ViewPager mViewPager;
	
	private MainTitleBar mTitleBar;
	private RedBotCircleIShadowImageView mUserIcIv;
	private ImageView mRightMenuIv;
	
	/**
	 * Pages in order: indexes 0 and 1 are fixed after initView, and index 2 exists only while a
	 * channel feed is open.
	 */
	private List<Fragment> lists = new ArrayList<Fragment>();
	private NormalNewsFragment newsFragment;
	private MainHomeChannelFragment homeChannelFragment;
	private FragmentPagerAdapter pagerAdapter;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mainhome_layout, container, false);
		initView(view);
		return view;
	}
	
	private void initView(View view) {
		
		mViewPager = view.findViewById(R.id.main_home_viewPager);
		mTitleBar = view.findViewById(R.id.main_home_titleBar);
		mTitleBar.setTabText(R.string.main_home_tab_left, R.string.main_home_tab_right);
		mRightMenuIv = mTitleBar.getRightMenuIv();
		mUserIcIv = mTitleBar.getUserIcView();
		updateUserIc();
		mUserIcIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MyMainActivity) getActivity()).openDrawerLayout();
			}
		});
		mRightMenuIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mViewPager.getCurrentItem()!=1){
					((MyMainActivity) getActivity()).openSearchActivity();
				}else{
					// The icon is chosen from the state before the toggle below. If editing, the
					// toggle ends edit mode, so the normal icon returns; otherwise editing starts
					// and the save icon is shown.
					if(homeChannelFragment.enableEdit){
						mRightMenuIv.setImageResource(R.drawable.hot_channel_edit_normal);
					}else{
						mRightMenuIv.setImageResource(R.drawable.hot_channel_edit_save);
					}
					homeChannelFragment.enableSelectedChannel();
				}
			}
		});
		newsFragment = (NormalNewsFragment) NormalNewsFragment.getInstanceFragment(-10010);
		newsFragment.setRefreshingLIstener(this);		
		homeChannelFragment = new MainHomeChannelFragment();
		lists.add(newsFragment);
		lists.add(homeChannelFragment);
		// Choosing a channel in the grid appends its feed as page 2 and moves the pager there.
		homeChannelFragment.setCallback(new MainHomeChannelFragment.IMainChannelFragment() {
			@Override
			public void addFragment(ChannelBean channelBean) {
				addFragments(channelBean);
			}
		});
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
			public int getItemPosition(Object object) {
				// Reporting every page as changed makes the pager rebuild its pages on each
				// notifyDataSetChanged, so adding or removing page 2 takes effect.
				return POSITION_NONE;
			}

			@Override
			public void notifyDataSetChanged() {
				super.notifyDataSetChanged();
			}
			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				super.destroyItem(container, position, object);
			}
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				return super.instantiateItem(container, position);
			}
		};
		mViewPager.setAdapter(pagerAdapter);
		mViewPager.addOnPageChangeListener(mTitleBar.getOnPageChangeListener(this, mViewPager, 0));
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
			@Override
			public void onPageSelected(int position) {
				if(position==1){
					mRightMenuIv.setImageResource(R.drawable.hot_channel_edit_normal);
				}else{
					mRightMenuIv.setImageResource(R.drawable.main_title_search);
				}
				// Any page change ends an active channel edit and saves it after 100 ms;
				// saveChannel does nothing when editing is off.
				mViewPager.postDelayed(new Runnable() {
					@Override
					public void run() {
						homeChannelFragment.saveChannel();
					}
				}, 100);
				
				// The menu view is updated only while this fragment is visible. On the channel
				// page it shows a static home image instead of the rotating refresh image.
				if (autoFreshingGoTextView != null && !mIsHidden) {
					if (position == 1) {
						autoFreshingGoTextView.setTopImage(R.drawable.main_menu_home);
					} else {
						autoFreshingGoTextView.setTopRotateImage(R.drawable.refreshing_rotate_drawable);
					}
				}
			}
		});
	}
	@Override
	public void onFreshing(boolean freshingStatue) {
		// Refresh state is ignored on the channel grid page and before the pager or the menu view
		// exists.
		if (mViewPager == null || mViewPager.getCurrentItem() == 1
				|| autoFreshingGoTextView == null) {
			return;
		}
		autoFreshingGoTextView.showFreshingStatue(freshingStatue);
	}

	@SuppressWarnings("unused")
	private void MyATLog(String msg) {
		Tools.Info(getClass().getSimpleName(), msg);
	}

	
	/**
	 * Returns 0 before the view is built.
	 */
	public int getCurrentItem(){
		if(mViewPager!=null){
			return mViewPager.getCurrentItem();
		}
		return 0;
	}
	public void setCurrentItem(int position){
		if(mViewPager!=null){
			mViewPager.setCurrentItem(position);
		}
	}


	public void removeFragment() {
		// Only page 2 is removed, so with two pages this does nothing. The pager is notified
		// first, the user is returned to the channel grid, and then the fragment is removed from
		// the activity's fragment manager.
		if (lists.size() > 2) {
			Fragment f = lists.remove(2);
			pagerAdapter.notifyDataSetChanged();
			setCurrentItem(1);
			((MyMainActivity) getActivity()).getSupportFragmentManager().beginTransaction().remove(f).commit();
			thridFragment=null;
		}
	}

	/**
	 * DefaltTopicString supplies the feed fragment for the channel. It reports refresh state here
	 * like the news page does, and it is remembered so autoRefreshing can reach it.
	 */
	private void addFragments(ChannelBean channelBean) {
		mTitleBar.setBackCenterTv(channelBean.ChannelName);
		MainBaseFragment fragmentById = DefaltTopicString.getFragmentById(channelBean);
		fragmentById.setRefreshingLIstener(this);
		thridFragment = fragmentById;
		lists.add(fragmentById);
		pagerAdapter.notifyDataSetChanged();
		setCurrentItem(2);
	}

	public void openDrawerLayout() {
		((MyMainActivity) getActivity()).openDrawerLayout();
	}
	
	/**-更新用户头像图标显示*/
	public void updateUserIc(){
		// Does nothing before initView. Signed-in users with an icon URL get the loaded image and
		// a badge flag; the flag is read from cache under the user id followed by IsBindEmail and
		// defaults to false. Anonymous users and empty URLs get the default header.
		if(mUserIcIv!=null){
			
			if(!UserData.GetInstance(getActivity()).getIsAnonymous()){
				String userIc = ((MyMainActivity) getActivity()).getUserIc();
				if(!TextUtils.isEmpty(userIc)){
					ImageLoader.getInstance().displayImage(userIc, mUserIcIv, ImageLoaderOptions.ROUND_HEAD_OPTION);
					boolean showRebotTwo = CacheUtils.getBoolean(getActivity(), UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().getUserId()+"IsBindEmail", false);
					mUserIcIv.setShowRebotTwo(showRebotTwo);
				}else{
					mUserIcIv.setImageResource(R.drawable.no_user_header);
				}
			}else{
				mUserIcIv.setImageResource(R.drawable.no_user_header);
			}
		}
	}

	private AutoFreshingGoTextView autoFreshingGoTextView = null;

	/**
	 * Stores the menu view and re-applies the current page without animation.
	 */
	public void showMainMenuSatus(AutoFreshingGoTextView tv_main) {
		this.autoFreshingGoTextView = tv_main;
		if (mViewPager != null) {
			mViewPager.setCurrentItem(mViewPager.getCurrentItem(), false);
		}
	}

	public void autoRefreshing() {
		if (mViewPager != null) {
			// Page 1 has no feed, so only page 0 or an open page 2 is refreshed.
			if(mViewPager.getCurrentItem() == 0 && newsFragment!=null){//热点
				newsFragment.autoUpdate(true);
			}else if(mViewPager.getCurrentItem() == 2 && thridFragment!=null){//热点频道
				thridFragment.autoUpdate(true);
			}
		}
	}
	
	private MainBaseFragment thridFragment=null;
	/**
	 * Each page fragment is removed in its own committed transaction; the list itself keeps its
	 * entries.
	 */
	public void removeAllFragment() {
		for(int i=0;i<lists.size();i++){
			((MyMainActivity) getActivity()).getSupportFragmentManager().beginTransaction().remove(lists.get(i)).commit();
		}
	}
	private boolean mIsHidden = false;
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// onPageSelected reads this to skip updating the menu view while the fragment is hidden.
		this.mIsHidden = hidden;
		Tools.Info(">>>", "MainVideoFragment: " + hidden);
	}
}
