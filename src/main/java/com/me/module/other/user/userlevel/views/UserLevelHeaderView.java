/*
 * Shows a user avatar inside a sized frame, with a level badge. Each constructor inflates
 * userlevel_header_view and adds it as a child. setUserLevelData sizes the frame and the avatar
 * and loads the image. setUserLevelDataNew does the same, then sizes the level badge by context
 * type and sets its icon.
 */
package com.me.module.other.user.userlevel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.daldavex.norvano.R;
import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.common.view.AvatarImageView;

import db.DensityUtils;

/**
 * 用户头像
 */
public class UserLevelHeaderView extends RelativeLayout {

    private RelativeLayout levelContainer;
    private ImageView levelIconView;
    private AvatarImageView avatarView;

    //java代码调用
    public UserLevelHeaderView(Context context) {
        super(context);
        initView(context);
    }

    //xml代码调用
    public UserLevelHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    //xml代码调用
    public UserLevelHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with a null root and then calling addView nests the layout's root inside this
     * RelativeLayout. The three view fields are assigned only here, so the setters work only after
     * a constructor has run.
     */
    public void initView(Context context) {
        View view = View.inflate(context, R.layout.userlevel_header_view, null);
        levelContainer = view.findViewById(R.id.level_container);
        avatarView = view.findViewById(R.id.avatar_aiv);
        levelIconView = view.findViewById(R.id.avatar_level_iv);
        addView(view);
    }

    public void setUserLevelData(int w, int h, int level, String url, int errorResID) {

        //设置头像框的宽高
        RelativeLayout.LayoutParams levelContainerLayoutParams = (LayoutParams) levelContainer.getLayoutParams();
        // The casts assume that level_container and avatar_aiv have RelativeLayout parents in the
        // inflated layout; any other parent throws ClassCastException. The frame and the avatar
        // both get the same w by h size.
        levelContainerLayoutParams.width = w;
        levelContainerLayoutParams.height = h;
        levelContainer.setLayoutParams(levelContainerLayoutParams);
        levelContainer.requestLayout();


        //设置头像的宽高
        RelativeLayout.LayoutParams avatarLayoutParams = (LayoutParams) avatarView.getLayoutParams();
        avatarLayoutParams.width = w;
        avatarLayoutParams.height = h;
        // Right and bottom margins of 3, converted through dp2px, offset the avatar inside a frame
        // of the same w by h size.
        avatarLayoutParams.rightMargin = DensityUtils.dp2px(getContext(), 3);
        avatarLayoutParams.bottomMargin = DensityUtils.dp2px(getContext(), 3);
        avatarView.setLayoutParams(avatarLayoutParams);

        // The URL is stored on the avatar view and also loaded through ImageLoader, with
        // errorResID passed as the placeholder resource.
        avatarView.setUrl(url);
        ImageLoader.getInstance().loadWithPlaceholder(avatarView, url, errorResID);
    }

    public void setUserLevelDataNew(int w, int h, int level, String url, int errorResID, String type) {
        setUserLevelData(w, h, level, url, errorResID);
        ViewGroup.LayoutParams layoutParams = levelIconView.getLayoutParams();
        // A switch on a String throws NullPointerException when type is null. Both "comment" and
        // any unlisted type give a 20 by 20 badge through dp2px; only "recomment" gives 16 by 16.
        switch (type) {
            case "comment": //评论
                //设置头像等级标识的宽高
                layoutParams.width = DensityUtils.dp2px(getContext(), 20);
                layoutParams.height = DensityUtils.dp2px(getContext(), 20);
                break;
            case "recomment": //回复
                //设置头像等级标识的宽高
                layoutParams.width = DensityUtils.dp2px(getContext(), 16);
                layoutParams.height = DensityUtils.dp2px(getContext(), 16);
                break;
            default:
                //设置头像等级标识的宽高
                layoutParams.width = DensityUtils.dp2px(getContext(), 20);
                layoutParams.height = DensityUtils.dp2px(getContext(), 20);
                break;
        }
        // Level 0 is shown with the icon for level 1. Any other value, negative included, is
        // passed to DateUtils.getLevelIconRes as given.
        if (level == 0) {
            levelIconView.setImageResource(DateUtils.getLevelIconRes(1));
        } else {
            levelIconView.setImageResource(DateUtils.getLevelIconRes(level));
        }
        levelIconView.setVisibility(View.VISIBLE);
    }

}
