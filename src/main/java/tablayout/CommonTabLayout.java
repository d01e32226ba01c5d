package tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.me.common.view.tablayout.widget.MsgView;

import java.util.ArrayList;

import ui.tabs.BadgeStyler;

/**
 * Bottom tab bar: one equal-width tab per TabEntity (icon over title, with an unread badge),
 * the selected tab in the selected icon and colour. Child 0 is the row that holds the tabs, in
 * order.
 */
public class CommonTabLayout extends FrameLayout {
    private final LinearLayout mTabsContainer;
    private final ArrayList<TabEntity> mTabEntitys = new ArrayList<>();
    private int mCurrentTab;
    private int mTabCount;
    private OnTabSelectListener mListener;
    private int mTextSelectColor = Color.parseColor("#FFF63C3C");
    private int mTextUnselectColor = Color.parseColor("#FF999999");

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        setClipToPadding(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<TabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        mTabCount = mTabEntitys.size();
        for (int i = 0; i < mTabCount; i++) {
            View tabView = createTabView(mTabEntitys.get(i));
            tabView.setTag(i);
            tabView.setOnClickListener(v -> {
                int position = (Integer) v.getTag();
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else {
                    if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabsContainer.addView(tabView, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        }
        updateTabSelection(mCurrentTab);
    }

    private View createTabView(TabEntity entity) {
        Context context = getContext();
        TabView tab = new TabView(context);

        LinearLayout content = new LinearLayout(context);
        content.setId(View.generateViewId());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(context);
        icon.setImageResource(entity.getTabUnselectedIcon());
        int iconSize = dp2px(24);
        content.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView title = new TextView(context);
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setTextColor(mTextUnselectColor);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine();
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp2px(2);
        content.addView(title, titleParams);

        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(content, contentParams);

        MsgView badge = new MsgView(context);
        badge.setVisibility(View.GONE);
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        badgeParams.addRule(RelativeLayout.ALIGN_TOP, content.getId());
        badgeParams.addRule(RelativeLayout.RIGHT_OF, content.getId());
        badgeParams.leftMargin = -dp2px(6);
        tab.addView(badge, badgeParams);

        tab.icon = icon;
        tab.title = title;
        tab.badge = badge;
        return tab;
    }

    /** A tab: its icon, title and badge. */
    private static final class TabView extends RelativeLayout {
        ImageView icon;
        TextView title;
        MsgView badge;

        TabView(Context context) {
            super(context);
        }
    }

    private TabView holderAt(int position) {
        return (TabView) mTabsContainer.getChildAt(position);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabCount; ++i) {
            TabView holder = holderAt(i);
            if (holder == null) {
                continue;
            }
            boolean isSelect = i == position;
            TabEntity entity = mTabEntitys.get(i);
            holder.setSelected(isSelect);
            holder.title.setTextColor(isSelect ? mTextSelectColor : mTextUnselectColor);
            holder.icon.setImageResource(isSelect ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        }
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabCount;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
        updateTabSelection(mCurrentTab);
    }

    public void setTextUnselectColor(int textUnselectColor) {
        mTextUnselectColor = textUnselectColor;
        updateTabSelection(mCurrentTab);
    }

    public TextView getTitleView(int tab) {
        return holderAt(tab).title;
    }

    public ImageView getIconView(int tab) {
        return holderAt(tab).icon;
    }

    public MsgView getMsgView(int position) {
        if (position >= mTabCount) {
            position = mTabCount - 1;
        }
        return holderAt(position).badge;
    }

    /**
     * Shows the badge of a tab: the number, or a plain dot for 0.
     */
    public void showMsg(int position, int num) {
        if (position >= mTabCount) {
            position = mTabCount - 1;
        }
        BadgeStyler.setBadgeCount(holderAt(position).badge, num);
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        if (position >= mTabCount) {
            position = mTabCount - 1;
        }
        MsgView badge = holderAt(position).badge;
        if (badge != null) {
            badge.setVisibility(View.GONE);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
