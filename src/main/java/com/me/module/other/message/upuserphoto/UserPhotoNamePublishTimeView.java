/*
 * Header for a posted item: it inflates one layout holding avatar, name, title, publish time,
 * content text and a more button, then offers setters that fill those views and attach click
 * listeners. Content can be plain text or a single face tag, which is shown as an emoticon
 * drawable. A long press on non-empty content opens a one-item dialog whose selection copies the
 * text and posts a toast. Several views store a user id or position under the tag_key_view_type
 * key.
 */
package com.me.module.other.message.upuserphoto;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.common.util.ToastUtils;
import clipboard.ClipboardUtil;
import com.me.common.view.textview.AutoExpandArialTextView;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.message.mvp.MsgDetailActivity;
import com.me.module.other.user.userlevel.views.UserLevelHeaderView;

import db.DensityUtils;

import app.util.DateUtils;


import app.ratedialog.ChoiceDialog;

import emoticon.FaceResolver;

public class UserPhotoNamePublishTimeView extends LinearLayout {
    /**
     * Used for inflation, density conversion, the dialog and the clipboard.
     */
    private Context context;

    private TextView nameView;
    private TextView publishTimeView;
    private AutoExpandArialTextView contentView;
    private UserLevelHeaderView avatarView;
    private ImageView moreButton;
    private TextView titleView;

    public UserPhotoNamePublishTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public UserPhotoNamePublishTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public UserPhotoNamePublishTimeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with a null root and then added as this layout's only child, so this
        // LinearLayout wraps the layout's own root.
        View view = View.inflate(context, R.layout.user_photo_name_publishtime_content_view_layout, null);
        nameView = view.findViewById(R.id.user_photo_name_publishtime_content_view_layout_tv_user_name);
        publishTimeView = view.findViewById(R.id.user_photo_name_publishtime_content_view_layout_tv_publidhtime);
        contentView = view.findViewById(R.id.user_photo_name_publishtime_content_view_layout_tv_content);
        avatarView = view.findViewById(R.id.user_photo_name_publishtime_content_view_layout_img_user_photo);
        moreButton = view.findViewById(R.id.user_photo_name_publishtime_content_view_layout_imgbt_more);
        titleView = view.findViewById(R.id.userTitle_tv);
        addView(view);
        contentView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String content = contentView.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    showCopyMenu(content);
                }
                // Returning true consumes the long press even for empty content, so no click
                // follows it.
                return true;
            }
        });
    }


    public void setOnContentClick(final Activity activity, final PersonHomeItemBean item) {
        // Replaces any listener set through setContentClickListener, and the reverse, since both
        // target contentView.
        contentView.setOnClickListener((view) -> openMsgDetail(activity, item, view));
    }
    private static void openMsgDetail(Activity activity, PersonHomeItemBean item, View v) {
        // The trailing 0, 0 are fixed values; the clicked view is not used.
        MsgDetailActivity.newInstance(activity,item,0,0);
    }

    public void setUserNameClickListener(OnClickListener listener) {
        nameView.setOnClickListener(listener);
    }

    public void setPhotoClickListener(OnClickListener listener) {
        avatarView.setOnClickListener(listener);
    }

    public void setContentClickListener(OnClickListener listener) {
        contentView.setOnClickListener(listener);
    }

    public void setContent(String innerContent) {
        setContent(innerContent, false);
    }

    /**
     * innerContent must be non-null; calling startsWith on null throws.
     */
    public void setContent(String innerContent, boolean verifyText) {

        // "[face=name]" is shown as an emoticon drawable instead of text
        if (innerContent.startsWith("[face=") && innerContent.endsWith("]")) {
            // Example: "[face=smile]" has length 12, so substring(6, 11) gives "smile" for the
            // lookup. A resolved id shows only the drawable with empty text; 0 falls back to
            // showing the raw tag as text.
            int res = FaceResolver.resolveFaceId(innerContent.substring(6, innerContent.length() - 1));
            if (res != 0) {
                contentView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
                contentView.setText("");
            } else {
                contentView.setTextAndTag(innerContent, verifyText);
                contentView.requestLayout();
                // Clearing drawables removes any emoticon left by an earlier call on this view.
                contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            contentView.setTextAndTag(innerContent, verifyText);
            contentView.requestLayout();
            contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void setContentWithString(String innerContent) {

        // Same face handling as setContent, but text goes through setString; its flag is false
        // only for the empty text beside an emoticon.
        if (innerContent.startsWith("[face=") && innerContent.endsWith("]")) {
            int res = FaceResolver.resolveFaceId(innerContent.substring(6, innerContent.length() - 1));
            if (res != 0) {
                contentView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
                contentView.setString("", false);
                contentView.requestLayout();
            } else {
                contentView.setString(innerContent, true);
                contentView.requestLayout();
                contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            contentView.setString(innerContent, true);
            contentView.requestLayout();
            contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }


    public void setName(String name) {
        nameView.setText(name);
    }

    public void setPublishTime(String publishTime) {
        // INVISIBLE keeps the space. A later non-empty value makes the view visible again.
        if (TextUtils.isEmpty(publishTime)) {
            publishTimeView.setVisibility(View.INVISIBLE);
        } else {
            publishTimeView.setVisibility(View.VISIBLE);
            // DateUtils renders the stored string as a relative time.
            publishTimeView.setText(DateUtils.formatRelativeDateTime("" + publishTime));
        }
    }

    public void setPhotoImage(String url, int id, int userLevel) {
        // The user id is stored on both avatar and name under the same key, so a listener on
        // either view can read it back with getTag.
        avatarView.setTag(R.string.tag_key_view_type, id);
        nameView.setTag(R.string.tag_key_view_type, id);
        // Drawn at 40dp by 40dp with the user level and a default header resource.
        avatarView.setUserLevelData(DensityUtils.dp2px(context, 40.0F), DensityUtils.dp2px(context, 40.0F), userLevel, url, R.mipmap.no_user_header_smallradius);
    }

    public void setMoreButtonOnclickListener(OnClickListener listener) {
        moreButton.setOnClickListener(listener);
    }

    public void layoutContent() {
        // Needs contentView to sit in a RelativeLayout; otherwise the cast throws
        // ClassCastException. The content is then aligned left with the name, 5dp below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, nameView.getId());
        layoutParams.topMargin = DensityUtils.dp2px(context, 5.0F);
        contentView.setLayoutParams(layoutParams);
    }

    public void hideTimeIcon() {
        publishTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public void showTimeIcon() {
        // Puts the top icon at the right end of the time text; hideTimeIcon clears all four
        // drawables.
        publishTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.top, 0);
    }

    public void setMoreButtonEnable(boolean enable) {
        if (enable) {
            moreButton.setVisibility(VISIBLE);
        } else {
            // GONE also frees the button's space, unlike the INVISIBLE used for an empty time.
            moreButton.setVisibility(GONE);
        }
    }

    public void setMorePosition(int position) {
        // Both views get the raw position, while setListLocation stores position + 1 on moreButton
        // under the same key, so the last call wins. Example: setMorePosition(3) tags 3; a later
        // setListLocation(3) changes the button's tag to 4.
        moreButton.setTag(R.string.tag_key_view_type, position);
        contentView.setTag(R.string.tag_key_view_type, position);
    }

    public void setListLocation(int position) {
        // moreButton is set in initView, so this lookup runs only when that findViewById found
        // nothing; it then searches this view's children.
        if (moreButton == null)
            moreButton = findViewById(R.id.user_photo_name_publishtime_content_view_layout_imgbt_more);
        if (moreButton != null) {
            moreButton.setTag(R.string.tag_key_view_type, position + 1);
        }
    }

    public void setTitle(String title) {
        // The " | " separator is added here, so callers pass the bare title.
        titleView.setText(" | " + title);
    }

    private void showCopyMenu(String text) {
        UserPhotoNamePublishTimeView v = UserPhotoNamePublishTimeView.this;
        ChoiceDialog choiceDialog = new ChoiceDialog(context, 0, new int[]{
                R.string.dialog_delete_message,
        }, (parent, view, position, id) -> v.onCopyMenuItemClick(text,parent,view,position,id));
        choiceDialog.show();
    }

    private void onCopyMenuItemClick(String text, AdapterView<?> parent, View view, int position, long id) {
        copyText(context,text);
    }

    public static void copyText(Context context, String text) {
        // ClipboardUtil.copy's boolean result picks the success or the failure toast.
        if (ClipboardUtil.copy(context, text)) {
            ToastUtils.postToast(R.string.comment_copied);
        } else {
            ToastUtils.postToast(R.string.toast_request_failed);
        }
    }
}
