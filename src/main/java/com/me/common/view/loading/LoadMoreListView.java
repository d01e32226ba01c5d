/*
 * ListView with a footer holding a looping Lottie animation, hidden under a negative top padding
 * and revealed once a fling or idle scroll leaves the last row visible. The constructors chain to
 * the three-argument one, which builds the footer and registers the list as its own scroll
 * listener. The public loadState field gates the reveal: only while it is 4 does a bottom scroll
 * switch it to 5, reset the padding and jump to the end, so later bottom scrolls do nothing until
 * something sets it back to 4.
 */
package com.me.common.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.airbnb.lottie.LottieAnimationView;
import com.me.common.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private int startState = 1;
    public int loadState = 4;//4：等待加载更多，5：已显示底部加载视图
    private View footerView;
    private int footerHeight;
    private LottieAnimationView loadingAnimation;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    private void initFooter() {
        footerView = View.inflate(getContext(), R.layout.layout_listview_footer, null);
        loadingAnimation = footerView.findViewById(R.id.loading_animation);
        loadingAnimation.setImageAssetsFolder("raw");
        loadingAnimation.setAnimation(R.raw.loading_animation);
        loadingAnimation.playAnimation();
        // A MeasureSpec of 0 is UNSPECIFIED with size 0, so the footer measures at its natural
        // height before being attached.
        footerView.measure(0, 0);
        footerHeight = footerView.getMeasuredHeight();
        // Top padding of minus the measured height pulls the footer's content out of view while it
        // still sits in the list.
        footerView.setPadding(0, -footerHeight, 0, 0);
        addFooterView(footerView);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The footer must exist before scroll callbacks can run, because onScrollStateChanged
        // touches footerView.
        initFooter();
        setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
            // getCount() includes the footer, so position getCount() - 1 is the footer row; touch
            // scrolling alone never triggers this.
            if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING
                    || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                    && getLastVisiblePosition() == (getCount() - 1)) {
                if (loadState == 4) {
                    loadState = 5;
                    // Zero padding gives the footer its full height again, showing the loading
                    // animation.
                    footerView.setPadding(0,0,0,0);
                    // Selecting past the last index moves the list to its end so the revealed
                    // footer is on screen.
                    setSelection(getCount());
                }
            }
    }


    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {

    }

    public void setOnRefreshListener(RefreshListener refreshlistener) {

    }

    public interface RefreshListener {

    }

    public interface LoadMoreListener {

    }

}
