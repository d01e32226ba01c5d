/*
 * Composite header row that inflates one layout showing an avatar with level badge, a name, a ' |
 * '-prefixed subtitle, a content line and a more button. The listener-taking setUserData routes
 * avatar taps and the more button to the caller. The shorter variants wire name and avatar taps to
 * the person home screen. Content normally passes through setTextOrStickers, which turns a whole
 * '[face=name]' string into a left-hand sticker drawable and leaves other text to the content
 * view.
 */
package com.me.module.other.message.baseui;

import com.daldavex.norvano.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.me.common.view.textview.AutoExpandArialTextView;
import com.me.common.view.textview.NorvanoTextView;
import com.me.module.main.profile.personal.activity.PersonHomeActivity;
import com.me.module.other.user.userlevel.views.UserLevelHeaderView;

import db.DensityUtils;

import emoticon.FaceResolver;

public class UserTitleView extends LinearLayout {

    private ImageView moreButton;
    private NorvanoTextView titleView, subtitleView;
    private AutoExpandArialTextView contentView;
    private UserLevelHeaderView userLevelView;
    private Context context;

    public UserTitleView(Context context) {
        super(context);
        init(context);
    }

    public UserTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor funnels here. The inflated layout is added to this LinearLayout, and its
     * views are cached for the binders.
     */
    private void init(Context context) {
        this.context = context;
        View convertView = View.inflate(context, R.layout.view_usertitle, null);
        addView(convertView);
        userLevelView = convertView.findViewById(R.id.userLevelView);
        moreButton = convertView.findViewById(R.id.moreButton);
        titleView = convertView.findViewById(R.id.titleView);
        subtitleView = (NorvanoTextView) convertView.findViewById(R.id.subtitleView);
        contentView = convertView.findViewById(R.id.contentView);
    }

    /**
     * A null listener is ignored, so whatever click listener the content view already has stays.
     */
    public void setContextClickListener(View.OnClickListener clickListener) {
        if (clickListener == null) {
            return;
        }
        contentView.setOnClickListener(clickListener);
    }

    /**
     * 设置更多按钮的点击事件.
     * 
     * @param l
     *            listener
     */
    public void setMoreClickListener(View.OnClickListener l) {
        // Null leaves the button's visibility untouched. Only a real listener makes it visible.
        if (l == null) {
            return;
        }
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(l);
    }

    /**
     * 设置用户信息.
     * 
     * @param avatarUrl
     *            user avatar url
     * @param userID
     *            user id
     * @param userLevel
     *            user level
     * @param userName
     *            user name
     * @param subTitle
     *            subtitle
     * @param content
     *            content
     * @param moreClickListener
     *            click listener
     * @param avatarClickListener
     *            click listener
     */
    public void setUserData(String avatarUrl, int userID, int userLevel,
                            String userName, String subTitle, String userHonor, boolean flag, String content, View.OnClickListener moreClickListener,
                            View.OnClickListener avatarClickListener) {
        // The avatar tap goes to the caller's listener here, and the name's listener is not set,
        // unlike in bindUserLevelData.
        bindUserData(avatarUrl, userID, userLevel, userName, subTitle,
                userHonor, avatarClickListener);
        setTextOrStickers(content);
        if (moreClickListener == null) {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift between items with and without the action.
            moreButton.setVisibility(View.INVISIBLE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
            setMoreClickListener(moreClickListener);
        }
    }

    public void setUserData(String avatarUrl, int userID, int userLevel, String userName, String subTitle, String userHonor,
            String content) {
        // Leaves the more button as it was. Name and avatar taps open the person home screen.
        bindUserLevelData(avatarUrl, userID, userLevel, userName, subTitle, userHonor);
        setTextOrStickers(content);
    }

    public void setUserDataText(String avatarUrl, int userID, int userLevel,
            String userName, String subTitle, String userHonor,
            String content) {
    	bindUserLevelData(avatarUrl, userID, userLevel, userName, subTitle, userHonor);
        // Skips sticker parsing, so a '[face=...]' string shows as literal text, and a sticker
        // drawable set by an earlier bind is not cleared here.
        contentView.setString(content, true);
    }

    private void bindUserData(final String avatarUrl, final int userID, int userLevel,
                              String userName, String subTitle, String userHonor, View.OnClickListener clickListener) {
        // The avatar is 40dp in both directions, converted to pixels for the current screen.
        int w = DensityUtils.dpToPx(context, 40.0F);
        int h = DensityUtils.dpToPx(context, 40.0F);
        // 默认图
        userLevelView.setUserLevelData(w,h, userLevel, avatarUrl, R.mipmap.no_user_header_smallradius);
        titleView.setText(userName);
        // The subtitle always carries a ' | ' prefix. A null subTitle shows as ' | null' by string
        // concatenation.
        subtitleView.setText(" | " + subTitle);
        userLevelView.setOnClickListener(clickListener);
    }

    private void bindUserLevelData(final String avatarUrl, final int userID, int userLevel,
            String userName, String subTitle, String userHonor) {
    	int w = DensityUtils.dpToPx(context, 40.0F);
        int h = DensityUtils.dpToPx(context, 40.0F);
        // 默认图
        userLevelView.setUserLevelData(w,h, userLevel, avatarUrl, R.mipmap.no_user_header_smallradius);
    	titleView.setText(userName);
    	subtitleView.setText(" | " + subTitle);
    	// Name taps pass false and avatar taps pass true to openPersonHome, so both open the same
    	// screen with a different flag.
    	titleView.setOnClickListener(v -> onNameClick(userID, v));
        userLevelView.setOnClickListener(v -> onAvatarClick(userID, v));
    }

    private void onAvatarClick(int userID, View v) {
        openPersonHome(userID, true);
    }

    private void onNameClick(int userID, View v) {
        openPersonHome(userID, false);
    }

    private void openPersonHome(int userID, boolean isOpenPersonHome) {
        PersonHomeActivity.newInstance(context, userID,isOpenPersonHome);
    }

    private void setTextOrStickers(String content) {
        // Only a string that is wholly one face tag counts. For example, '[face=smile]' gives
        // faceName 'smile' by cutting the 6-character '[face=' prefix and the closing ']'. content
        // must not be null, because startsWith is called on it.
        if (content.startsWith("[face=") && content.endsWith("]")) {
            String faceName = content.substring(6, content.length() - 1);
            int stickerID = FaceResolver.resolveFaceId(faceName);
            // A zero id means the name did not resolve, so the tag falls back to plain text below.
            if (stickerID != 0) {
                contentView.setText("");
                // The text is emptied so only the sticker shows, drawn at its intrinsic size on
                // the left.
                contentView.setCompoundDrawablesWithIntrinsicBounds(stickerID, 0, 0, 0);
            } else {
                contentView.setString(content, true);
                // Clearing the drawables matters when this view was earlier bound to a sticker.
                contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            contentView.setString(content, true);
            contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
