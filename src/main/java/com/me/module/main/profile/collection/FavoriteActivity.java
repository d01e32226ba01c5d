package com.me.module.main.profile.collection;

import com.daldavex.norvano.R;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.me.common.activity.BaseToolbarActivity;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;
import com.me.module.main.profile.collection.fragment.FavoriteFragment;
import com.me.mvvm.ui.fragment.me.HistoryFrg;

import app.editor.EditStateListener;

/**
 * Favorites and history tabs share one delete menu item. Its visibility and icon follow the
 * selected tab's data and edit state.
 */
public class FavoriteActivity extends BaseToolbarActivity implements TabLayout.OnTabSelectedListener, EditStateListener {

    @BindView(2131298846)
    TabLayout mTabLayout;

    @BindView(2131299412)
    ViewPager mViewPager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * These positions must match the order used by getItem and getPageTitle.
     */
    private static final int POS_FAVORITE = 0;
    private static final int POS_HISTORY = 1;

    private FavoriteFragment mFavoriteFragment;
    private HistoryFrg mHistoryFrg;

    private MenuItem mDeleteMenuItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623936, menu);

        // This stays null until the menu is inflated. resetDeleteMenu checks for that.
        mDeleteMenuItem = menu.findItem(2131296346);

        resetDeleteMenu();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == 2131296346) {
            onDeleteItemClick();
        }
        // The delete click is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getContentLayoutId() {
        return 2131492911;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mViewPager = findViewById(2131299412);

        mTabLayout.addOnTabSelectedListener(this);

        mFavoriteFragment = new FavoriteFragment();
        mHistoryFrg = new HistoryFrg();

        // There are exactly two pages. Any position other than POS_FAVORITE maps to history.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {

                if (position == POS_FAVORITE) {
                    return mFavoriteFragment;
                }

                return mHistoryFrg;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After re-creation the manager hands back the restored fragment, so keep the fields on it.
                Object item = super.instantiateItem(container, position);
                if (position == POS_FAVORITE) {
                    mFavoriteFragment = (FavoriteFragment) item;
                } else {
                    mHistoryFrg = (HistoryFrg) item;
                }
                return item;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == POS_FAVORITE) {
                    return getString(2131952769);
                }
                return getString(2131952773);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /***
     *  删除按钮点击事件
     */
    private void onDeleteItemClick() {
        // Toggles edit mode of the visible tab, then updates the icon to the new state. This is
        // reached only from a menu click, so mDeleteMenuItem is set.
        final int selectPosition = mTabLayout.getSelectedTabPosition();

        if (selectPosition == POS_FAVORITE) {
            mFavoriteFragment.changeEditState();
            resetDeleteMenuForFavorite();
        } else if (selectPosition == POS_HISTORY) {
            mHistoryFrg.changeEditState();
            resetDeleteMenuForHistory();
        }

    }

    /***
     * 根据状态显示菜单
     */
    private void resetDeleteMenu() {
        // Tab and edit-state callbacks can fire before the menu exists.
        if (mDeleteMenuItem == null) {
            return;
        }
        final int selectPosition = mTabLayout.getSelectedTabPosition();
        if (selectPosition == POS_FAVORITE) {
            resetDeleteMenuForFavorite();//收藏
        } else if (selectPosition == POS_HISTORY) {
            resetDeleteMenuForHistory();//历史记录
        }

    }

    /***
     * 收藏的按钮状态
     */
    private void resetDeleteMenuForFavorite() {
        // The item is hidden when the tab has no data. Otherwise the icon reflects whether edit
        // mode is on.
        if (mFavoriteFragment.hasData()) {
            mDeleteMenuItem.setVisible(true);
            if (mFavoriteFragment.isInEditState()) {
                mDeleteMenuItem.setIcon(2131689876);//完成
            } else {
                mDeleteMenuItem.setIcon(2131689877);//删除
            }
        } else {
            mDeleteMenuItem.setVisible(false);
        }
    }

    /***
     * 历史记录的按钮状态
     */
    private void resetDeleteMenuForHistory() {

        if (mHistoryFrg.hasData()) {
            mDeleteMenuItem.setVisible(true);
            if (mHistoryFrg.isInEditState()) {
                mDeleteMenuItem.setIcon(2131689866);//编辑状态
            } else {
                mDeleteMenuItem.setIcon(2131689877);//删除
            }
        } else {
            mDeleteMenuItem.setVisible(false);
        }
    }

    @Override
    public void onEditStateChanged() {
        resetDeleteMenu();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        resetDeleteMenu();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
