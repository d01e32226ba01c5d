/*
 * Binds one person-home feed item into a row that shows the author header, an optional picture
 * grid, and either a topic/feeds label button or, for items of type 2048, a background image with
 * a title and view/comment counts. setData stores the item in a field that the click handlers
 * later read, so it must run before they fire; setDataAndInitPhoto wires the label and grid
 * listeners. Clicks open topic detail, the full-screen image viewer, or the comment path, which
 * sends anonymous users to login and others to a bottom comment dialog. Publishing posts the text
 * through TopicDetailManager, and the success callback dismisses the dialog and parses the server
 * reply. The more button asks the same manager to delete the item by its Id.
 */
package com.me.topnews.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.me.topnews.ActivityDetailActivity;
import com.me.topnews.FeedsActivity;
import com.me.topnews.ImageShowActivity;
import com.me.topnews.PersonHomePager;
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.adapter.TopicDetailGridViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UserBean;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.topnews.bean.topic.TopicDetailResultCommenBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.BaseTools;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.UserData;
import com.me.topnews.view.CommonUpShareView;
import com.me.topnews.view.ListviewGridView;

import java.util.ArrayList;

/**
 * Acts as the picture grid's item listener and as the DialogPlus click listener for the comment
 * dialog, so one object routes both kinds of taps.
 */
public class PersonHomeTopicViewHolder extends
		PersonHomeBaseViewHolder implements AdapterView.OnItemClickListener,OnClickListener
		{
	private static String TAG= "PersonHomeTopicViewHolder";
	private int width = 0;
	public ListviewGridView gridView;
	TopicDetailGridViewAdapter adapter = null;
	private int TopicId = 0;
	public TextView btTopicName;// 专题的按钮
	/**
	 * Item from the last setData call; it stays null until then, and every item-based handler
	 * below depends on it.
	 */
	private PersonHomeItemBean item = null;

	public LinearLayout ngobroal_container;
	public ImageView img_background;
	public TextView tv_title;
	public TextView tv_source;
	/**
	 * Built on the first commentClick and reused for later comments; the publish callback
	 * dismisses it on success.
	 */
	private DialogPlus commendDialog;
	

	public PersonHomeTopicViewHolder(Activity activity) {
		super(activity);
	}

	/**
	 * Runs the base binding first, then attaches the label listener and makes this holder the
	 * grid's item listener.
	 */
	public void setDataAndInitPhoto(PersonHomeItemBean item) {
		super.setDataAndInitPhoto(item);
		btTopicName.setOnClickListener(topicNameCLick);
		gridView.setOnItemClickListener(this);
	}

	public View.OnClickListener topicNameCLick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A second tap that SystemUtil reports as too close to the previous one is ignored.
			if(SystemUtil.isClickDoubleShort()){
				return;
			}
			// Feeds items behave according to the foreground activity: on the feeds screen they
			// open the item's detail, and on a person home page they open the feeds screen. Under
			// any other activity nothing happens.
			if (item.Type == Constants.TYPEFRIENDSCIRCLE) {
				Activity activity =  BaseActivity.getActivity();
				if(activity instanceof FeedsActivity){
					ActivityDetailActivity.newInstance(activity, item);
				}else if (activity instanceof PersonHomePager) {
					FeedsActivity.newsInstance(activity);
				}
			} else {
				
				// Any other type opens topic detail for the item's TopicTypeDetailId.
				TopicDetailActivity.newIntsance(activity,
						item.TopicTypeDetailId);
			}
		}
	};

	/**
	 * Rebinds a recycled row. It keeps the item for later clicks, switches between the label
	 * layout and the type-2048 layout, fills the author header, and sizes the picture grid by
	 * picture count.
	 */
	@Override
	public void setData(PersonHomeItemBean itemBean, int position) {
		super.setData(itemBean, position);
		
		item = itemBean;
		itemToolBar.setDateDetail(itemBean, activity,false);
		ArrayList<String> pictrue = item.getPictrue();
		// Both branches re-anchor the toolbar below whichever element stays visible. addRule on
		// the same layout params replaces the earlier BELOW anchor, so a recycled row does not
		// keep the old one.
		if(item.Type!=2048){
			btTopicName.setVisibility(View.VISIBLE);
			img_background.setVisibility(View.GONE);
			ngobroal_container.setVisibility(View.GONE);
			((RelativeLayout.LayoutParams) itemToolBar.getLayoutParams()).addRule(RelativeLayout.BELOW,btTopicName.getId());
			if (item.Type == Constants.TYPEFRIENDSCIRCLE) {
				btTopicName.setText(R.string.feeds);
			} else {
				btTopicName.setText(SystemUtil.getString(R.string.name_topic)
						+ ":" + item.TopicTypeDetailTitle);
			}
		}else{
			btTopicName.setVisibility(View.GONE);
			ngobroal_container.setVisibility(View.VISIBLE);
			// The background image is a third of the screen wide at 16:9. For example, a 1080 px
			// screen gives 360 × 202 px, because 360*9/16 = 202.5 is truncated.
			img_background.setVisibility(View.VISIBLE);
			((RelativeLayout.LayoutParams) itemToolBar.getLayoutParams()).addRule(RelativeLayout.BELOW,img_background.getId());
			((RelativeLayout.LayoutParams) img_background.getLayoutParams()).width =(int) (SystemUtil.getScreenWidth()/3.0);
			((RelativeLayout.LayoutParams) img_background.getLayoutParams()).height =(int) (SystemUtil.getScreenWidth()/3.0*9/16.0);
			img_background.setOnClickListener(this);
			// The image is requested at a third of the screen width, matching the view width set
			// above.
			TopNewsImageLoader.getInstance(AppApplication.getApp())
					.displayImage((SystemUtil.getSitSizeImagePath(itemBean.getNgobrolBgPic(), SystemUtil.getScreenWidth()/3,0)), img_background, ImageLoaderOptions.NORMAL_OPTION);
			tv_title.setText(TextUtils.isEmpty(itemBean.TopicTypeDetailTitle)?"":itemBean.TopicTypeDetailTitle);
			// Each count is left out when it is zero. For example, 12 views and 0 comments gives
			// "12views   ", and two zero counts give empty text.
			tv_source.setText((itemBean.getNgobrolBrowseCount()==0?"":itemBean.getNgobrolBrowseCount()+"views   ")
					+(itemBean.getNgobrolCommentCount()==0?"":itemBean.getNgobrolCommentCount()+"comments"));
			ngobroal_container.setOnClickListener(this);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ngobroal_container
					.getLayoutParams();
			// The container goes below the grid when there are pictures and below the text content
			// otherwise, matching the grid visibility set further down.
			if (pictrue == null
					|| pictrue.size() == 0) {
				layoutParams.addRule(RelativeLayout.BELOW,
						R.id.person_home_pager_list_item_topic_photo_name_content);
			} else {
				layoutParams
						.addRule(
								RelativeLayout.BELOW,

								R.id.person_home_pager_list_item_topic_gridview);
			}
			ngobroal_container.setLayoutParams(layoutParams);
		}
		this.TopicId = item.Id;
		namePublidhTimeView.setListLocation(position);
		if (item.Type == Constants.TYPECARD) {
			namePublidhTimeView.setContentWithString(item.Contents);
		} else {
			namePublidhTimeView.setContentWithString(item.Contents);
		}
		namePublidhTimeView.setPublishTime(itemBean.PublishTime);
		namePublidhTimeView.setName("" + itemBean.UserName);
		namePublidhTimeView.setPhotoImage("" + itemBean.UserPic, itemBean.UserId);
		// With no pictures, whether null or empty, the grid is hidden. One picture gets a single
		// column sized from that picture, and four pictures get two columns two cells plus 5 dp
		// wide. Any other count uses three columns at full width.
		if (pictrue != null && pictrue.size() > 0) {
			// Cell width is a third of the screen after 30 dp of margins. For example, 1080 px at
			// density 3 gives (1080 - 90) / 3 = 330 px.
			int width = (SystemUtil.getScreenWidth() - DataTools.dip2px(30.0F)) / 3;
			if (pictrue.size() == 1) {
				gridView.setNumColumns(1);
				TopicDetailGridViewAdapter.setTopicOnePicSize(gridView, pictrue.get(0), width);
			} else if (pictrue.size() == 4) {
				gridView.setNumColumns(2);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gridView
						.getLayoutParams();
				layoutParams.width = width * 2 + DataTools.dip2px(5.0F);
				gridView.setLayoutParams(layoutParams);
			} else {
				gridView.setNumColumns(3);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gridView
						.getLayoutParams();
				layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				gridView.setLayoutParams(layoutParams);
			}
			gridView.setVisibility(View.VISIBLE);
			if (width == 0) {
				width = SystemUtil.getWindowsWidth(activity)
						- DataTools.dip2px(activity, 30.0F);
			}
			// The adapter is created once per holder; after that it only gets the new list and a
			// refresh, so a recycled row reuses it.
			if (adapter == null) {

				adapter = new TopicDetailGridViewAdapter(activity,
						item.getPictrue());
				gridView.setAdapter(adapter);
			} else {
				adapter.setData(item.getPictrue());
				adapter.notifyDataSetChanged();
			}

		} else {
			gridView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The ngobroal image and container open that topic's detail. Any other view reaching here must
	 * carry an Integer action type under the View_tag_key tag, which selects the comment or share
	 * path.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(SystemUtil.isClickDoubleShort()){
			return;
		}
		if(v.getId()==R.id.person_home_pager_list_item_topic_ngobroal_img||
				v.getId()==R.id.person_home_pager_list_item_topic_ngobroal_container){
			TopicDetailActivity.newIntsanceForNgobroal(BaseActivity.getActivity(),
					item.TopicTypeDetailId);
		}else{
			int type = (Integer) v.getTag(R.string.View_tag_key);
				if(type == CommonUpShareView.CommontItem){
					// checkIfLogin is true for anonymous users, so they go to login with a
					// slide-up transition instead of seeing the comment box.
					if (checkIfLogin()) {
						Intent intent = new Intent(activity, LoginActivity.class);
						activity.startActivity(intent);
						activity.overridePendingTransition(
								R.anim.start_slide_in_form_buttom,
								R.anim.start_slide_out_form_buttom);
					} else {
						commentClick();
					}
				}else if(type == CommonUpShareView.shardedItem){
					//分享
				}
		}
	}
	
	/**
	 * The dialog is inflated and built only once, and et_content is kept from that view. Each call
	 * clears the text before showing the dialog, so an earlier draft is dropped.
	 */
	public void commentClick() {
		if (commendDialog == null) {
			View view = View.inflate(activity, R.layout.topic_detail_commend_layout, null);
			et_content = view.findViewById(R.id.topic_detail_commend_layout_edit);
			ViewHolder holder = new ViewHolder(view);
			commendDialog = DialogPlus.newDialog(activity)
					.setContentHolder(holder)
					.setGravity(android.view.Gravity.BOTTOM)
					.setOnClickListener(this)
					.setCancelable(true)
					.create();
		}
		et_content.setText("");
		commendDialog.show();
	}

	// 显示登录的dialog
	private void showLoginDialog() {
		BaseTools.showChooseIfLoginDialog(this, activity);
	}

	private boolean checkIfLogin() {
		// Returns the stored anonymous flag, so true means the user has not logged in.
		return UserData.GetInstance(activity).getIsAnonymous();

	}

	@Override
	public String getPopuWindowText() {
		// This label is for the popup action that MoreButtonCLick carries out as a deletion.
		return "Delete";// 删除的按钮
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens the full-screen viewer at the tapped position over the bound item's picture list.
		// Any exception is printed and logged instead of propagating out of the click.
		try {
			if(SystemUtil.isClickDoubleShort()){
				return;
			}
			ImageShowActivity.showImageWithClarity(activity, view,
					item.getPictrue() , position, true);
		} catch (Exception e) {
			e.printStackTrace();
			MyATLog(e.toString());
		}

	}

	@Override
	public void MoreButtonCLick(View v) {
		// Deletes by the item Id. The row is not removed here; the callback only reacts to
		// failure.
		TopicDetailManager.getInstance(AppApplication.getApp()).deleteCrad(
				item.Id, deteleTopicCardCallBack);

	}

	// 删除专题的回调。
			private MyHttpCallBack<String> deteleTopicCardCallBack = new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState httpState, String date) {
			// Only a failed request shows a toast; success changes nothing in this holder.
			if (httpState != HttpState.Success) {// 删除失败。
				CustomToast.showToast(AppApplication.getApp(),
						R.string.delete_failed);
			}

		}
	};

	private void MyATLog(String string) {
		Tools.Info("PersonHomeTopicViewHolder", string);
	}
	/**
	 * Assigned when the comment dialog is first built and read when publishing.
	 */
	private EditText et_content;
	/**
	 * A login-confirm button opens login and closes its dialog. The publish button sends the
	 * trimmed text. Other ids are ignored.
	 */
	@Override
	public void onClick(DialogPlus dialog, View view) {
		if(SystemUtil.isClickDoubleShort()){
			return;
		}
		switch (view.getId()) {
		case R.id.application_dialog_note_info_two_button_layout_bt_confirm:
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(
					R.anim.start_slide_in_form_buttom,
					R.anim.start_slide_out_form_buttom);
			dialog.dismiss();
			break;
		case R.id.topic_detail_commend_layout_comment_publish:
			String content =  et_content.getText().toString().trim();
			// Input that trims to empty only shows a warning, and the dialog stays open.
			if(TextUtils.isEmpty(content)){
				CustomToast.showToast(AppApplication.getApp(), R.string.warning_content_null);
				break;
			}
			commentToServer(0,content);
			break;
		}
	}
	
	/**
	 * Posts against the bound item's Id, and the reply arrives in publishTopicPostingCallback.
	 */
	private void commentToServer(int touserid, String content) {
		TopicDetailManager.getInstance(AppApplication.getApp()).publishTopicCommom(content, touserid,
				item.Id, publishTopicPostingCallback);
	}
	
	private MyHttpCallBack<String> publishTopicPostingCallback = new MyHttpCallBack<String>() {

	@Override
	public void CallBack(HttpState httpState, String date) {
			// On success the dialog closes and the reply string is handed to addCommentBean. On
			// failure the dialog stays open with its text, so the user can try again.
			if(httpState == HttpState.Success){
				Tools.debugger(TAG, "publish Success date : "+ date);
					CustomToast.showToast(AppApplication.getApp(), R.string.common_sccess);
					commendDialog.dismiss();
					addCommentBean(date);
				}else{
					Tools.debugger(TAG, "publishTopicPostingCallback failed");
					CustomToast.showToast(AppApplication.getApp(), R.string.common_failed);
				}
		}
	};
	/**
	 * The reply is expected as three fields separated by "::", with the first and last as integers;
	 * the middle text may itself contain colons. For example, "15::hi::3" gives 15, "hi" and 3.
	 * Fewer fields or a non-number throws.
	 */
	private void addCommentBean(String date){
		int first = date.indexOf("::");
		int last = date.lastIndexOf("::");
		String[] strings = {date.substring(0, first), date.substring(first + 2, last), date.substring(last + 2)};
		for (int i = 0; i < strings.length; i++) {
			Tools.debugger(TAG, "strings data : "+strings[i]);
		}
		// The bean is built from the three parsed fields, the current user's name and id, and the
		// item author's name. user.UserId has to be a numeric string for parseInt.
		UserBean user = UserData.GetInstance(activity).GetUserBaseInfo();
		 TopicDetailResultCommenBean commenBean = new
		 TopicDetailResultCommenBean(Integer.parseInt(strings[0]), strings[1],
		 user.UserName, item.UserName, Integer.parseInt(strings[2]),
		 Integer.parseInt(user.UserId),0);
	}
}
