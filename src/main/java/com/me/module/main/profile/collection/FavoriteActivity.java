/*
 * Hosts two tabs in a ViewPager: favorites at position 0 and history at position 1, tied to the
 * TabLayout. A single delete menu item works on whichever tab is selected. It flips that
 * fragment's edit state, then hides the item when the fragment has no data, or sets an icon that
 * reflects edit mode. The menu is recomputed when it is created, when a tab is selected and when
 * an edit-state change is reported.
 */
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

public class FavoriteActivity extends BaseToolbarActivity implements TabLayout.OnTabSelectedListener, EditStateListener {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.vp_favorite)
    ViewPager mViewPager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Positions shared by the pager adapter, the tab checks and the menu logic; getCount reports
     * two pages.
     */
    private static final int POS_FAVORITE = 0;
    private static final int POS_HISTORY = 1;

    private FavoriteFragment mFavoriteFragment;
    private HistoryFrg mHistoryFrg;

    /**
     * Null until onCreateOptionsMenu runs, which is why resetDeleteMenu checks it.
     */
    private MenuItem mDeleteMenuItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favorite, menu);

        mDeleteMenuItem = menu.findItem(R.id.action_delete);

        resetDeleteMenu();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // After toggling edit mode, the event still goes to the superclass, and its result is
        // returned.
        if (i == R.id.action_delete) {
            onDeleteItemClick();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_favorite;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mViewPager = findViewById(R.id.vp_favorite);

        mTabLayout.addOnTabSelectedListener(this);

        // These instances serve the first creation; instantiateItem below swaps in whatever
        // fragments the manager actually attaches.
        mFavoriteFragment = new FavoriteFragment();
        mHistoryFrg = new HistoryFrg();

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {

                if (position == POS_FAVORITE) {
                    return mFavoriteFragment;
                }

                // Any position other than 0 yields history, which covers position 1 of the two
                // pages.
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
                    return getString(R.string.favorite_tab_favorites);
                }
                return getString(R.string.favorite_tab_history);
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
        // Edit state is flipped first, so the icon chosen afterwards reflects the new state.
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
        // Tab selection or an edit-state callback can arrive before the menu exists; in that case
        // there is nothing to update yet.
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
        // With no data the item is hidden in both modes. Favorites uses the close icon to end
        // editing, where history uses the complete icon.
        if (mFavoriteFragment.hasData()) {
            mDeleteMenuItem.setVisible(true);
            if (mFavoriteFragment.isInEditState()) {
                mDeleteMenuItem.setIcon(R.mipmap.search_ic_close);//完成
            } else {
                mDeleteMenuItem.setIcon(R.mipmap.search_ic_delete);//删除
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
                mDeleteMenuItem.setIcon(R.mipmap.profile_ic_complete);//编辑状态
            } else {
                mDeleteMenuItem.setIcon(R.mipmap.search_ic_delete);//删除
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
