/*
 * Inflates one layout in every constructor through initView and keeps references to its avatar,
 * name, publish time, content and more-button views, which setters then fill for each list row.
 * Content is either a "[face=...]" token, shown as an emotion icon drawn to the left of empty
 * text, or ordinary text handed to the AutoExpandArialTextView. Long-pressing non-empty content
 * opens a one-button dialog whose copy action puts the text on the clipboard. Several setters
 * store a position or user id under the R.string.View_tag_key tag, so that shared click listeners
 * can read it back from the clicked view.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.NorvanoEmotionGrideViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** 显示用户头像，用户名，发布时间，的自定义view */
public class UserPhotoNamePublidhTimeView extends LinearLayout {

	private ImageView imgUserPhoto;// 用户头像
	private TextView tvUserName;// 用户名
	private TextView tvPublishTime;// 发布时间
	/** 用于常规文章内容的显示 */
	private AutoExpandArialTextView tvContent;
	private ImageView imgBtMore;// 编辑更多按钮
	/**
	 * Display options for the avatar, created once in initView and reused by every setPhotoImage
	 * call.
	 */
	private DisplayImageOptions options;
	private TextView hotTextView;

	/**
	 * Built from the application context on the first call and returned again afterwards; this
	 * method never adds it to the layout.
	 */
	public TextView getHotTextViewTag() {
		if (hotTextView == null) {
			hotTextView = new ArialTextView(AppApplication.getApp());
			hotTextView.setText("Top");
		}
		return hotTextView;
	}

	/**
	 * The four-argument LinearLayout constructor exists only from API 21, so this overload is
	 * marked for that level.
	 */
	@TargetApi(21)
	public UserPhotoNamePublidhTimeView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}

	public UserPhotoNamePublidhTimeView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	public UserPhotoNamePublidhTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public UserPhotoNamePublidhTimeView(Context context) {
		super(context);
		initView();
	}

	/**
	 * Every setter below dereferences these fields, so they rely on this lookup finding each id in
	 * the inflated layout. The layout is inflated with a null parent and then added as this view's
	 * only child, which also lets findViewById on this view reach its views later.
	 */
	private void initView() {

		View view = View.inflate(getContext(),
				R.layout.user_photo_name_publishtime_content_view_layout_old, null);
		tvUserName = (TextView) view
				.findViewById(R.id.user_photo_name_publishtime_content_view_layout_tv_user_name);
		tvPublishTime = (TextView) view
				.findViewById(R.id.user_photo_name_publishtime_content_view_layout_tv_publidhtime);
		tvContent = (AutoExpandArialTextView) view
				.findViewById(R.id.user_photo_name_publishtime_content_view_layout_tv_content);

		imgUserPhoto = (ImageView) view
				.findViewById(R.id.user_photo_name_publishtime_content_view_layout_img_user_photo);
		imgBtMore = (ImageView) view
				.findViewById(R.id.user_photo_name_publishtime_content_view_layout_imgbt_more);
		addView(view);
		options = ImageLoaderOptions.TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC();

		// Returns true even for empty text, so the long press is consumed and no normal click on
		// the content follows it.
		tvContent.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				String text = tvContent.getText().toString();
				if (TextUtils.isEmpty(text)) {
					return true;
				}
				showDeleteTopicCardAndCopyContentPopupWindow(text);
				return true;
			}
		});
	}

	/**
	 * 复制内容弹窗
	 * 
	 * @param text
	 */
	private void showDeleteTopicCardAndCopyContentPopupWindow(final String text) {

		// The dialog attaches to whatever BaseActivity.getActivity() returns and offers one
		// string. The handler reads an Integer tag from the pressed view: -1 returns early, 0
		// copies the captured text, and any other value does nothing.
		NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(
				BaseActivity.getActivity(), null, new int[] { R.string.favorite_btn_copy },
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						int id = (Integer) v.getTag();
						if (id == -1) {
							return;
						}

						switch (id) {
						case 0:
							CopyTopicContentToClipBoard(text);
							break;

						default:
							break;
						}
					}
				});
		NorvanoCommomDialog dialog = customBuilder.create();
		dialog.show();
	}

	/**
	 * 复制该楼内容
	 */
	public static void CopyTopicContentToClipBoard(String str) {

		// Uses the application context, so it can be called as a static helper without a view. Any
		// exception thrown while reaching the clipboard shows the failure toast in place of the
		// success toast.
		try {
			ClipboardManager cmb = (ClipboardManager) AppApplication.getApp()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(str);
			CustomToast.showToast(R.string.it_has_been_copied_to_the_clipboard_);
		} catch (Exception e) {
			e.printStackTrace();
			CustomToast
					.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
		}
	}

	public void setName(String name) {
		tvUserName.setText(name);
	}

	public void setPublishTime(String time) {
		// Null or empty hides the time with INVISIBLE rather than GONE, so the view keeps its
		// space and the neighbouring views do not move.
		if (TextUtils.isEmpty(time)) {
			tvPublishTime.setVisibility(View.INVISIBLE);
		} else {
			tvPublishTime.setVisibility(View.VISIBLE);
			tvPublishTime.setText(DateTimeHelper.get_feedTime_String(""+time));
		}
	}

	public void setContent(String containt) {
		setContent(containt, false);
	}

	public void setContent(String containt, boolean linkAble) {
		// A token such as "[face=smile]" loses its 6-character prefix and its closing bracket,
		// leaving substring(6, 11) = "smile" to look up. A nonzero resource is shown as the left
		// drawable. A zero result falls back to showing the whole token as text.
		if (containt.startsWith("[face=") && containt.endsWith("]")) {
			int sublength = "[face=".length();
			String descrition = containt.substring(sublength,
					containt.length() - 1);
			int resourceid = NorvanoEmotionGrideViewAdapter
					.getEmotionResourceByDescrition(descrition);
			if (resourceid != 0) {
				tvContent.setCompoundDrawablesWithIntrinsicBounds(resourceid,0, 0, 0);
				tvContent.setText("");
			} else {
				tvContent.putText(containt, linkAble);
				tvContent.requestLayout();
				// Clears any left icon, so a recycled row that last showed an emotion does not
				// keep it next to plain text.
				tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		} else {
			tvContent.putText(containt, linkAble);
			tvContent.requestLayout();
			tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}
	
	public void setContentWithString(String containt) {
		// Parses content exactly like setContent, but fills the view through setString. It passes
		// false with the empty string on the icon path and true with the text otherwise, and it
		// requests a layout on both paths.
		if (containt.startsWith("[face=") && containt.endsWith("]")) {
			int sublength = "[face=".length();
			String descrition = containt.substring(sublength,
					containt.length() - 1);
			int resourceid = NorvanoEmotionGrideViewAdapter
					.getEmotionResourceByDescrition(descrition);
			if (resourceid != 0) {
				tvContent.setCompoundDrawablesWithIntrinsicBounds(resourceid,0, 0, 0);
				tvContent.setString("",false);
				tvContent.requestLayout();
			} else {
				tvContent.setString(containt,true);
				tvContent.requestLayout();
				tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		} else {
			tvContent.setString(containt,true);
			tvContent.requestLayout();
			tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

	/** 设置更多按钮的位置 */
	public void setListLocation(int location) {
		// 设置控件的记录位置(数据加载到list的位置)
		if (imgBtMore == null) {
			// Looks the button up again under this view if the field is null; the tag is written
			// only if the button is found.
			imgBtMore = findViewById(R.id.user_photo_name_publishtime_content_view_layout_imgbt_more);
		}
		if (imgBtMore != null) {
			// Stores the list index plus one, so row 0 is tagged 1. setMorePosition writes the
			// same key without the offset, so the last of the two calls decides the stored value.
			imgBtMore.setTag(R.string.View_tag_key, location + 1);
		}
	}

	public void setPhotoImage(String photoUrl, int userId) {
		// Avatar and name carry the same user id, so one click listener can serve both views.
		imgUserPhoto.setTag(R.string.View_tag_key, userId);
		tvUserName.setTag(R.string.View_tag_key, userId);
		MyLog("userId=" + userId);
		TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(
				photoUrl, imgUserPhoto, options);
	}

	public void setMoreButtonEnable(boolean enable) {
		if (enable) {
			imgBtMore.setVisibility(View.VISIBLE);
		} else {
			// GONE also frees the button's space in the layout.
			imgBtMore.setVisibility(View.GONE);
		}
	}

	public void setMoreButtonOnclickListner(OnClickListener listener) {
		imgBtMore.setOnClickListener(listener);
	}

	public void setPhotoClickListener(OnClickListener listner) {
		imgUserPhoto.setOnClickListener(listner);
	}

	public void MyLog(String msg) {
		Tools.Info(UserPhotoNamePublidhTimeView.class.getSimpleName(), msg);
	}

	public void setUserNameClickListner(OnClickListener listner) {
		tvUserName.setOnClickListener(listner);
	}

	public void setConetentClickListener(OnClickListener listner) {
		tvContent.setOnClickListener(listner);
	}

	public void setMorePosition(int position) {
		// The same position goes on the button and on the content, so listeners on either view
		// read the same row index.
		imgBtMore.setTag(R.string.View_tag_key, position);
		tvContent.setTag(R.string.View_tag_key, position);
	}

	public void showTopImg() {
		// Puts the top marker as the right drawable of the publish time; hideTopImg clears all
		// four drawables.
		tvPublishTime.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.top, 0);
	}

	public void hideTopImg() {
		tvPublishTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}

	public void setNamePublishTimeAliganUserPic() {
		// The casts require the name, time and avatar views to be direct children of a
		// RelativeLayout in the inflated layout; otherwise a ClassCastException is thrown. The
		// name moves 18dp down, and the time drops its top margin and aligns its bottom with the
		// avatar's bottom.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvUserName
				.getLayoutParams();

		layoutParams.topMargin = DataTools.dip2px(18);
		tvUserName.setLayoutParams(layoutParams);

		RelativeLayout.LayoutParams publishTimeLayoutParams = (RelativeLayout.LayoutParams) tvPublishTime
				.getLayoutParams();
		publishTimeLayoutParams.topMargin = 0;
		publishTimeLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, imgUserPhoto.getId());
		tvPublishTime.setLayoutParams(publishTimeLayoutParams);
	}
	
	/** 让content占满宽度并给文字加左边距 */
	public void setContentFullWidth(){
	    if (tvContent != null) {
		RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
		contentParams.addRule(RelativeLayout.ALIGN_LEFT);
		// 15dp is converted to pixels with DataTools.dip2px before it is set as the content's left
		// margin.
		contentParams.leftMargin = DataTools.dip2px(15);
		tvContent.setLayoutParams(contentParams);
		RelativeLayout.LayoutParams userPhotoParams = (RelativeLayout.LayoutParams) imgUserPhoto.getLayoutParams();
		userPhotoParams.leftMargin = DataTools.dip2px(10);
	    }
	}
	
	/**
	 * Takes a resolved color int, not a color resource id.
	 */
	public void setNameTextColor(int colorInt){
		tvUserName.setTextColor(colorInt);
	}
}
