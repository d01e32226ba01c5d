/*
 * Builds a profile header view: initView inflates the layout, sizes the background to 16:9 of
 * screen width, gives each counter half the width and styles the circular avatar. Callers then
 * fill it through showUserPicNameSign, setInfo, setAddStatu and updateLoginIcon. onClick forwards
 * taps on the edit/follow button to InfoAddViewListener and opens the avatar in ImageShowActivity.
 * userInfo is read from UserData once in initView, and the login-icon methods use that snapshot.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.ImageShowActivity;
import com.me.topnews.TrendingRedBotGoText;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UserBean;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.UserData;

import java.util.ArrayList;

public class InfoAddView implements View.OnClickListener {
	private TextView tv_following = null;
	private TextView tv_followers = null;
	TrendingRedBotGoText tv_edit_profile;
	private ImageView img_background = null;
	private TextView tv_nameTextView = null;
	private TextView tv_descriptiob = null;
	private KBImageView img_user_photo = null;
	private Drawable nav_up = null;
	/**
	 * Snapshot taken in initView; later changes to stored user info are not seen until initView
	 * runs again.
	 */
	private UserBean userInfo = null;
	/**
	 * Last avatar URL passed to showUserPicNameSign; tapping the avatar opens the viewer only when
	 * this is non-empty.
	 */
	private String UserPic = null;
	private Context context;

	public interface InfoAddViewListener {
		public void onAddStatuClick();
	}

	private InfoAddViewListener infoAddViewListener = null;

	public InfoAddView(Context context) {
		this.context = context;
		initView();
	}

	public InfoAddView(Context context, InfoAddViewListener infoAddViewListener) {
		this.context = context;
		initView();
		// The listener is set after initView because initView creates tv_edit_profile; only this
		// constructor registers the button click, so the one-argument constructor's button has no
		// handler unless setOnCLickListner is called.
		this.infoAddViewListener = infoAddViewListener;
		tv_edit_profile.setOnClickListener(this);

	}
	public void showRedBot(boolean show)
	{
		if(tv_edit_profile != null&&show)
		{
			 // Reads a per-user flag stored under the user id followed by "IsBindEmail"; passing
			 // show as false changes nothing and does not hide the dot.
			 boolean isBindEmail = CacheUtils.getBoolean(AppApplication.getApp(), UserData
						.GetInstance(AppApplication.getApp()).GetUserBaseInfo()
						.getUserId()
						+ "IsBindEmail", false);
			tv_edit_profile.setBigRedBot(isBindEmail);
		}
	}
private View rootView;
	public View getContentView() {
		// Inflates lazily when the view has not been built yet.
		if(rootView == null)
		initView();
		return rootView;
	}

	private void initView() {
		userInfo = UserData.GetInstance(AppApplication.getApp())
				.GetUserBaseInfo();
		 rootView = View.inflate(context,
				R.layout.info_add_view_layout, null);
		tv_following = (TextView)rootView.findViewById(
				R.id.info_add_view_layout_tv_follwing);
		tv_followers = (TextView)rootView.findViewById(
				R.id.info_add_view_layout_tv_follwers);
		tv_edit_profile = (TrendingRedBotGoText)rootView.findViewById(
				R.id.info_add_view_layout_tv_editUserProfile);
		img_background = (ImageView)rootView.findViewById(
				R.id.info_add_view_layout_img_background);
		tv_nameTextView = (TextView)rootView.findViewById(
				R.id.info_add_view_layout_tv_user_name);
		tv_descriptiob = (TextView)rootView.findViewById(
				R.id.info_add_view_layout_tv_user_sigin);
		img_user_photo = (KBImageView)rootView.findViewById(
				R.id.info_add_view_layout_img_user_photo);
		float width = SystemUtil.getScreenWidth();
		RelativeLayout.LayoutParams img_backgroundayoutParams = (RelativeLayout.LayoutParams) img_background
				.getLayoutParams();
		// With a 1080-pixel screen, the background is 1080 by 607 and each counter is 540 wide.
		img_backgroundayoutParams.width = (int) width;
		img_backgroundayoutParams.height = (int) (width * 9f / 16f);
		img_background.setLayoutParams(img_backgroundayoutParams);
		tv_following.getLayoutParams().width = (int) (width / 2f);
		tv_followers.getLayoutParams().width = (int) (width / 2f);
		int folloersHeight = SystemUtil.getToolBarHeight(tv_followers);
		// Half the gap between 100dp and the bar height becomes the name's top margin and the
		// avatar's negative bottom margin, e.g. 300px and 168px give 66.
		int margin = (DataTools.dip2px(100) - folloersHeight) / 2;
		((RelativeLayout.LayoutParams) tv_nameTextView.getLayoutParams()).topMargin = margin;

		RelativeLayout.LayoutParams tv_edit_profileLayoutParams = (RelativeLayout.LayoutParams) img_user_photo
				.getLayoutParams();
		tv_edit_profileLayoutParams.bottomMargin = -margin;
		img_user_photo.setLayoutParams(tv_edit_profileLayoutParams);
		img_user_photo.setOnClickListener(this);
		img_user_photo.setImageViewShape(KBImageView.ImageViewShape.CIRCLE);
		img_user_photo.setShadowRadius(15);
		img_user_photo.setShadowColor(Color.parseColor("#505050"));
		img_user_photo.setShadowVisible(true);
		img_user_photo.setBorderColor(Color.WHITE);
		img_user_photo.setBorderVisible(true);
		img_user_photo.setBorderWidth(3);

	}

	private void showIconForLoginType() {
		// Types 1, 2 and 4 show a provider icon with the button hidden, 5 hides the button and
		// clears the icon, and other types show the button; a null type only clears the icon.
		if (userInfo.LoginType != null) {
			tv_edit_profile.setVisibility(View.INVISIBLE);
			if (userInfo.LoginType == 1) {
				showLoginType(R.drawable.logo_facebook_listpic);
			} else if (userInfo.LoginType == 2) {
				showLoginType(R.drawable.logo_twitter_listpic);
			} else if (userInfo.LoginType == 4) {
				showLoginType(R.drawable.logo_googleplus_listpic);
			} else if (userInfo.LoginType == 5) {
				tv_nameTextView.setCompoundDrawables(null, null, null, null);
			} else {
				tv_edit_profile.setVisibility(View.VISIBLE);
				tv_nameTextView.setCompoundDrawables(null, null, null, null);
			}
		} else {
			tv_nameTextView.setCompoundDrawables(null, null, null, null);

		}
	}

	public void setPersonStatue(int homePageType) {
		// Only type 1 shows login icons; any other value clears the name's drawable.
		if (homePageType == 1) {
			updateLoginIcon();

		} else {
			tv_nameTextView.setCompoundDrawables(null, null, null, null);

		}

	}

	// 确定icon
	public void updateLoginIcon() {
		// When ShowPassWord is 0, UserThirdType is checked first and LoginType is the fallback;
		// any other value clears the icon.
		if (userInfo.ShowPassWord == 0) {
			if (userInfo.UserThirdType != null) {
				tv_edit_profile.setVisibility(View.INVISIBLE);

				if (userInfo.UserThirdType == 1) {
					showLoginType(R.drawable.logo_facebook_listpic);
				} else if (userInfo.UserThirdType == 2) {
					showLoginType(R.drawable.logo_twitter_listpic);
				} else if (userInfo.UserThirdType == 4) {
					showLoginType(R.drawable.logo_googleplus_listpic);
				} else if (userInfo.UserThirdType == 5) {
					tv_nameTextView.setCompoundDrawables(null, null, null, null);
				} else {
					showIconForLoginType();
				}
			} else {
				showIconForLoginType();
			}
		} else
		{

			tv_nameTextView.setCompoundDrawables(null, null, null, null);
		}
	}

	public void showUserPicNameSign(String userPic, String userName,
			String bgPicUrl, String userSign) {
		UserPic = userPic;
		// The avatar is requested at the drawer avatar size in both dimensions; an empty
		// background URL falls back to a default resource.
		int width = (int) AppApplication.getApp().getResources()
				.getDimension(R.dimen.left_drawer_avatar_size);
		TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(
				SystemUtil.getSitSizeImagePathHeaderPhoto(userPic, width, width), img_user_photo,
				ImageLoaderOptions.ROUND_HEAD_OPTION);
		tv_nameTextView.setText(userName);
		if (!TextUtils.isEmpty(bgPicUrl)) {
			TopNewsImageLoader.getInstance(AppApplication.getApp())
					.displayImage(bgPicUrl, img_background,
							ImageLoaderOptions.NORMAL_OPTION);
		} else {
			img_background
					.setBackgroundResource(R.drawable.topic_detail_default_new);
		}
		tv_descriptiob
				.setText(TextUtils.isEmpty(userSign) ? SystemUtil.getString(R.string.no_description) : userSign);
	}

	private void showLoginType(int drawableId) {
		nav_up = AppApplication.getApp().getResources()
				.getDrawable(drawableId);
		// setCompoundDrawables draws with the drawable's own bounds, so without setBounds the icon
		// would have zero size.
		nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
				nav_up.getMinimumHeight());
		tv_nameTextView.setCompoundDrawables(null, null, nav_up, null);
	}

	public void setInfo(int following, int followers, int subscription) {
		SpannableStringBuilder followingbuilder = new SpannableStringBuilder();
		followingbuilder.append(following + "\n" + SystemUtil.getString(R.string.person_home_page_following));
		ContentSpan floowingcontentSpan = new ContentSpan(
				Color.parseColor("#ffffff"));
		// The white span covers only the number's digits, e.g. following 125 spans characters 0 to
		// 3, before the newline and label.
		followingbuilder.setSpan(floowingcontentSpan, 0,
				(following + "").length(),
				512);
		SpannableStringBuilder followersbuilder = new SpannableStringBuilder();
		followersbuilder.append(followers + "\n"
				+ SystemUtil.getString(R.string.person_home_page_follower));
		ContentSpan followerscontentSpan = new ContentSpan(
				Color.parseColor("#ffffff"));
		followersbuilder.setSpan(followerscontentSpan, 0,
				(followers + "").length(),
				512);

		tv_followers.setText(followersbuilder);
		tv_following.setText(followingbuilder);

	}

	public void setAddStatu(boolean isAdd) {
		// The red dot is always cleared here; false shows follow styling and true shows following
		// styling.
		tv_edit_profile.setBigRedBot(false);
		if (!isAdd) {
			tv_edit_profile.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.follow_topic, 0, 0, 0);
			tv_edit_profile.setText(SystemUtil.getString(R.string.follow_));
			tv_edit_profile.setTextColor(Color.parseColor("#73B841"));
			tv_edit_profile
					.setBackgroundResource(R.drawable.topic_followed_shape);
		} else {
			tv_edit_profile.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.topic_following, 0, 0, 0);
			tv_edit_profile.setText(SystemUtil.getString(R.string.Following));
			tv_edit_profile.setTextColor(Color.parseColor("#ffffff"));
			tv_edit_profile
					.setBackgroundResource(R.drawable.topic_follow_shape);
		}
	}

	@Override
	public void onClick(View v) {
		// These are two separate checks on the view id, and at most one can match a given view.
		if (v.getId() == R.id.info_add_view_layout_tv_editUserProfile) {
			if (infoAddViewListener != null) {
				infoAddViewListener.onAddStatuClick();
			}
		}
		if(v.getId() ==R.id.info_add_view_layout_img_user_photo)
		{

			if(!TextUtils.isEmpty(UserPic)){
				
				ArrayList<String> list = new ArrayList<String>();
				list.add(UserPic);
				ImageShowActivity.showImageWithClarity(BaseActivity.getActivity(), v, list, 0, true);
			}		
		}
	}

	public void setOnCLickListner(View.OnClickListener onClickListener) {
		// A null listener is ignored; otherwise it replaces this object on tv_edit_profile, so
		// onAddStatuClick is no longer reached through onClick.
		if (onClickListener != null) {
			tv_followers.setOnClickListener(onClickListener);
			tv_following.setOnClickListener(onClickListener);
			tv_edit_profile.setOnClickListener(onClickListener);
		}
	}

}
