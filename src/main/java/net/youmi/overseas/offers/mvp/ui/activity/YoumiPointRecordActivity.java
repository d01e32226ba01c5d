/*
 * Point record screen with horizontal category tabs above a ViewPager2 of record pages. It opens
 * on the tab given by the "selTab" extra, or tab 0 if none is given. initViews finds the views,
 * initData builds the selection list and both adapters, and initListeners wires them. The
 * listeners use categoryAdapter, so they depend on initData having created it. Tab clicks and page
 * swipes both rewrite the shared selections list so the highlighted tab and the shown page stay
 * matched.
 */
package net.youmi.overseas.offers.mvp.ui.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.base.YoumiBaseActivity;
import net.youmi.overseas.offers.mvp.ui.adapter.PointRecordViewPagerAdapter;
import net.youmi.overseas.offers.mvp.ui.adapter.TaskCategoryAdapter;
import net.youmi.overseas.offers.mvp.ui.adapter.TaskViewPagerAdapter;

public class YoumiPointRecordActivity extends YoumiBaseActivity
{
    public static final int DEFAULT_TAB = 0;
    public RecyclerView categoryRecycler;
    public ViewPager2 recordPager;
    public TaskCategoryAdapter categoryAdapter;
    public ArrayList<Boolean> selections;

    @Override
    public final int getLayoutResId()
    {
        return R.layout.activity_youmi_point_record;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void initData()
    {
        initToolbarColors();
        setToolbarTitle(getString(R.string.youmi_record));
        // With selTab 1 and three titles, selections becomes false, true, false and the pager
        // opens on page 1.
        int defaultTab = getIntent().getIntExtra("selTab", 0);


        // 任务分类导航(recycler)
        ArrayList<String> categoryTitles = new ArrayList<>();
        selections = new ArrayList<>();
        // One tab and one selection entry is built per title in point_record_category_array.
        String[] titleArray = getResources().getStringArray(R.array.point_record_category_array);
        int j = titleArray.length;
        for (int i = 0; i < j; i++)
        {
            // 默认选中传入的 tab
            selections.add(i == defaultTab ? true : false);
            categoryTitles.add(titleArray[i]);
        }
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new TaskCategoryAdapter(categoryTitles, selections);
        categoryRecycler.setAdapter(categoryAdapter);
        // viewpager适配器
        recordPager.setAdapter(new TaskViewPagerAdapter(this));


        // 积分记录页面适配器
        PointRecordViewPagerAdapter adapter = new PointRecordViewPagerAdapter(this);
        // setAdapter replaces the previous adapter, so the record pages come from this one.
        recordPager.setAdapter(adapter);
        // Opens the pager on the requested tab before any page callback is registered in
        // initListeners.
        recordPager.setCurrentItem(defaultTab);


        // recycler scroll to specific position.
        categoryRecycler.scrollToPosition(defaultTab);
    }

    @Override
    public final void initViews()
    {
        // toolbar is a base-class field, set here so the toolbar helpers called in initData have a
        // view to style.
        this.toolbar = findViewById(R.id.toolbar);
        this.categoryRecycler = findViewById(R.id.rv_point_record_category);
        this.recordPager = findViewById(R.id.vp_point_record_category);
    }

    @Override
    public final void initListeners()
    {
        // point 分类导航点击事件监听
        categoryAdapter.setOnCategoryClickListener(new TaskCategoryAdapter.OnCategoryClickListener()
        {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public final void onCategoryClick(int pos)
            {
                // Keeps exactly one tab selected: the clicked one. The pager switch below then
                // fires the page callback, which repeats the update.
                for (int i = 0, j = selections.size(); i < j; i++)
                {
                    selections.set(i, i == pos);
                }
                // 更新
                categoryAdapter.notifyDataSetChanged();
                // 切换viewpager
                recordPager.setCurrentItem(pos);
            }
        });

        // 滑动事件监听
        recordPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
        {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public final void onPageSelected(int pos)
            {
                super.onPageSelected(pos);
                // A swipe selects the matching tab, scrolls it into view and redraws the strip.
                for (int i = 0, j = selections.size(); i < j; i++)
                {
                    selections.set(i, i == pos);
                }
                // scroll rv
                categoryRecycler.scrollToPosition(pos);
                categoryAdapter.notifyDataSetChanged();
            }
        });

    }

}
