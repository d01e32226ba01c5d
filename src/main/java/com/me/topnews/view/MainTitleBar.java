/*
 * Inflates and drives the main screen's title bar, which shows either two tabs with a sliding
 * selection highlight or a single centered title, plus a full-width back panel. It acts as a
 * ViewPager listener. Scrolling between pages 0 and 1 moves and resizes the highlight and
 * cross-fades the tab text colors, and scrolling past page 1 slides the back panel in from the
 * right. One of the getOnPageChangeListener overloads must run before any tap or page event,
 * because the listeners dereference the pager, fragment and tag it stores. When the pager sits on
 * page 1, the fragment chosen by the tag is told to remove its fragment.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.CGSize;
import com.me.topnews.fragment.main.MainHomeFragment;
import com.me.topnews.fragment.main.MainNgobrolFragment;
import com.me.topnews.fragment.main.MainVideoFragment;
import com.me.topnews.util.SystemUtil;

/**
 * 类功能描述：主页标题栏
 */

public class MainTitleBar extends RelativeLayout implements ViewPager.OnPageChangeListener{
    private TextView centerTv;
    private TextView tabSelectionTv;
    private TextView tabLeftTv;
    private TextView tabRightTv;
    private RedBotCircleIShadowImageView userIcIv;
    private ImageView rightMenuIv;
    private FrameLayout tabRl;
    private FrameLayout backRl;
    private TextView backTv;
    private TextView pointView;
    private TextView backCenterTv;
    /**
     * Screen width in pixels; it turns pixel scroll offsets into a 0 to 1 fraction and is the
     * margin that puts the back panel fully off-screen.
     */
    private int screenWidth;
    /**
     * Measured tab widths, cached on the first scroll event in which either is still zero.
     */
    private int tabLeftWidth;
    private int tabRightWidth=0;
    private ViewPager mViewPager;
    private MainHomeFragment mHomeFragment;
    private MainNgobrolFragment mNgobrolFragment;
    private MainVideoFragment mVideoFragment;
    /**
     * Selects which stored fragment gets removeFragment: 0 is the home fragment and 2 the video
     * fragment; any other value calls nothing.
     */
    private int fragmentTag;

    public MainTitleBar(Context context) {
        super(context);
        initView();
    }

    public MainTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MainTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MainTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Each overload stores the pager, the tag and its own fragment type, leaving the other
     * fragment fields untouched, and returns this bar so the caller can register it with the
     * pager.
     */
    public ViewPager.OnPageChangeListener getOnPageChangeListener(MainHomeFragment homeFragment,ViewPager mViewPager,int fragmentTag) {
        this.mViewPager=mViewPager;
        this.mHomeFragment=homeFragment;
        this.fragmentTag=fragmentTag;
        return this;
    }
    public ViewPager.OnPageChangeListener getOnPageChangeListener(MainNgobrolFragment ngobrolFragment,ViewPager mViewPager,int fragmentTag) {
        this.mViewPager=mViewPager;
        this.mNgobrolFragment=ngobrolFragment;
        this.fragmentTag=fragmentTag;
        return this;
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener(MainVideoFragment videoFragment,ViewPager mViewPager,int fragmentTag) {
        this.mViewPager=mViewPager;
        this.mVideoFragment=videoFragment;
        this.fragmentTag=fragmentTag;
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if(hasWindowFocus){
            int maxWidth=tabLeftTv.getMeasuredWidth();
            tabRightTv.getLayoutParams().width=maxWidth;
        }
    }

    private void initView(){
        screenWidth = SystemUtil.getScreenWidth();
        View view = View.inflate(AppApplication.getApp(), R.layout.layout_main_titlebar, null);
        View statusBarV=view.findViewById(R.id.statusBar_view);
        // Only on API 19 and above is the spacer set to the status bar height; older versions keep
        // the height from the layout.
        if(Build.VERSION_CODES.KITKAT<=Build.VERSION.SDK_INT) {
            statusBarV.getLayoutParams().height = SystemUtil.getStatusBarHeight();
        }
        addView(view);
        userIcIv = view.findViewById(R.id.user_ic_iv);
        tabSelectionTv = view.findViewById(R.id.tab_selection_tv);
        tabLeftTv = view.findViewById(R.id.tab_left_tv);
        tabRightTv = view.findViewById(R.id.tab_right_tv);
        centerTv=view.findViewById(R.id.center_tv);
        rightMenuIv = view.findViewById(R.id.right_menu_iv);
        tabRl=view.findViewById(R.id.tab_fl);
        backRl=view.findViewById(R.id.back_rl);
        backTv=view.findViewById(R.id.back_tv);
        backCenterTv=view.findViewById(R.id.back_center_tv);
        pointView=view.findViewById(R.id.pointView);
        ((FrameLayout.LayoutParams)backRl.getLayoutParams()).width=screenWidth;
        tabSelectionTv.setText("");
        tabLeftTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab taps do nothing while the pager shows page 2.
                if(mViewPager.getCurrentItem()!=2) {
                    mViewPager.setCurrentItem(0);
                }
            }
        });
        tabRightTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mViewPager.getCurrentItem()!=2) {
                    mViewPager.setCurrentItem(1);
                }
            }
        });
        backTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // The back button always returns to page 1.
               mViewPager.setCurrentItem(1);
            }
        });
        userIcIv.setImageViewShape(KBImageView.ImageViewShape.CIRCLE);
        userIcIv.setShadowRadius(8.0f);
        userIcIv.setShadowColor(Color.parseColor("#505050"));
        userIcIv.setShadowVisible(true);
        userIcIv.setBorderVisible(true);
        userIcIv.setBorderWidth(2.0f);
    }

    /**
     * Resets both tabs to wrap content (-2), measures them, then widens the narrower one to match
     * the wider. For example, left 120 and right 90 sets the right tab to 120.
     */
    public void setTabText(int left,int right){
        tabRl.setVisibility(VISIBLE);
        centerTv.setVisibility(GONE);
        tabLeftTv.setText(left);
        tabRightTv.getLayoutParams().width=-2;
        tabLeftTv.getLayoutParams().width=-2;
        // The highlight carries the left label until the first scroll clears it.
        tabSelectionTv.setText(left);
        tabRightTv.setText(right);
        CGSize leftSize=SystemUtil.getViewSize(tabLeftTv);
        CGSize rightSize=SystemUtil.getViewSize(tabRightTv);
        if(leftSize.width>=rightSize.width){
            tabRightTv.getLayoutParams().width=leftSize.width;
        }else{
            tabLeftTv.getLayoutParams().width=rightSize.width;
        }

    }
    public void setCenterText(int res){
        tabRl.setVisibility(GONE);
        centerTv.setVisibility(VISIBLE);
        centerTv.setText(res);
    }

    public void setBackCenterTv(String title){
        backCenterTv.setText(title);
    }
    public void setBackCenterTv(int res){
        backCenterTv.setText(res);
    }
    public RedBotCircleIShadowImageView getUserIcView(){
        return userIcIv;
    }

    /**
     * Each call also hides the point view as a side effect.
     */
    public ImageView getRightMenuIv(){
        pointView.setVisibility(GONE);
        return rightMenuIv;
    }

    public TextView getPointView(){
        return pointView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With a 1080 px screen, 540 px of scroll gives an offset of 0.5.
        double offset = (double)positionOffsetPixels*1.0 / (double)screenWidth;
        if(tabLeftWidth==0||tabRightWidth==0) {
            tabLeftWidth = tabLeftTv.getMeasuredWidth();
            tabRightWidth = tabRightTv.getMeasuredWidth();
            tabSelectionTv.setText("");
        }
        if(position==0){
            // On page 0 the position term is zero, so the highlight shifts by tabLeftWidth times
            // offset from the left tab's margin. Its width blends from the left width to the right
            // width. For example, left 100, right 140 and offset 0.5 give a shift of 50 and a
            // width of 120.
            double selectionD=tabLeftWidth*offset+tabLeftWidth*position;
            int selectionMarginLeft=((LinearLayout.LayoutParams)tabLeftTv.getLayoutParams()).leftMargin;
            int tv=tabRightWidth-tabLeftWidth;
            FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)tabSelectionTv.getLayoutParams();
            params.leftMargin=(int)(selectionMarginLeft+selectionD);
            params.width=(int) (tabLeftWidth+tv*offset);
            tabSelectionTv.setLayoutParams(params);
            // The left text fades from (130,195,109) to white as the right text fades the other
            // way. At offset 0.5 both come out as (192,225,182).
            int leftRGB=Color.rgb((int)(130+(255-130)*offset),(int)(195+(255-195)*offset),(int)(109+(255-109)*offset));
            int rightRGB=Color.rgb((int)(255+(130-255)*offset),(int)(255+(195-255)*offset),(int)(255+(109-255)*offset));
            tabLeftTv.setTextColor(leftRGB);
            tabRightTv.setTextColor(rightRGB);
        }else if(position==1&&positionOffset==0){
            FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)tabSelectionTv.getLayoutParams();
            params.leftMargin=tabLeftTv.getMeasuredWidth();
            tabSelectionTv.setLayoutParams(params);
        }else if(position==1&&positionOffset!=0){
            // Between pages 1 and 2 the panel's margin falls from screenWidth toward 0. For
            // example, offset 0.25 on a 1080 px screen gives 810.
            backRl.setVisibility(VISIBLE);
            FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)backRl.getLayoutParams();
            params.leftMargin=(int)(screenWidth*(1.0-offset));
            backRl.setLayoutParams(params);
        }else if(position==2&&positionOffset==0){
            // Settled on page 2: the panel fully covers the bar.
            backRl.setVisibility(VISIBLE);
            FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)backRl.getLayoutParams();
            params.leftMargin=0;
            backRl.setLayoutParams(params);
        }else if(position==2&&positionOffset!=0){
            backRl.setVisibility(VISIBLE);
            FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)backRl.getLayoutParams();
            params.leftMargin=(int)(screenWidth*(1.0-offset));
            backRl.setLayoutParams(params);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if(mViewPager.getCurrentItem()==1){
            backRl.setVisibility(GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Runs on every scroll state change while the current item is 1, so removeFragment can be
        // called more than once per settle. The margin reset below edits the params in place,
        // without setLayoutParams, so it takes effect on the next layout pass.
        if(mViewPager.getCurrentItem()==1){
            if(fragmentTag==0){
                mHomeFragment.removeFragment();
            }else if(fragmentTag==2){
                mVideoFragment.removeFragment();
            }
            FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)backRl.getLayoutParams();
            params.leftMargin=screenWidth;
        }
    }


}
