/*
 * Shows one user's profile page: a header with that user's details and counts above a
 * pull-to-refresh list of their entries. onCreate works out whose page it is, builds per-viewer
 * cache keys and restores any cached header and list from NewsDBHelper. It either shows the cache
 * and schedules a network refresh, or clears it and fetches at once. onRefresh fetches the header
 * and the newest rows, and onLoadMore appends older rows; both run through the
 * PersonHomePageManager callbacks, which update the shared list and userBean and redraw the
 * adapter and the loading overlay. Dialogs let the user delete, copy or report the entry picked by
 * the "more" button, tracked in CurrentListPosition. onbackClick writes the list and header back
 * to the cache for the next visit.
 */
package com.me.topnews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.topnews.adapter.HomePagerListAdapter;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.PersonHomeBean;
import com.me.topnews.bean.UserBean;
import com.me.topnews.bean.UserRelationBean;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.manager.PersonHomePageManager;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.NorvanoCommomDialog;
import com.me.topnews.view.CustomLoadingView;
import com.me.topnews.view.InfoAddView;
import com.me.topnews.view.SocailShareDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页的层
 */
public class PersonHomePager extends BaseActivity implements View.OnClickListener
		//刷新监听
	,RefreshingXListView.IXListViewListener,AutoLoadingFooter.LoadViewListener,AbsListView.OnScrollListener
	//点击监听,侦听评论数目变化的监听
	,MyNewsListViewAdapter.NewsListViewApaterListener
	//个人信息栏装饰view的点击监听
	,InfoAddView.InfoAddViewListener,OnClickListener
	,CustomLoadingView.OnNoContentAndNoConnectedCLickListerner

	,Interfaces.HeaderChangeNotify
	,AdapterView.OnItemClickListener
	{

	/**
	 * Opens the profile of UserID with a slide-in animation. onCreate reads the "UserId" extra, so
	 * the key must match; an intent without it shows the logged-in user's own page.
	 */
	public static void newInstance(Activity activity,int UserID){
		Intent intent=new Intent(activity,PersonHomePager.class);
		intent.putExtra("UserId", UserID);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.start_slide_in,R.anim.start_slide_out);
	}
	/**
	 * Header data for the profile. It stays null until it is restored from cache in onCreate or
	 * delivered by userBeanCallBack. setInfoAddStatu, reportUser and the follow callbacks
	 * dereference it, so they must only run once it is set.
	 */
	private PersonHomeBean userBean=null;

	/**
	 * Becomes true at the end of initLIstViewHeader. The callbacks check it to decide whether they
	 * only need to redraw, or must first build the views and the list header.
	 */
	private boolean isInited=false;
	private final int pageSize_fix=Constants.PersonHomePagerGetUserHomeListCount
			*2;
	/**
	 * Page size sent to getUserHomeList by both onRefresh and onLoadMore.
	 */
	private int pageSize=8;
	private int pageIndex=1;
	/**
	 * Backing list shared with HomePagerListAdapter from initView onward. Every change must be
	 * followed by notifyDataSetChanged once the adapter exists. Rows are kept newest first:
	 * onRefresh reads PublishTime from index 0 and onLoadMore reads it from the last index.
	 */
	private ArrayList<PersonHomeItemBean> list=
			new ArrayList<PersonHomeItemBean>();
	
	/**
	 * Id of the profile owner. It stays 0 until onCreate reads it from the intent or from
	 * UserData.
	 */
	private int UserId=0;
	
	//界面上个人信息的装饰view
	private InfoAddView infoAddView;
	
	private RefreshingXListView listView;
	
	private AutoLoadingFooter autoLoadingFooter=null;
	private HomePagerListAdapter listAdapter;
	
	private NewsDetailManager detailManager=null;
	
	/**
	 * Request guards. isLoadMore is set in onLoadMore and cleared by homeFooterrListCallBack.
	 * isRefreshing is set in onRefresh and cleared by homeHeaderListCallBack or by onRefresh's
	 * offline branch. A second call while a flag is set does nothing.
	 */
	private boolean isLoadMore=false;
	private boolean isRefreshing=false;
	
	//标志自己的页还是别人的页
	public static final int SELFHOME=1;
	/**
	 * homePageType is SELFHOME when UserId matches the logged-in id, and OTHERHOME otherwise or
	 * when that check throws.
	 */
	public static final int OTHERHOME=2;
	private int homePageType;
	
	/**
	 * True only on another user's page. setInfoAddStatu then shows the follow state instead of the
	 * red dot, and onResume passes its negation to showRedBot on the own page.
	 */
	private boolean isShowAddImg=false;

	
	private RelativeLayout title_bar;
	private TextView tv_title;
	private TextView tv_backTextView;
	private int width;
	//系统设置按钮
	private RelativeLayout bt_setting;
	private ImageView title_bar_bt_add_img_reddot;
	private Drawable nav_up;
	private UserBean userInfo;
	
	/**
	 * Request and result codes for the edit-profile screen. When it returns
	 * resultCode_PersonalHomepageActivity, onActivityResult passes that code on and closes this
	 * page.
	 */
	private final int requestCode_PersonalHomepageActivity=10011;
	private final int resultCode_PersonalHomepageActivity=10012;
	
	CustomLoadingView customLoadingView=null;
	
	//本地缓存的key
	private String PERSONHOMEPAGERLOCALISTLDATA="person_home_page_list_data";
	private String PERSONHOMEPAGERLOCAUSERDATA="person_home_page_user_data";
	
	/**
	 * Each flag stays false until the first network answer for its half: success for the header,
	 * and success or NoDate for the list. Until then the cached data counts as stale, so onRefresh
	 * re-requests the header and asks for the list from lastId 0 in mode 0.
	 */
	private boolean isUserBeanNetData=false;
	private boolean isUserListNetData=false;
	/**
	 * Index into list of the entry whose "more" button was pressed; it is -1 until the first
	 * press.
	 */
	private int CurrentListPosition=-1;
	/**
	 * The entry captured just before a delete request is sent. The delete callbacks remove this
	 * exact object rather than whatever sits at CurrentListPosition when the answer arrives.
	 */
	private PersonHomeItemBean pendingDeleteItem=null;
	private long exitTime=0;
	/**
	 * Decides whose page this is, derives the cache keys and restores the cached rows and header.
	 * With both cached, it hides the overlay and schedules a refresh after 1000 ms. Otherwise it
	 * discards the partial cache and fetches at once. With a cached header, the views are built 50
	 * ms later; without one, they are built when userBeanCallBack first succeeds.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		GoogleAnalyticsUtils.getInstance().screen("Profile");
		
		try {	
			detailManager=new NewsDetailManager();
			// With no "UserId" extra, the page falls back to the logged-in user's own profile.
			if (getIntent().hasExtra("UserId")) {	
				UserId=getIntent().getExtras().getInt("UserId");
			}else {
				UserId=UserData.getIntId();
			}
			MyATLog("onCreate UserId="+UserId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			int userId=UserData.getIntId();
			// When the ids match, this is the own page and the follow control is hidden. Any
			// exception from UserData falls through to OTHERHOME with follow shown.
			if (UserId==UserData.getIntId()) {
				homePageType=SELFHOME;
				
				MyATLog("userId==UserId");
				//不显示关注
				isShowAddImg=false;
			}else {
				homePageType=OTHERHOME;
				
				MyATLog("userId!=UserId");
				//显示关注
				isShowAddImg=true;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			MyATLog(e.toString());
			homePageType=OTHERHOME;
			isShowAddImg=true;
		}
		// Each profile/viewer pair gets its own cache entries. For UserId 42 viewed by user 7, the
		// list key becomes "person_home_page_list_data42My_List_Id7".
		PERSONHOMEPAGERLOCALISTLDATA+=UserId+"My_List_Id"+UserData.getIntId();
		PERSONHOMEPAGERLOCAUSERDATA+=UserId+"My_User_Id"+UserData.getIntId();
		MyATLog("homeType="+homePageType);
		
		
		/**获取本地数据*/
		{
			// A TypeToken is needed so Gson keeps the generic element type when it rebuilds the
			// cached list.
			Type type = new TypeToken<List<PersonHomeItemBean>>() {
			}.getType();
			List<PersonHomeItemBean> dataList = NewsDBHelper
					.getInstance().getCacheList(type, PERSONHOMEPAGERLOCALISTLDATA);
			// Cached rows are restored only if the cached list is non-null and non-empty.
			if (dataList != null && dataList.size() > 0) {
				list.addAll(dataList);
			}
			String datauserString=NewsDBHelper.getInstance().getCacheByCacheId(PERSONHOMEPAGERLOCAUSERDATA);
			if (!TextUtils.isEmpty(datauserString)) {
				Type typeUser = new TypeToken<PersonHomeBean>() {
				}.getType();
				Gson gson = new Gson();
				PersonHomeBean data = gson
						.fromJson(datauserString, typeUser);
				if (data!=null) {
					userBean=data;
				}
			}
			// The cache is used only when both the rows and the header exist. With only one half
			// present, both are dropped and getDate fetches fresh data.
			if (list!=null&&list.size()>0&&userBean!=null) {
				
				// After a one-second delay the network is checked again. Offline, it only shows a
				// toast. Online, it scrolls to the top, starts the pull-refresh animation if the
				// list exists, and calls getDate to fetch fresh data.
				NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!NetUtil.isNetEnable(AppApplication.getApp())) {
							CustomToast.showToast(R.string._toast_network_disconnected);
						}else {
							if(listView!=null){
								listView.setSelection(0);
								listView.AutoRefreshing();
							}
							getDate();
						}
					}
				}, 1000);
				
				// Cached content is about to be shown, so the loading overlay that SetContentView
				// assigned is hidden right away.
				customLoadingView.setVisibility(View.GONE);
			}else {
				list.clear();
				userBean=null;
				getDate();
			}
			
		}
		
		
		width = SystemUtil.getWindowsWidth(this);
		
		showAccountType();
		// Views are built here only when a cached header exists. Otherwise userBeanCallBack builds
		// them on its first success, because the header needs userBean.
		if (userBean!=null) {
			NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					initView();
					initLIstViewHeader();
					setListHeaderDate(userBean);
				}
			}, 50);
		}
		
		//修改个人信息返回监听
		Interfaces.sharedInstance().setHeaderChangeNotify(this);
		
	}
	
	/**
	 * Online, this just calls onRefresh. Offline, it sets hasBack so initView later shows the
	 * offline state. If the overlay is hidden it only shows a toast; otherwise it switches the
	 * overlay to not-connected after 100 ms.
	 */
	private void getDate(){
		if (NetUtil.isNetEnable(getApplicationContext())) {
			onRefresh();
		}
		else {
			hasBack=true;
			if (customLoadingView==null||customLoadingView.getVisibility()==View.GONE) {
				CustomToast.showToast(R.string._toast_network_disconnected);
				
			}else {
				NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						customLoadingView.setNotConnectedshow();
					}
				}, 100);
			}
		}
	}
	
	/**
	 * Unregisters the header listener. It clears the static share-dialog reference only if that
	 * reference still points here, so a newer page's registration survives. It then cancels
	 * pending requests on both managers.
	 */
	@Override
	protected void onDestroy() {
		Interfaces.sharedInstance().setHeaderChangeNotify(null);
		if (SocailShareDialog.activity == this) {
			SocailShareDialog.activity = null;
		}
		PersonHomePageManager.getInstance(AppApplication.getApp()).cancerlAllRequest();
		TopicDetailManager.getInstance(AppApplication.getApp()).cancerlAllRequest();
		super.onDestroy();
	}
	
	/**
	 * Refreshes the email red dot and registers as the share dialog's activity. On the own page
	 * isShowAddImg is false, so showRedBot receives true.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MyATLog("on resume userDate()="+UserData.GetInstance(AppApplication.getApp()).toString());
		showIsBindEmail();
		SocailShareDialog.activity = this;
		if (infoAddView!=null&&homePageType==SELFHOME) {
			infoAddView.showRedBot(isShowAddImg?false:true);
		}
	}
	
	/**
	 * The dot shows only on the own page, and only when the cached boolean under the logged-in
	 * userId+"IsBindEmail" is true (default false). The null check covers calls before
	 * SetContentView has assigned the view.
	 */
	private void showIsBindEmail(){
		if (title_bar_bt_add_img_reddot!=null) {
			if (homePageType==SELFHOME) {
				boolean isBindEmail=
						CacheUtils.getBoolean(AppApplication.getApp(),
								UserData.GetInstance(AppApplication.getApp()).
								GetUserBaseInfo().getUserId()+"IsBindEmail", false);
				if (isBindEmail) {
					title_bar_bt_add_img_reddot.setVisibility(View.VISIBLE);
				} else {
					title_bar_bt_add_img_reddot.setVisibility(View.GONE);
				}
			} else {
				title_bar_bt_add_img_reddot.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Needs infoAddView, so this only works after initView has run.
	 */
	private void setPersonStatue(){
		infoAddView.setPersonStatue(homePageType);
	}
	//初始化其他view
	private synchronized void  initView(){
		
		// Once a list answer has arrived (hasBack), the overlay is hidden if a header exists. If
		// not, it shows no-content when online or not-connected when offline. Before any answer,
		// the overlay is left as it is.
		if (hasBack) {
			if (userBean==null) {
				if (NetUtil.isNetEnable(AppApplication.getApp())) {
					customLoadingView.setNoContentShow();
				}else{
					customLoadingView.setNotConnectedshow();
				}
			}else {
				customLoadingView.setVisibility(View.GONE);
			}
		}
		
		findViewById(R.id.person_homepage_activity_linear).setVisibility(View.INVISIBLE);
		//设置listHeader
		infoAddView = new InfoAddView(this,this);
		autoLoadingFooter = new AutoLoadingFooter(this,this);
		
		listView = this.findViewById(R.id.person_homepage_activity_listView);
		// The adapter is built on the shared list and uses this activity as its listeners, so
		// later list changes only need notifyDataSetChanged.
		listAdapter = new HomePagerListAdapter(this, list, this,this);
		listView.setAdapter(listAdapter);
		listView.setOnScrollListener(this);
		// Pull-up loading stays off; older rows are loaded through onScroll and the footer's
		// getLoadingView instead.
		listView.setPullLoadEnable(false);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		
	}

	
	/**
	 * Any account type other than 1 shows the settings button with no click listener. Type 1 makes
	 * it visible and clickable on the own page, and invisible on others'. bt_setting comes from
	 * SetContentView, and initLIstViewHeader later sets its visibility again.
	 */
	private void showAccountType(){
		int accountType=TopNewsDBHelper.getInstance(this).getUserShowPassWord();
		Tools.debugger("ShowPassWord", "accountType : "+accountType);
		if (accountType != 1) {
			bt_setting.setVisibility(View.VISIBLE);
		}else{
			if (homePageType == SELFHOME) {
				bt_setting.setVisibility(View.VISIBLE);
				bt_setting.setOnClickListener(this);
			}else{
				bt_setting.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	//设置ListView的头部
	@SuppressLint("NewApi")
	private synchronized void  initLIstViewHeader(){
		//设置用户信息的上部空间
		
		listView.addHeaderView(infoAddView.getContentView());	
		
		//列表中要和topic上面
		if (title_bar != null) {
			// Moves the back text and the settings button from the title bar into the root layout.
			// This way they are not faded when onScroll lowers the title bar's alpha, down to 0 at
			// the top.
			RelativeLayout rootView = this.findViewById(R.id.person_homepage_activity_rootview);
			
			// A view must be detached from its current parent before addView, or Android throws
			// IllegalStateException.
			title_bar.removeView(tv_backTextView);
			title_bar.removeView(bt_setting);
			
			rootView.addView(tv_backTextView);
			rootView.addView(bt_setting);
			
			RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) tv_backTextView
					.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				
			}
			// Adds 10 dp to whatever top margin the layout already gave the back text.
			layoutParams.topMargin += DataTools.dip2px(10);
			tv_backTextView.setLayoutParams(layoutParams);
			// Overrides showAccountType: the button is invisible on the own page and visible on
			// others', where its click opens reportUser.
			bt_setting.setVisibility(homePageType==SELFHOME?View.INVISIBLE:View.VISIBLE);
			bt_setting.setOnClickListener(this);
		
		}
		
		// Callbacks read this flag so the header view is not added to the list a second time.
		isInited=true;
				
	}
	
	/**
	 * Needs initView to have created infoAddView. It fills the picture, name, background and
	 * signature, then the counts and follow state, then attaches the click listener.
	 */
	private void setListHeaderDate(PersonHomeBean userBean){
		//界面加载过后个人信息
		infoAddView.showUserPicNameSign(userBean.UserPic, userBean.UserName, userBean.BgPicUrl,userBean.UserSign);
		setPersonStatue();
		setInfoAddStatu(isShowAddImg);
		infoAddView.setOnCLickListner(this);
	}
	
	/**
	 * Counts always come from userBean, so it must be non-null. With isShow true, the follow
	 * button reflects IsFollow==1; otherwise the own-page red dot is shown.
	 */
	public void setInfoAddStatu(boolean isShow){
		infoAddView.setInfo(userBean.Follow, userBean.ToFollow, userBean.Subscribe);
		if (isShow) {
			infoAddView.setAddStatu(userBean.IsFollow==1?true:false);
		}else  {
			//显示小点
			infoAddView.showRedBot(true);
		}
		
	}

	/**
	 * Inflates the layout and caches the title, back, settings, red-dot and overlay views, hiding
	 * the ones started on demand. On KitKat and later, the back and title padding and the title
	 * bar height each grow by the status bar height, so the bar's text clears the status bar.
	 */
	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.person_homepage_activity);
		title_bar = this.findViewById(R.id.person_homepage_activity_titlebar);
		title_bar.setBackgroundColor(Color.parseColor("#FFFFFF"));
		
		//用textView显示,指定大小
		tv_title = this.findViewById(R.id.title);
		tv_title.setText(this.getResources().getString(R.string.personal_homepage_title));
		tv_backTextView = this.findViewById(R.id.back);
		
		Drawable drawable= getResources().getDrawable(R.drawable.btn_back_green); 
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tv_backTextView.setCompoundDrawables(drawable, null, null, null);
		tv_title.setTextColor(Color.parseColor("#232323"));
		
		Button bt_addd=findViewById(R.id.title_bar_bt_add_click);
		bt_addd.setVisibility(View.GONE);
				
		customLoadingView=findViewById(R.id.person_homepage_activity_loadingview);
		customLoadingView.setOnNoContentAndNoConnectedCLickListerner(this);
		
		bt_setting = this.findViewById(R.id.title_bar_bt_add_img);
		bt_setting.setVisibility(View.GONE);
		
		title_bar_bt_add_img_reddot=findViewById(R.id.title_bar_bt_add_img_reddot);
		title_bar_bt_add_img_reddot.setVisibility(View.GONE);
		
			 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				 int stateBarHeight = SystemUtil.getStatusBarHeight();
				 
				 tv_backTextView.setPadding(tv_backTextView.getPaddingLeft(), stateBarHeight,
				 tv_backTextView.getPaddingRight(),
				 tv_backTextView.getPaddingBottom());
				 
				 tv_title.setPadding(tv_title.getPaddingLeft(), stateBarHeight,
				 tv_title.getPaddingRight(),
				 tv_title.getPaddingBottom());
				 
				 android.widget.RelativeLayout.LayoutParams layoutParams =
							(android.widget.RelativeLayout.LayoutParams) title_bar.getLayoutParams();
										layoutParams.height += stateBarHeight;
										title_bar.setLayoutParams(layoutParams);
			 }
		 }
	
	/**
	 * Status bar colour handed to the base activity: RGB 61, 146, 31.
	 */
	@Override
	public int getstateColor() {
		return Color.rgb(61, 146, 31);
	}
	@Override
	public String setLogTag() {
		return "PersonHomePager";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Positions 0 and 1 are header rows, and positions past list.size()+1 are skipped; any other
		// position maps to list index position-2. With 5 items, position 3 opens item 1.
		if(position>1&&position<=(list.size()+1)){
			//头部有InfoAddView
			int pos=position-2;
			// Failures while opening the detail screen are caught and only printed.
			try {
				ActivityDetailActivity.newInstance(this, list.get(pos));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
	
	}
	

	//点击监听事件
	@Override
	public void onClick(View v) {
		// A second click within the short double-click window is dropped before any branch runs.
		if(SystemUtil.isClickDoubleShort()){
			return;
		}
		switch (v.getId()) {
		// The settings button on another user's page opens the report-user dialog.
		case R.id.title_bar_bt_add_img:
			reportUser();
			break;
            // Index 1 opens the friend list on followers and index 0 on following, with userBean
            // as the profile.
            case R.id.info_add_view_layout_tv_follwers:
            	GoogleAnalyticsUtils.getInstance().event("Followers");
			startActivityFriendList(1);
			break;
            case R.id.info_add_view_layout_tv_follwing:
            	GoogleAnalyticsUtils.getInstance().event("Following");
			startActivityFriendList(0);
			break;
		
			// The same view edits the profile on the own page and toggles follow on others'. The
			// request code lets onActivityResult recognise the edit screen's answer.
			case R.id.info_add_view_layout_tv_editUserProfile:
				if (this.homePageType==this.SELFHOME) {
					GoogleAnalyticsUtils.getInstance().event("Edit Profile");
					Intent intentSetting=new Intent(this,PersonalSettingsPageActivity.class);
					UserBean userBean=	UserData.GetInstance(this).GetUserBaseInfo();
					intentSetting.putExtra("person", userBean);
					startActivityForResult(intentSetting, requestCode_PersonalHomepageActivity);
					overridePendingTransition(R.anim.start_slide_in,R.anim.start_slide_out);
					
				}else {
					//关注事件
					onAddStatuClick();
				}
				
				
			break;
			
			case R.id.user_photo_name_publishtime_content_view_layout_imgbt_more:	
			{
				// The row position is read from the view tag stored under R.string.View_tag_key.
				// Position 0 is rejected with a toast before the list is indexed.
				int position=(Integer) v.getTag(R.string.View_tag_key);
				if (position == 0) {
					CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
					return;
				}
				// The dialogs below act on CurrentListPosition as it stands when they run; a delete
				// keeps its entry for its callback. This is the only place in this class that sets it.
				CurrentListPosition = position - 1;
					
				// The entry type picks the dialog. On the own page, types 4 and 2048 get delete
				// plus copy and every other type gets delete only. On others' pages, the dialog
				// offers report plus copy.
				int type=list.get(CurrentListPosition).Type;
				if (UserId==UserData.getIntId()) {
	// 						        新闻评论：1				
	// 							    话题卡片：4
	// 					            新闻：8
	// 					            套图：16
	// 					            萌图：32   这里的 Id 是指新闻ID
	// 					            图片：64
	// 					            话题：512
	// 					            微话题 View：1024
	// 					            内链 View：2048
					//评论:1
					//帖子:4
					//2048另一版评论但和1返回的参数一样
					if(type==4||type==2048){
						showDeleteTopicCardAndCopyContentPopupWindow();
					}else {
						showDeteleNewsPopupWindow();
					}
					
				}else {
					otherUserPostingMOreClick();
				}
			}
			break;
			//点击头像
			case R.id.user_photo_name_publishtime_content_view_layout_img_user_photo:
			if (SystemUtil.isClickDoubleShort()) {
				return ;
			}
			try {
				if (homePageType==SELFHOME) {
					//自己的主页
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				MyATLog(e.toString());
			}
			
			
			break;

		default:
			break;
		}
	}
	
	//帖子的举报
	private void otherUserPostingMOreClick(){
		// Dialog tags are option indexes, and -1 is ignored. Index 0 reports the entry, and any
		// other index copies the Contents of the entry at CurrentListPosition.
		NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(
				PersonHomePager.this .getActivity(),
				"",
				new int[] { R.string.more_repot, R.string.favorite_btn_copy },
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						int tag = (Integer) v.getTag();
						if (tag != -1) {
							switch (tag) {
								case 0:
									reportPostingCardContent();
									break;
								default:
								{
									String content=list.get(CurrentListPosition).Contents;
									CopyTopicContentToClipBoard(content);
								}
									break;
							}
							
						}
					}

				});

		NorvanoCommomDialog dialog = customBuilder.create();
		dialog.show();
		
	}
	
	/**
	 * Copies the given text through the system ClipboardManager. Any exception becomes a generic
	 * failure toast instead of a crash.
	 */
	private void CopyTopicContentToClipBoard(String content){
		
		try {
			  ClipboardManager cmb = (ClipboardManager) AppApplication.getApp().getSystemService(Context.CLIPBOARD_SERVICE); 
              cmb.setText(content); 
              CustomToast.showToast(R.string.it_has_been_copied_to_the_clipboard_);
		} catch (Exception e) {
			e.printStackTrace();
			MyATLog(e.toString());
			CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
		}
	
	}
	
	
	private void reportPostingCardContent(){
		
		// The entry is captured as final, so the report goes to the entry chosen when the dialog
		// opened.
		final PersonHomeItemBean personHomeItemBean=list.get(CurrentListPosition);
		boolean isComment=(personHomeItemBean.Type==4||personHomeItemBean.Type==2048)?false:true;
		
		String title=isComment?"Kenapa kamu melaporkan postingan ini?":"Kenapa kamu melaporkan postingan ini?";
		String[] strings=isComment?new String[] { "Iklan / Spam","Konten tidak pantas" }
		:new String[] { "Iklan / Spam","Konten tidak pantas" };
		
		NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(
				PersonHomePager.this .getActivity(),title,strings,
				new View.OnClickListener() {
		
					@Override
					public void onClick(View v) {
						int tag = (Integer) v.getTag();
						if (tag != -1) {
							// Types 1, 64, 16, 8 and 512 are reported by CommentId, and types 32,
							// 4 and 2048 by Id. Other types send nothing. The chosen option index
							// is passed as the reason: Type 8 with option 1 calls
							// NorvanoReportComment(CommentId, 1, 8).
							switch (personHomeItemBean.Type) {
							case 1:
								//评论
							case 64:
								//标签卡片
							case 16:
							case 8:
							case 512:
							{
								SystemUtil.NorvanoReportComment(personHomeItemBean.CommentId, tag,personHomeItemBean.Type);
									
							
							}
								break;
								
							case 32:
							case 4:
							case 2048:{
								//2 帖子
								SystemUtil.NorvanoReportBody(personHomeItemBean.Id, tag,personHomeItemBean.Type);
							}break;
								default:
									break;
							}
							
						}
					}
		
				});
		
		NorvanoCommomDialog dialog = customBuilder.create();
		dialog.show();
	}
	
			/**
			 * A single delete option at index 0 hands off to deleteNewsCommon, which acts on
			 * CurrentListPosition.
			 */
			private void showDeteleNewsPopupWindow(){
				
				NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(
						PersonHomePager.this .getActivity(),
						null,
						new int[] {R.string. favorite_btn_delete },
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								int tag = (Integer) v.getTag();
								if (tag != -1) {
									switch (tag) {
									//删除
									case 0:
										deleteNewsCommon();
										break;
						
									default:
										break;
									}
									
								}
							}

						});

				NorvanoCommomDialog dialog = customBuilder.create();
				dialog.show();
			}

	

	/**
	 * Index 0 stores pendingDeleteItem before asking TopicDetailManager to delete the card by Id,
	 * so the callback removes the right row. Index 1 copies the entry's Contents.
	 */
	private void showDeleteTopicCardAndCopyContentPopupWindow(){
		NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(
				PersonHomePager.this .getActivity(),
				null,
				new int[] {R.string. favorite_btn_delete ,R.string. favorite_btn_copy},
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						int tag = (Integer) v.getTag();
						if (tag != -1) {
							switch (tag) {
							//删除
							case 0:
								pendingDeleteItem=list.get(CurrentListPosition);
								TopicDetailManager.getInstance(AppApplication.getApp())
								.deleteCrad(list.get(CurrentListPosition).Id, deletetopicPostingCardCallBack);
								
								break;
								//复制
							case 1:
								CopyTopicContentToClipBoard();
								break;
								
							default:
								break;
							}
							
						}
					}

				});

		NorvanoCommomDialog dialog = customBuilder.create();
		dialog.show();
	}
	
	
		/**
		 * Offers three reasons; the chosen index is sent with type 256 and the profile's UserId,
		 * so userBean must be set.
		 */
		private void reportUser(){
			NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(
					PersonHomePager.this .getActivity(),
					SystemUtil.getString(R.string.perosnhome_report_user_title),
					new int[] {R.string. personhome_report_user_first,R.string. personhome_report_user_second,R.string. personhome_report_user_thrid},
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							int tag = (Integer) v.getTag();
							if (tag != -1) {
								//256: 举报用户
								SystemUtil.NorvanoReportBody(userBean.UserId, tag, 256);
								
							}
						}

					});

			NorvanoCommomDialog dialog = customBuilder.create();
			dialog.show();
		}
	
	private void startActivityFriendList(int index){
		// Passes the profile and the starting tab index to the friend list screen.
		PersonFriendListActivity.newInstance(this, userBean, index);
	
	}
	
	/**
	 * onActivityResult compares against this code to take updated counts back from the friend
	 * list.
	 */
	public static final int PersonFriendListActivityRequest=10024;
	
	/**
	 * There are four branches. The friend-list answer updates Follow, ToFollow and Subscribe from
	 * its extras and redraws. The edit-profile answer passes its result on and closes the page.
	 * Request 13 with action "DataDelete" removes the matching row. Any other request is forwarded
	 * to the share dialog.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		//朋友列表好友数
		
		if (requestCode==PersonHomePager.PersonFriendListActivityRequest) {
			if (resultCode==RESULT_OK&&data!=null) {
				Bundle bundle=data.getExtras();
				userBean.Follow=bundle.getInt("Follow");
				userBean.ToFollow=bundle.getInt("ToFollow");
				userBean.Subscribe=bundle.getInt("Subscribe");
				setInfoAddStatu(isShowAddImg);
			}
		}else if (requestCode==requestCode_PersonalHomepageActivity) {
			//个人信息修改完后的界面
			if (resultCode==resultCode_PersonalHomepageActivity) {
				setResult(resultCode_PersonalHomepageActivity);
				finish();
				overridePendingTransition(R.anim.end_slide_in,R.anim.end_slide_out);
			}
		}else if (requestCode==13){
			if (data != null
					&& data.getAction().equals(
							"DataDelete")) {
				if (data.getExtras() != null) {
					if (data.getExtras().containsKey("PersonHomeItemBean")) {
						PersonHomeItemBean personHomeItemBean = (PersonHomeItemBean) data
								.getExtras().getSerializable("PersonHomeItemBean");
						if (personHomeItemBean != null) {
							PersonHomeItemBean personHomeItemBeanHaveDeleted = null;
							// Rows are matched by CommentId, and only the first match is removed.
							for (PersonHomeItemBean itemBean : list) {
								if (itemBean.CommentId==personHomeItemBean.CommentId) {
									//因为移除list的时候，会抛出异常
									personHomeItemBeanHaveDeleted = itemBean;
									break;
								}
							}
							
							if (personHomeItemBeanHaveDeleted != null) {
								//发现对象后移除对象
								list.remove(personHomeItemBeanHaveDeleted);
								listAdapter.notifyDataSetChanged();
							}
						}
					}
				}
				
			}
		}else {
			//分享
			if (SocailShareDialog.getInstance() != null) {
				SocailShareDialog.getInstance().onActivityResult(requestCode,
						resultCode, data);
			}
		}
		
	}
	
	
	/**
	 * Saves the list as JSON under its cache key, or deletes that entry when the list is empty.
	 * The header is written only when non-null, so an older cached header is otherwise kept.
	 * onCreate reads both on the next visit.
	 */
	@Override
	protected void onbackClick() {
        if (list!=null&&list.size()>0) {
			Type type = new TypeToken<List<PersonHomeItemBean>>() {
			}.getType();
			String dataListString = new Gson().toJson(
					list, type);
			NewsDBHelper.getInstance().saveCacheString(
					dataListString, PERSONHOMEPAGERLOCALISTLDATA);
				
		}else {
			NewsDBHelper.getInstance().deleteCacheString(PERSONHOMEPAGERLOCALISTLDATA);
		}
		
		if (userBean!=null) {
			Type type = new TypeToken<PersonHomeBean>() {
			}.getType();
			String dataUserString = new Gson().toJson(userBean, type);
			NewsDBHelper.getInstance().saveCacheString(dataUserString, PERSONHOMEPAGERLOCAUSERDATA);
			
		}
        
	}
	
	/**
	 * Handles the bottom-sheet buttons and dismisses the dialog afterwards. A click inside the
	 * double-click window returns early and leaves the dialog open.
	 */
	@Override
	public void onClick(DialogPlus dialog, View view) {
		
		if (SystemUtil.isClickDoubleShort()) {
			return;
		}
		
		switch (view.getId()) {
		
			case R.id.person_home_dialog_delete_common_dialog_delete:
				deleteNewsCommon();
				break;
				
			case R.id.person_home_pager_delete_copy_dialog_delete:
				pendingDeleteItem=list.get(CurrentListPosition);
				TopicDetailManager.getInstance(this)
				.deleteCrad(list.get(CurrentListPosition).Id, deletetopicPostingCardCallBack);
				break;
				
			case R.id.person_home_pager_delete_copy_dialog_copy://复制
				CopyTopicContentToClipBoard();
				break;
				
			case R.id.person_home_pager_follow_dialog_bt_follow://关注按钮
				// IsFollow 0 follows and any other value unfollows; onAddStatuClick instead tests
				// IsFollow != 1.
				if (userBean.IsFollow==0) {
					followOther();
				}else {
					unfollowOther();
				}
				break;
				
			default:
				break;
		}
		dialog.dismiss();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		return false;
	}
	
	/**
	 * Cancels pending topic and detail requests, saves the cache through onbackClick, then
	 * finishes with the exit animation.
	 */
	@Override
	public void onBackPressed() {
		TopicDetailManager
				.getInstance(AppApplication.getApp()).cancerlAllRequest();
		NewsDetailManager.getInstance().cancerlAllRequest();
		onbackClick();
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.end_slide_in,R.anim.end_slide_out);
	}
	
	private void followOther(){
		PersonHomePageManager.getInstance(this).FollowOthers(userBean.UserId, followOtherUserCallBack);	
	}
	
	private void unfollowOther(){
		PersonHomePageManager.getInstance(this).unFollowOthers(userBean.UserId, unfollowOtherUserCallBack);
	}
	
	/**
	 * On success it sets IsFollow to 1 and adds one to ToFollow (10 becomes 11) before redrawing.
	 * It then tells the message screen and broadcasts FollowPerson with the profile's relation
	 * data.
	 */
	private MyHttpCallBack<String> followOtherUserCallBack=new MyHttpCallBack<String>() {
		@Override
		public void CallBack(HttpState httpState, String date) {
			if (httpState==HttpState.Success) {
				CustomToast.showToast(getApplicationContext(),R.string.follow_success);
				userBean.IsFollow=1;
				userBean.ToFollow++;
				setInfoAddStatu(true);
				
				//消息界面监听入口
				Interfaces.sharedInstance().startMessageAddFriendNotify(true, userBean.UserId);
				
				//刷新好友动态
				UserRelationBean userRelationBean=new UserRelationBean(userBean.UserId,
						userBean.UserName,
						userBean.UserSign,
						userBean.UserPic,
						(userBean.IsFollow==1?true:false));
				
				OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.FollowPerson, userRelationBean);
				
			}else {
				CustomToast.showToast(getApplicationContext(),R.string.follow_failure);
			}
		}
	};
	
	
	/**
	 * Mirrors the follow callback: it sets IsFollow to 0, subtracts one from ToFollow, redraws,
	 * and broadcasts UnFollowPerson with a false relation flag.
	 */
	private MyHttpCallBack<String> unfollowOtherUserCallBack=new MyHttpCallBack<String>() {
		@Override
		public void CallBack(HttpState httpState, String date) {
			if (httpState==HttpState.Success) {
				CustomToast.showToast(getApplicationContext(),
						AppApplication.getApp().getString(R.string.unfollow_success));
				userBean.IsFollow=0;
				userBean.ToFollow--;
				setInfoAddStatu(true);
				
				Interfaces.sharedInstance().startMessageAddFriendNotify(false, userBean.UserId);
				
				
				//刷新好友动态
				UserRelationBean userRelationBean=new UserRelationBean(userBean.UserId,
						userBean.UserName,
						userBean.UserSign,
						userBean.UserPic,
						(userBean.IsFollow==1?true:false));
				OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.UnFollowPerson, userRelationBean);
				
			}else {
				CustomToast.showToast(getApplicationContext(),R.string.unfollow_failure);
			}
		}
	};
	
	
	/**
	 * Stores the chosen entry, then picks the endpoint by Type. Type 1 deletes a news comment by
	 * CommentId. Types 16, 8 and 512 use jokeGalleryDeleteComment by CommentId. Type 32 deletes a
	 * friends-circle entry by Id. Other types send no request. All branches share
	 * deleteNewsCommonCallBack.
	 */
	private void deleteNewsCommon(){
		pendingDeleteItem=list.get(CurrentListPosition);
		
		//删除话题帖子
		switch (list.get(CurrentListPosition).Type) {
			
		case 1:
			detailManager.deleteNewsCommon(list.get(CurrentListPosition).CommentId, deleteNewsCommonCallBack);
			break;
			
		case 16:
		case 8:
		case 512:
			NewsDetailManager.getInstance().jokeGalleryDeleteComment(list.get(CurrentListPosition).CommentId,
					deleteNewsCommonCallBack);
			break;
			
	
		case 32:
			PersonHomePageManager.getInstance(AppApplication.getApp()).deleteFriendsCircle(list.get(CurrentListPosition).Id, 
				deleteNewsCommonCallBack);
				break;
		default:
			break;
		}
	}
	
	
	/**
	 * On failure the list is left untouched and only a toast is shown.
	 */
	private MyHttpCallBack<String> deleteNewsCommonCallBack=new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState httpState, String date) {
			if (httpState==HttpState.Success) {
				CustomToast.showToast(getApplicationContext(),R.string.delete_comment_success);
				// Removes the entry that was chosen when the delete was requested.
				list.remove(pendingDeleteItem);
				listAdapter.notifyDataSetChanged();
			}else{
				CustomToast.showToast(getApplicationContext(),R.string.delete_comments_failed_an_unknown_error_occurred_);
			}
		}
	};
	
	
	/**
	 * Answer for topic-card deletion. On success it drops pendingDeleteItem and redraws; on
	 * failure it only shows a toast.
	 */
	private MyHttpCallBack<String> deletetopicPostingCardCallBack=new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState httpState, String date) {
			if (httpState==HttpState.Success) {
				CustomToast.showToast(getApplicationContext(),R.string.delete_thread_success);
				list.remove(pendingDeleteItem);
				listAdapter.notifyDataSetChanged();
			}else{
				CustomToast.showToast(getApplicationContext(),R.string.delete_thread_failed_with_unknown_error_);
			}
		}
	};
	
	/**
	 * Copies the Contents of the entry at CurrentListPosition, catching any failure with a toast.
	 */
	private void CopyTopicContentToClipBoard(){
		
		try {
			  ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE); 
              cmb.setText(list.get(CurrentListPosition).Contents); 
              CustomToast.showToast(this, R.string.it_has_been_copied_to_the_clipboard_);
		} catch (Exception e) {
			e.printStackTrace();
			MyATLog(e.toString());
			CustomToast.showToast(getApplicationContext(), R.string.the_operation_failed_an_unknown_error_occurred);
		}
	
	}
	
	
	/**
	 * Set by getDate when offline and by every homeHeaderListCallBack answer. initView and
	 * getLoadingView read it to tell whether the list has been answered yet.
	 */
	private boolean hasBack;
	/**
	 * On success it replaces userBean and either builds the views or just redraws the header, then
	 * hides the overlay. On failure it changes the overlay only while it is visible: NoDate shows
	 * no-content, and anything else shows not-connected.
	 */
	private MyHttpCallBack<PersonHomeBean> userBeanCallBack=new MyHttpCallBack<PersonHomeBean>() {

		@Override
		public void CallBack(HttpState httpState, PersonHomeBean date) {
			if (httpState == HttpState.Success) {
				// 用户头像，用户ID，用户姓名，用户签名，用户背景，是否已关注，Follow等
				{
					// After the first success, onRefresh stops re-requesting the header as long as
					// userBean exists.
					if (!isUserBeanNetData) {
						isUserBeanNetData=true;
					}
								userBean=date;
								MyATLog("userBean.toStrimng(): "
										+ userBean.UserName + ":" + userBean.UserPic);
								if (isInited) {
									setListHeaderDate(userBean);
								}else {
									initView();
									initLIstViewHeader();
									setListHeaderDate(userBean);
								}
							
					if (customLoadingView!=null&&customLoadingView.getVisibility()==View.VISIBLE) {
						customLoadingView.setVisibility(View.GONE);
					}
				}
			}else {
				if (customLoadingView!=null&&customLoadingView.getVisibility()==View.VISIBLE) {
					if (httpState==HttpState.NoDate) {
						customLoadingView.setNoContentShow();
					}else {
						customLoadingView.setNotConnectedshow();
					}
				}
			}
			
			

		}
	};
	
	
	/**
	 * Every answer sets hasBack, clears isRefreshing and stops the refresh animation. Success
	 * replaces the whole list with the response. NoDate ends the footer with "no more data" and
	 * shows no-content if the header was fetched but userBean is null. Other failures show the
	 * offline state.
	 */
	private MyHttpCallBack< ArrayList<PersonHomeItemBean>> homeHeaderListCallBack=new 
			MyHttpCallBack< ArrayList<PersonHomeItemBean>>() {

		@Override
		public void CallBack(HttpState httpState, ArrayList<PersonHomeItemBean> date) {
			hasBack=true;
			if (httpState == HttpState.Success) {
				{
					if (!isUserListNetData) {
						isUserListNetData=true;
					}
					list.clear();
					list.addAll(0,date);
					if (isInited) {
						listAdapter.notifyDataSetChanged();
					}
					
					if (customLoadingView!=null&&customLoadingView.getVisibility()==View.VISIBLE) {
						customLoadingView.setVisibility(View.GONE);
					}
				}
				
				
				
			}else {
				if (httpState==HttpState.NoDate) {
					// The old value is kept so that cached rows are cleared only when the very
					// first network answer is NoDate, which shows the cache was stale.
					boolean hadNetData=isUserListNetData;
					if (!isUserListNetData) {
						isUserListNetData=true;
					}
					if (autoLoadingFooter!=null) {
						autoLoadingFooter.stopLoading(AppApplication.getApp().getString(R.string.no_more_data));	
					}
					if (isUserBeanNetData&&customLoadingView!=null&&customLoadingView.getVisibility()
							==View.VISIBLE&&userBean==null) {
						customLoadingView.setNoContentShow();
					}
					
					if (!hadNetData&&list!=null&&list.size()>0&&isInited) {
						list.clear();
						if (listAdapter!=null) {
							listAdapter.notifyDataSetChanged();
						}
					}
				}else {
					
					if (autoLoadingFooter!=null) {
						autoLoadingFooter.stopLoading(AppApplication.getApp().getString(R.string._toast_network_disconnected));	
					}
					
					if (customLoadingView!=null&&customLoadingView.getVisibility()==View.VISIBLE) {
						customLoadingView.setNotConnectedshow();
					}
				}
			}
			MyATLog("homeHeaderListCallBack callBack ");
			isRefreshing=false;
			if (listView!=null) {
				listView.stopRefresh();
			}
		}
	};
	
	
	/**
	 * Success appends the older rows at the end. Failure shows the footer's offline state when the
	 * network is down, and "no more data" otherwise. isLoadMore is cleared either way.
	 */
	private MyHttpCallBack<ArrayList<PersonHomeItemBean>> homeFooterrListCallBack=new 
			MyHttpCallBack<ArrayList<PersonHomeItemBean>>() {

		@Override
		public void CallBack(HttpState httpState, ArrayList<PersonHomeItemBean> date) {
			if (httpState == HttpState.Success) {
				MyATLog("get list success");
				
				MyATLog("get home list.toString():" + date.toString());
				if (list.size()==0) {
					list.clear();
				}
				list.addAll(date);
				
				if (isInited) {
					listAdapter.notifyDataSetChanged();
				}
				
			}else {
				if (!NetUtil.isNetEnable(AppApplication.getApp())) {
					CustomToast.showToast(AppApplication.getApp(), R.string._toast_network_disconnected);
					if (autoLoadingFooter!=null) {
						autoLoadingFooter.stopLoadingNetDisConnected();
					}
				}else{
					if (autoLoadingFooter!=null) {
						autoLoadingFooter.stopLoadingNoMoreDate();
					}
				}
			}
			isLoadMore=false;
		}
	};
	
	/**
	 * The header is requested when missing or only cached. lastId is 0 until the list has a
	 * network answer or when it is empty; otherwise it is row 0's PublishTime, which must parse as
	 * an int. After a network load with row 0 at "1700", it sends lastId 1700 and mode 1;
	 * otherwise mode 0.
	 */
	@Override
	public void onRefresh() {
		MyATLog("onRefresh ");
		if (!isRefreshing) {
			isRefreshing=true;
			if (NetUtil.isNetEnable(getApplicationContext())) {
				
				
				//获取顶部个人信息
				if (userBean==null||!isUserBeanNetData) {
					PersonHomePageManager.getInstance(AppApplication.getApp()).
					getHomePagerUserInfo(UserId+"",userBeanCallBack);
				}
				int lastId=Integer.parseInt(
					(!isUserListNetData)?"0"
					:(list.size()==0?"0"	
					:list.get(0).PublishTime));
				
				//不是网络请求，第一次数据的时候不传最时间
				PersonHomePageManager.getInstance(AppApplication.getApp()).
				getUserHomeList(lastId,pageSize,UserId+"",(!isUserListNetData||list.size()==0)?0:1, 
						homeHeaderListCallBack);

			
			}else {
				// Offline, it stops the animation, shows a toast and releases the refresh guard.
				// If the list is empty, the footer also shows the offline state.
				if (listView!=null) {
					listView.stopRefresh();
				}
				
				CustomToast.showToast(getApplicationContext(), 
						R.string.the_network_is_not_connected_please_check_your_network_settings);
				isRefreshing=false;
				if (list.size()==0&&autoLoadingFooter!=null) {
					autoLoadingFooter.stopLoadingNetDisConnected();
				}
			}
		}
	}
	

	/**
	 * Requests rows older than the last row's PublishTime in mode 0, or from 0 when the list is
	 * empty; homeFooterrListCallBack appends them. The isLoadMore guard stops scroll events from
	 * starting duplicate requests.
	 */
	@Override
	public void onLoadMore() {
		if (!isLoadMore) {
			isLoadMore=true;
			MyATLog("start load more");
			Tools.Info("PersonHomePager", "list .size : "+list.size()+"     pageIndex :     "+pageIndex+
					"     pageSize :     "+pageSize);
			int lastId=Integer.parseInt((list.size()==0)?"0":list.get(list.size()-1).PublishTime);
			PersonHomePageManager.getInstance(AppApplication.getApp()).
			getUserHomeList(lastId,pageSize,UserId+"",0, 
					homeFooterrListCallBack);
					
		}
	}
	/**
	 * The footer's load hook, which simply starts onLoadMore.
	 */
	@Override
	public void load() {
		onLoadMore();
		MyATLog("onLoadMore");
	}

	//滑动监听
	//根据头部滑动距离设置标题栏透明度
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// The fade distance is screen width times 9/16 in integer arithmetic: a width of 1080
		// gives 9720/16 = 607.
		float height=SystemUtil.getScreenWidth()*9/16;
		
		// Past the second row, or while the overlay is visible, the title bar is fully opaque.
		// Otherwise its alpha is the first child's scroll offset over the fade distance, so 303 px
		// out of 607 gives about 0.5.
		if ((firstVisibleItem>1
				
				)
			||(customLoadingView!=null&&customLoadingView.getVisibility()==View.VISIBLE)
			) {
			title_bar.setAlpha(1);
		}else{
			// 利用scrllY计算
			float sclY = -listView.getChildAt(0).getY();
			float dis = sclY / height;
			//alpha > 0; ==0: 透明; 1.0: 不透明
			title_bar.setAlpha(dis);
		}
		 // Loading starts only with at least a full page of rows, and exactly when half a page of
		 // rows remains from the first visible one. For a count of 10, that is when total minus
		 // first visible equals 5.
		 if(list.size() >= Constants.PersonHomePagerGetUserHomeListCount
					&& (totalItemCount - firstVisibleItem) == Constants.PersonHomePagerGetUserHomeListCount/2) {
				onLoadMore();
				}
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
			//不做处理
	}
	

	
	/**
	 * Anonymous users are sent to login, and offline users get a toast. Otherwise IsFollow != 1
	 * follows, and 1 unfollows, each logged to analytics.
	 */
	@Override
	public void onAddStatuClick() {
		
		if (UserData.GetInstance(AppApplication.getApp()).getIsAnonymous()) {
			LoginActivity.newsInstanceFromButton(this);
		}else {
			if (!NetUtil.isNetEnable(AppApplication.getApp())) {
				CustomToast.showToast(R.string._toast_network_disconnected);
			}else {
				if (userBean.IsFollow!=1) {
					//关注某人
					GoogleAnalyticsUtils.getInstance().event("Follow");
					PersonHomePageManager.getInstance(this).FollowOthers(userBean.UserId, followOtherUserCallBack);
				}else {
					//unFollowOthers
					GoogleAnalyticsUtils.getInstance().event("Unfollow");
					PersonHomePageManager.getInstance(this).unFollowOthers(userBean.UserId, unfollowOtherUserCallBack);
				}
			}		
		}
		
		
	}
	
	/**
	 * A no-content tap always retries. A not-connected tap retries only when online; otherwise it
	 * shows the not-connected state again after 100 ms.
	 */
	@Override
	public void Onclick(CustomLoadingView.ClickType clickType) {
		if (clickType==CustomLoadingView.ClickType.NoContentClick) {
			getDate();
		}else {
			if (NetUtil.isNetEnable(AppApplication.getApp())) {
				getDate();
			}else {
				NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						customLoadingView.setNotConnectedshow();
					}
				}, 100);
				
			}
		}
	}
	
	/**
	 * Inside the double-click window it returns a footer view without loading: "no more" once a
	 * list answer has arrived. Otherwise, after an answer it refreshes when the list is empty or
	 * loads more. It then returns the offline view, the "no more" view for 1 to 9 rows (6 rows
	 * online gives "no more"), or the normal loading view.
	 */
	@Override
	public View getLoadingView() {
		MyATLog("getLoadingView");
		if (SystemUtil.isClickDoubleShort()) {
			//此处只可当用于点击，可能会有线程问题
			if (!hasBack) {
				return autoLoadingFooter.getContentView();
			}else {
				return autoLoadingFooter.getContentViewWithNoMoreDate();
			}
			
		}else {
			if (hasBack) {
				//加载下一页或者刷新
				if (list.size()==0) {
					onRefresh();
				}else {
					load();
				}
			}
			if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			
				return	autoLoadingFooter.stopLoadingNetDisConnected();
			}else {
				if (list!=null&&list.size()>0&&list.size()<10) {
					return autoLoadingFooter.getContentViewWithNoMoreDate();
				}else {
					return autoLoadingFooter.getContentView();
				}
			}
		}
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Registers as the share dialog's activity, as onResume also does; onDestroy clears it.
		SocailShareDialog.activity = this;
	
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Registered in onCreate. After a profile edit it redraws the header from the logged-in user's
	 * stored info rather than from userBean, and it needs infoAddView to exist.
	 */
	@Override
	public void headerChangeNotifys() {
		UserBean user = UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo();
		infoAddView.showUserPicNameSign(user.UserPic, user.UserName, user.BgPicUrl,user.UserSign);
	}
	
}
