/*
 * Builds the header shown above a personal home list: circular avatar, name with a sign-in
 * provider icon, signature, level panel with progress, and following and fans counts. Only the
 * constructor taking PersonHomeActivity inflates the layout and binds the child views, so the
 * setters need that constructor. The host fills the view through setUserInfo, setInfo, setAddStatu
 * and setPersonStatue. setPersonStatue with type 1 picks the name icon through refreshIcons and
 * lets both level panels open the level web page through this view's onClick; any other type
 * clears the icon and those listeners. Icon choices read a user snapshot taken from the session at
 * inflation time.
 */
package com.me.module.main.profile.personal;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.me.common.entity.UserBean;
import com.me.common.util.ImageLoader;
import com.me.common.util.SharedPrefs;
import com.me.common.util.UiUtils;
import com.me.topnews.view.KBImageView;
import com.me.common.view.textview.ClickableContentSpan;
import com.me.common.view.textview.TrendingRedBotGoText;
import com.me.module.main.profile.personal.activity.PersonHomeActivity;
import com.me.module.other.imageshow.ImageShowActivity;
import com.me.module.other.user.userlevel.webview.WebLeveLSayaActivity;

import analytics.AnalyticsTracker;

import db.DensityUtils;

import java.util.ArrayList;

import app.userprofile.UserSession;

import score.ScoreToast;

public class PersonHomeListHeadView extends LinearLayout implements View.OnClickListener{

    private View rootView;

    private KBImageView avatarImage;

    private ImageView badgeImage;

    private TextView nameText;

    private TextView signText;

    /**
     * Public so the host can reach it; the icon logic hides or shows it and updateBigRedDot and
     * setAddStatu change its red dot and style.
     */
    public TrendingRedBotGoText addStatusButton;

    private TextView followingText;

    private TextView fansText;

    private LinearLayout levelLayout;

    private TextView levelText;

    private TextView levelBadgeText;

    private ProgressBar levelProgressBar;

	public LinearLayout rightLayout;
	
	private TextView levelPercentText;

    /**
     * Session user captured once in initViews; refreshIcons and updateLoginTypeIcon dereference
     * it, so it must be non-null when they run.
     */
    private UserBean user;

    /**
     * Last avatar passed to setUserInfo; stays null until then, and onClick ignores avatar taps
     * while it is empty.
     */
    private String avatarUrl = null;

    private Context context;

    /**
     * Only stores the context; nothing is inflated here, so every child view field stays null.
     */
    public PersonHomeListHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PersonHomeListHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Records a screen view and an event, then opens the level description URL from resources in
     * the web activity.
     */
    private void openLevelPage() {
        AnalyticsTracker.getInstance().trackScreen("Level Saya");

        AnalyticsTracker.getInstance().trackEvent(
                "",
                "profpic",
                "Profile - Level"
        );

        final String levelDescURL = context.getString(R.string.level_score_url);
        WebLeveLSayaActivity.actionStart(context, levelDescURL);
    }


    /**
     * Inflating with this as the root attaches the layout to this view before initViews looks up
     * the children; initViews uses the activity argument because context is assigned only
     * afterwards.
     */
    public PersonHomeListHeadView(PersonHomeActivity activity) {
        super(activity);
        rootView = View.inflate(activity, R.layout.include_personal_list_head, this);
        initViews(activity, rootView);
        this.context = activity;
    }

    private void initViews(PersonHomeActivity activity, final View view) {
        followingText = view.findViewById(R.id.following_text);
        fansText = view.findViewById(R.id.fans_text);
        addStatusButton = view.findViewById(R.id.personal_add_statu);

        badgeImage = view.findViewById(R.id.badge_image);
        nameText = view.findViewById(R.id.name_text);

        signText = view.findViewById(R.id.desc_text);
        avatarImage = view.findViewById(R.id.avatar_image);

        levelLayout = view.findViewById(R.id.level_pannel_layout);
        levelText = view.findViewById(R.id.left_text);
        levelBadgeText = view.findViewById(R.id.level_title_text);

        rightLayout = view.findViewById(R.id.level_score_pannel_layout);
        levelProgressBar = view.findViewById(R.id.level_progress);
        levelPercentText = view.findViewById(R.id.level_percent_text);

        // Half of the gap between 100dp and the measured fans text height becomes a negative
        // bottom margin that pulls the avatar down; at density 2, 100dp is 200px, and with an 80px
        // text height the margin is (200-80)/2 = 60, so bottomMargin is -60.
        int actionHeight = (int) UiUtils.measureViewSize(fansText).y;
        int totalHeight = DensityUtils.dip2px(activity, 100.0F);
        int avatarMarginBottom = (totalHeight - actionHeight) / 2;

        // The cast requires the avatar's parent in the layout to be a RelativeLayout, otherwise it
        // throws ClassCastException.
        RelativeLayout.LayoutParams avatarLayoutParams = (RelativeLayout.LayoutParams) avatarImage.getLayoutParams();
        avatarLayoutParams.bottomMargin = -avatarMarginBottom;
        avatarImage.setLayoutParams(avatarLayoutParams);

        // Only the avatar is wired to this listener here; the level panels are wired later by
        // setPersonStatue.
        avatarImage.setOnClickListener(this);
        avatarImage.setImageViewShape(KBImageView.ImageViewShape.CIRCLE);
        avatarImage.setShadowRadius(15);
        avatarImage.setShadowColor(Color.parseColor("#505050"));
        avatarImage.setShadowVisible(true);
        avatarImage.setBorderColor(Color.WHITE);
        avatarImage.setBorderVisible(true);
        avatarImage.setBorderWidth(3);
        this.user = UserSession.getInstance().getUser();
    }

    /**
     * Types 1, 2 and 4 show a provider icon and type 5 clears it, all four after hiding the add
     * button; any other non-null type clears the icon and shows the button; a null type only
     * clears the icon and leaves the button's visibility alone.
     */
    private void updateLoginTypeIcon() {
        if (user.getLoginType() != null) {
            addStatusButton.setVisibility(View.INVISIBLE);
            if (user.getLoginType() == 1) {
                setRightDrawable(R.drawable.fb_sign);

            } else if (user.getLoginType() == 2) {
                setRightDrawable(R.drawable.gg_sign);

            } else if (user.getLoginType() == 4) {
                setRightDrawable(R.drawable.twitter_sign);

            } else if (user.getLoginType() == 5) {
                nameText.setCompoundDrawables(null, null, null, null);

            } else {
                addStatusButton.setVisibility(View.VISIBLE);
                nameText.setCompoundDrawables(null, null, null, null);
            }
        } else {
            nameText.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * The parameter is a drawable resource id; bounds are set to the drawable's minimum size
     * because setCompoundDrawables uses the bounds already on the drawable.
     */
    private void setRightDrawable(int url) {
        Drawable drawable;
        drawable = context.getResources().getDrawable(url);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        nameText.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 根据第三方类型或登录方式刷新昵称右侧图标
     */
    public void refreshIcons() {
        // A non-zero password flag wins and clears the icon without touching the button; otherwise
        // the third-party type uses the same 1/2/4/5 mapping, and any other value or null falls
        // back to the login type.
        if (user.getShowPassWord() != null && user.getShowPassWord() != 0) {
            nameText.setCompoundDrawables(null, null, null, null);
        } else {
            if (user.getUserThirdType() != null) {
                addStatusButton.setVisibility(View.INVISIBLE);
                if (user.getUserThirdType() == 1) {
                    setRightDrawable(R.drawable.fb_sign);

                } else if (user.getUserThirdType() == 2) {
                    setRightDrawable(R.drawable.gg_sign);

                } else if (user.getUserThirdType() == 4) {
                    setRightDrawable(R.drawable.twitter_sign);
                } else if (user.getUserThirdType() == 5) {
                    nameText.setCompoundDrawables(null, null, null, null);
                } else {
                    //回退到按登录方式判断
                    updateLoginTypeIcon();
                }
            } else {
                //回退到按登录方式判断
                updateLoginTypeIcon();
            }
        }

    }

    /**
     * 更新小红点
     */
    public void updateBigRedDot(boolean needShow) {

        // Returns early when the header's views have not been bound.
        if (null == addStatusButton) {
            return;
        }

        // When needShow is false nothing changes, so an already shown red dot stays.
        if (needShow) {
            // Reads the current session user, not the cached user field; the preference key is
            // that user id followed by "IsBindEmail", and the dot shows until that preference is
            // true.
            final String currentUserId = UserSession.getInstance().getUser().getUserId();
            final boolean IsBindEmail =
                    SharedPrefs.getBoolean(currentUserId + "IsBindEmail", false);
            if (!IsBindEmail) {
                addStatusButton.setBigRedBot(true);
            } else {
                addStatusButton.setBigRedBot(false);
            }
        }
    }

    public void setUserInfo(final String avatar, final String name, final String badgelUrl, final String desc, Integer level, String levelBadgeLabel, Float levelProgress) {
        avatarUrl = avatar;
        // The avatar URL is resized to a square at the pixel size of the avatar dimension, with
        // head_male as the image resource passed to the loader.
        int size = (int) context.getResources().getDimension(R.dimen.person_home_head_avatar_size);
        ImageLoader.getInstance().loadImageWithResource(context, UiUtils.resizeImageUrl(avatar, size, size), avatarImage, R.drawable.head_male);

        nameText.setText(name);
        // A null or empty badge URL skips loading and sets award_1 as the background instead.
        if (!TextUtils.isEmpty(badgelUrl)) {
            ImageLoader.getInstance().loadImageWithResource(context, badgelUrl, badgeImage, R.drawable.badge_large);
        } else {
            badgeImage.setBackgroundResource(R.drawable.award_1);
        }
        signText.setText(TextUtils.isEmpty(desc) ? context.getString(R.string.my_no_sign_tips) : desc);

        // A null level is shown as 1, giving "Lv. 1 | ", and the same value picks the level icon.
        if (level == null) {
            level = 1;
        }
        levelText.setText("Lv. " + level + " | ");

        Drawable dra = context.getResources().getDrawable(ScoreToast.getLevelIcon(level));
        // Fixed 50 by 50 pixel bounds, so the icon's size does not follow screen density.
        dra.setBounds(0, 0, 50, 50);
        levelBadgeText.setCompoundDrawables(dra, null, null, null);
        levelBadgeText.setText(levelBadgeLabel);

        // Progress is a fraction: 0.456 becomes (int) 45.6 = 45, so the bar is set to 45 and the
        // text reads "45%"; null reads as 0%.
        if (levelProgress == null) {
            levelProgress = 0f;
        }

        int percentProgress = (int) (levelProgress * 100);
        levelProgressBar.setProgress(percentProgress);
        levelPercentText.setText(percentProgress + "%");
    }

    /**
     * An avatar tap with an empty URL does nothing; otherwise the single URL opens in the image
     * viewer, and the Activity cast holds because the inflating constructor stores a
     * PersonHomeActivity as context.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.avatar_image) {
            if (TextUtils.isEmpty(avatarUrl)) {
                return;
            }
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(avatarUrl);
            ImageShowActivity.showImageWithClarity((Activity) context, v, arrayList, 0, true);
        }

        // Checked separately from the avatar id; both level panels lead to the same level page.
        if (v.getId() == R.id.level_pannel_layout) {
            openLevelPage();
        } else if (v.getId() == R.id.level_score_pannel_layout) {
            openLevelPage();
		}
    }


    /**
     * Clears the red dot first, then applies the follow style when isFollow is false and the
     * followed style when it is true.
     */
    public void setAddStatu(boolean isFollow) {
        addStatusButton.setBigRedBot(false);
        if (!isFollow) {
            addStatusButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_following, 0, 0, 0);
            addStatusButton.setText(UiUtils.getString(R.string.follow));
            addStatusButton.setTextColor(Color.parseColor("#73B841"));
            addStatusButton.setBackgroundResource(R.drawable.button_white_bound_green);
        } else {
            addStatusButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.update_following, 0, 0, 0);
            addStatusButton.setText(UiUtils.getString(R.string.followed));
            addStatusButton.setTextColor(Color.parseColor("#ffffff"));
            addStatusButton.setBackgroundResource(R.drawable.button_green_bound_green);
        }
    }

    /**
     * Each text puts the count on the first line and the label on the second, with the span
     * covering only the count's characters; for 1234 that is the range 0 to 4.
     */
    public void setInfo(int followingCount, int fansCount, int postsCount) {

        SpannableStringBuilder followingStringBuilder = new SpannableStringBuilder();
        String followingString = followingCount +  "\n" + UiUtils.getString(R.string.friend_list_title_follow);
        followingStringBuilder.append(followingString);
        ClickableContentSpan followingSpan = new ClickableContentSpan(Color.parseColor("#ffffff"));
        followingStringBuilder.setSpan(followingSpan, 0, ("" + followingCount).length(), Spannable.SPAN_INTERMEDIATE);

        SpannableStringBuilder fansStringBuilder = new SpannableStringBuilder();
        String fansString = fansCount + "\n" + UiUtils.getString(R.string.friend_list_title_fans);
        fansStringBuilder.append(fansString);
        ClickableContentSpan fansSpan = new ClickableContentSpan(Color.parseColor("#ffffff"));
        fansStringBuilder.setSpan(fansSpan, 0, ("" + fansCount).length(), Spannable.SPAN_INTERMEDIATE);
        fansText.setText(fansStringBuilder);

        followingText.setText(followingStringBuilder);

    }

    /**
     * A null listener is ignored, so this cannot clear listeners; one listener serves fans,
     * following and the add button and must tell them apart by view id.
     */
    public void setOnCLickListner(OnClickListener listener) {
        if (listener == null) {return;}
        fansText.setOnClickListener(listener);
        followingText.setOnClickListener(listener);
        addStatusButton.setOnClickListener(listener);
    }

    /**
     * Type 1 enables the level panel clicks and icon logic; any other type removes both panel
     * listeners and the name icon.
     */
    public void setPersonStatue(int homePageType) {
        if (homePageType == 1) {
            refreshIcons();
            levelLayout.setOnClickListener(this);
            rightLayout.setOnClickListener(this);
        } else {
            nameText.setCompoundDrawables(null, null, null, null);
            levelLayout.setOnClickListener(null);
            rightLayout.setOnClickListener(null);
        }
    }


}
