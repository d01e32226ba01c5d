/*
 * Main offers screen that shows the user's point balance, user id and task categories as
 * horizontal tabs above a swipeable pager. initData builds the presenter, shows the loading dialog
 * and registers the SDK. The presenter answers through the SdkView callbacks. onRegistered saves
 * the user id, asks for config and points, and builds the tabs and pager. Tab selection lives in
 * categorySelections, which both listeners rewrite so that a tab click moves the pager and a swipe
 * moves the tab highlight. onResume reloads the balance and onDestroy detaches the presenter.
 */
package net.youmi.overseas.offers.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import config.SdkConfig;
import contract.SdkView;
import app.offers.presenter.SdkPresenter;
import repository.SdkRepository;
import text.TextBuilder;
import com.me.common.util.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.base.YoumiBaseActivity;
import net.youmi.overseas.offers.mvp.model.ConfigEntity;
import net.youmi.overseas.offers.mvp.model.SdkRegisterEntity;
import net.youmi.overseas.offers.mvp.model.UserPointEntity;
import net.youmi.overseas.offers.mvp.ui.adapter.TaskCategoryAdapter;
import net.youmi.overseas.offers.mvp.ui.adapter.TaskViewPagerAdapter;

public class YoumiMainActivity extends YoumiBaseActivity implements SdkView
{

    /*---------------------------------- 控件区 ---------------------------------*/
    public ConstraintLayout userInfoLayout;


    public ImageView pointCoinImage;


    public TextView pointText;

    public TextView equalSignText;

    /**
     * Shows the balance converted to money as unit plus amount. It is hidden together with
     * equalSignText when the balance is zero.
     */
    public TextView pointRs;

    public TextView withdrawButton;


    public TextView userIdText;

    public RecyclerView categoryRecycler;

    public ViewPager2 categoryPager;
    /*---------------------------------- 控件区 ---------------------------------*/


    /*----------------------------------- 变量区 ---------------------------------*/

    public SdkPresenter presenter;

    /**
     * category list
     */
    public TaskCategoryAdapter categoryAdapter;

    /**
     * selected category state list
     */
    public ArrayList<Boolean> categorySelections;

    /*----------------------------------- 变量区 ---------------------------------*/


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // presenter stays null until initData runs, so an early destroy skips the detach.
        if (presenter != null)
        {
            presenter.detach();
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // 刷新 user point
        if (presenter != null)
        {
            // Reloads the balance each time the screen returns to the front, for example after the
            // record or withdraw screens.
            presenter.loadUserPoint();
        }
    }

    @Override
    public final int getLayoutResId()
    {
        return R.layout.activity_youmi_main;
    }

    @Override
    public final void initData()
    {
        // The view and repository are set before registerSdk because the register result is
        // delivered back to this activity.
        presenter = new SdkPresenter();
        presenter.view = this;
        presenter.repository = SdkRepository.getInstance();
        // The loading dialog shown here is dismissed in onRegistered on success or in onLoadFailed
        // on failure.
        showLoadingDialog();
        presenter.registerSdk();
    }

    @Override
    public final void initViews()
    {
        userInfoLayout = findViewById(R.id.clUserInfo);
        pointCoinImage = findViewById(R.id.ivPointCoin);
        pointText = findViewById(R.id.tvPoint);
        equalSignText = findViewById(R.id.tvEqualSign);
        pointRs = findViewById(R.id.tvPointRs);
        withdrawButton = findViewById(R.id.tvWithdraw);
        userIdText = findViewById(R.id.tvUserId);
        categoryRecycler = findViewById(R.id.rvTaskCategory);
        categoryPager = findViewById(R.id.vpTaskCategory);

    }

    @Override
    public final void initListeners()
    {
        // 提现按钮
        withdrawButton.setOnClickListener(this::onWithdrawClick);

        // point coin
        pointCoinImage.setOnClickListener(this::onPointCoinClick);

        // point text
        pointText.setOnClickListener(this::onPointTextClick);

        // Reads categorySelections and categoryAdapter, which are only built in onRegistered. The
        // pager gets its adapter in that same method, after both exist.
        categoryPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
        {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public final void onPageSelected(int position)
            {
                super.onPageSelected(position);
                // Only the selected page's tab becomes true. With three tabs and position 2, the
                // list becomes false, false, true.
                for (int i = 0, j = categorySelections.size(); i < j; i++)
                {
                    categorySelections.set(i, i == position);
                }
                // Scrolls the tab strip so the selected tab is visible, then redraws every tab
                // with its new state.
                categoryRecycler.scrollToPosition(position);
                categoryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Left empty because loading uses showLoadingDialog and dismissLoadingDialog instead.
     */
    @Override
    public final void showLoading()
    {

    }

    @Override
    public final void hideLoading()
    {

    }

    /**
     * Point coin click事件处理
     *
     * @param v point coin
     */
    private void onPointCoinClick(View v)
    {
        // The coin and the point text both open the record screen on tab 0 through the "selTab"
        // extra, which that screen reads.
        Intent intent = new Intent(this, YoumiPointRecordActivity.class);
        intent.putExtra("selTab", 0);
        startActivity(intent);
    }

    /**
     * Point text click事件处理
     *
     * @param v Point text
     */
    private void onPointTextClick(View v)
    {
        Intent intent = new Intent(this, YoumiPointRecordActivity.class);
        intent.putExtra("selTab", 0);
        startActivity(intent);
    }

    /**
     * 提现按钮click事件处理
     *
     * @param v 提现按钮
     */
    private void onWithdrawClick(View v)
    {
        // to withdraw list
        Intent intent = new Intent(this, YoumiWithdrawListActivity.class);
        // Opens the withdraw list screen with no extras.
        startActivity(intent);
    }

    /**
     * 用户中心接口获取成功
     *
     * @param entity 用户中心数据
     */
    @Override
    public final void showUserPoint(UserPointEntity entity)
    {
        // point 为0 时隐藏换算金额
        if(entity.getPoint()==0)
        {
            equalSignText.setVisibility(View.GONE);
            pointRs.setVisibility(View.GONE);
            pointText.setText(String.valueOf(entity.getPoint()));
        }else
        {
            // 不为0
            equalSignText.setVisibility(View.VISIBLE);
            pointRs.setVisibility(View.VISIBLE);
            pointText.setText(String.valueOf(entity.getPoint()));
            pointRs.setText(entity.getUnit()+" "+new DecimalFormat("0.00").format(entity.getAmount()));
        }
    }

    /**
     * SDK 注册 成功 的回调
     *
     * @param entity sdk 注册实体类
     */
    @Override
    public final void onRegistered(SdkRegisterEntity entity)
    {
        // 隐藏loading
        this.dismissLoadingDialog();
        //  存储userId
        SdkConfig.getInstance().saveUserId(String.valueOf(entity.getUserId()));
        // 用户ID展示 (ID:xxxxxx)
        userIdText.setText(TextBuilder.create("(ID:").append(entity.getUserId()).append(")").toString());


        // 1 获取config
        presenter.loadConfig();
        // 2 获取user point
        presenter.loadUserPoint();




        // 任务分类导航(recycler)
        ArrayList<String> categoryTitles = new ArrayList<>();
        // A fresh list is built on each registration, one entry per title in task_category_array,
        // with only index 0 selected. The listeners edit this list in place and then notify the
        // adapter.
        categorySelections = new ArrayList<>();
        String[] titleArray = getResources().getStringArray(R.array.task_category_array);
        int j = titleArray.length;
        for (int i = 0; i < j; i++)
        {
            // 默认第 0 个选中
            categorySelections.add(i == 0 ? true : false);
            categoryTitles.add(titleArray[i]);
        }
        // The tab strip scrolls horizontally in normal left-to-right order.
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new TaskCategoryAdapter(categoryTitles, categorySelections);
        categoryRecycler.setAdapter(categoryAdapter);
        // viewpager适配器
        categoryPager.setAdapter(new TaskViewPagerAdapter(this));
        // 点击事件
        categoryAdapter.setOnCategoryClickListener(new TaskCategoryAdapter.OnCategoryClickListener()
        {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public final void onCategoryClick(int pos)
            {
                // Marks only the clicked tab as selected and redraws it. setCurrentItem then
                // switches the page, and when the page changes the page callback repeats this same
                // update.
                for (int i = 0, j = categorySelections.size(); i < j; i++)
                {
                    categorySelections.set(i, i == pos);
                }
                // 更新
                categoryAdapter.notifyDataSetChanged();
                // 切换viewpager
                categoryPager.setCurrentItem(pos);
            }
        });
    }

    @Override
    public final void onLoadFailed()
    {
        // Only closes the loading dialog, so nothing retries and the tabs stay unbuilt after a
        // failed registration.
        this.dismissLoadingDialog();
    }


    /**
     * 应用配置
     *
     * @param entity sdk config
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void applyConfig(ConfigEntity entity)
    {
        // 缓存
        SdkConfig.getInstance().saveConfig(entity);

        // Custom colors apply only when a background color is given. Color.parseColor expects
        // forms such as #RRGGBB or #AARRGGBB.
        if (!TextUtils.isEmpty(entity.getTitleBackgroundColor()))
        {
            userInfoLayout.setBackgroundColor(Color.parseColor(entity.getTitleBackgroundColor()));
            // The withdraw button's text takes the header background color.
            this.withdrawButton.setTextColor(Color.parseColor(entity.getTitleBackgroundColor()));

            if (!TextUtils.isEmpty(entity.getTitleTextColor()))
            {
                setToolbarColors(entity.getTitleBackgroundColor(), entity.getTitleTextColor());
            } else
            {
                // An empty text color is passed when the config gives none.
                setToolbarColors(entity.getTitleBackgroundColor(), "");
            }
        } else
        {
            // Without a configured background color, the toolbar falls back to the base class
            // defaults.
            initToolbarColors();
        }
        // 积分币图标
        if (!TextUtils.isEmpty(entity.getBtnCurrencyIcon()))
        {
            // The coin icon is replaced only when the config supplies an image; otherwise the
            // layout's icon stays.
            ImageLoader.getInstance().loadImage(this, entity.getBtnCurrencyIcon(), pointCoinImage);
        }
        // categoryAdapter is null if config arrives before onRegistered has built the tabs, so the
        // redraw is skipped then.
        if (null != categoryAdapter) categoryAdapter.notifyDataSetChanged();
    }


}
