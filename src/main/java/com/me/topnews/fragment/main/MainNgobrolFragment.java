/*
 * Hosts a two-page pager of list fragments created with arguments 1 and 2, with tabs set up
 * through the title bar. The title bar's user icon opens the drawer, and its right button always
 * opens search. The page list is fixed once initView runs. updateUserIc and removeAllFragment
 * mirror the home screen's methods of the same names.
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
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.UserData;
import com.me.topnews.view.MainTitleBar;
import com.me.topnews.view.RedBotCircleIShadowImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MainNgobrolFragment extends com.me.topnews.fragment.base.BaseFragment {

	private ViewPager mViewPager;
	
	private MainTitleBar mTitleBar;
	private RedBotCircleIShadowImageView mUserIcIv;
	private ImageView mRightMenuIv;
	
	private List<Fragment> lists = new ArrayList<Fragment>();
	private NgobrolListFragment ngobrolListFragment; 
	private NgobrolListFragment ngobrolListFragment2;
	private FragmentPagerAdapter pagerAdapter;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mainngobrol_layout, container, false);
		initView(view);
		return view;
	}
	
	private void initView(View view) {
		// The title bar must be looked up before updateUserIc, which reads the icon view taken
		// from it.
		mViewPager = view.findViewById(R.id.main_ngobrol_viewPager);
		mTitleBar = view.findViewById(R.id.main_ngobrol_titleBar);
		mTitleBar.setTabText(R.string.main_ngobrol_tab_left, R.string.main_ngobrol_tab_right);
		mUserIcIv = mTitleBar.getUserIcView();
		mRightMenuIv = mTitleBar.getRightMenuIv();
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
				((MyMainActivity) getActivity()).openSearchActivity();
			}
		});
		
		ngobrolListFragment =  NgobrolListFragment.getInstance(1);
		ngobrolListFragment2 =  NgobrolListFragment.getInstance(2);
		lists.add(ngobrolListFragment);
		lists.add(ngobrolListFragment2);
		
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
				// Every page is reported as changed, so notifyDataSetChanged makes the pager
				// re-instantiate its pages.
				return POSITION_NONE;
			}
		};
		
		mViewPager.setAdapter(pagerAdapter);
		mViewPager.addOnPageChangeListener(mTitleBar.getOnPageChangeListener(this, mViewPager, 1));
	}

	public void updateUserIc(){
		// Does nothing before initView. Signed-in users with a non-empty icon URL get that image
		// and a badge flag cached under the user id plus IsBindEmail, false by default; anyone
		// else gets the default header.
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
	
	/**
	 * Removes both pages from the activity's fragment manager in one committed transaction each;
	 * the list keeps its entries.
	 */
	public void removeAllFragment() {
		for(int i=0;i<lists.size();i++){
			((MyMainActivity) getActivity()).getSupportFragmentManager().beginTransaction().remove(lists.get(i)).commit();
		}
	}
}
