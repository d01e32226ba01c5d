/*
 * Builds one footer row from a layout and switches it between a loading look (spinner shown,
 * loading text) and finished looks (spinner hidden, a result message). A tap on the row runs
 * Loading unless SystemUtil's double-click check rejects it. Loading first calls the registered
 * LoadViewListener and then shows the loading look. The get and stop methods change the same
 * inflated view, and those that return a View hand back that one instance rather than a new row.
 */
package com.me.topnews.capingnewsxlistview;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.SystemUtil;

/**
 * 自加载footView,在scrollview滑动到最下面时自动加载数据
 */
public class AutoLoadingFooter implements View.OnClickListener {
    private static final String TAG = "AutoLoadingFooter";
    /**
     * Inflated with a null parent, so it has no layout params until a list or container adds it;
     * every View-returning method below returns this same object.
     */
    private View moreView;
    private LoadViewListener loadViewListener = null;
    private TextView tv_message;
    private View buttonview;
    private CircularProgressView pb_message;

    /**
     * Both constructors do identical work: inflate against the application object, look up the
     * three child views and make the whole row clickable.
     */
    public AutoLoadingFooter(Context context, LoadViewListener loadViewListener) {
        moreView = View.inflate(AppApplication.getApp(), R.layout.autoloading_footer_view, null);
        tv_message = moreView.findViewById(R.id.autoloading_footer_view_tv);
        buttonview = moreView.findViewById(R.id.autoloading_footer_view_button);
        pb_message = moreView.findViewById(R.id.autoloading_footer_view_pb);
        moreView.setOnClickListener(this);
        this.loadViewListener = loadViewListener;
    }

    public AutoLoadingFooter(LoadViewListener loadViewListener) {
        moreView = View.inflate(AppApplication.getApp(), R.layout.autoloading_footer_view, null);
        tv_message = moreView.findViewById(R.id.autoloading_footer_view_tv);
        buttonview = moreView.findViewById(R.id.autoloading_footer_view_button);
        pb_message = moreView.findViewById(R.id.autoloading_footer_view_pb);
        moreView.setOnClickListener(this);
        this.loadViewListener = loadViewListener;
    }

    /**
     * 监听中枢
     */
    public void setLoadViewListener(LoadViewListener loadViewListener) {
        this.loadViewListener = loadViewListener;
    }

    //正在Loading
    public void Loading() {
        // The listener runs before the UI switches, so with no listener set a tap still shows the
        // spinner and loading text but requests nothing.
        if (loadViewListener != null) {
            Log.i(TAG, "Loading");
            loadViewListener.load();
        }
        pb_message.setVisibility(View.VISIBLE);
        tv_message.setText(R.string.loading_);
    }

    //停止刷新，返回footView
    public View stopLoading(String str) {
        // INVISIBLE rather than GONE keeps the spinner's space, so the text does not shift between
        // the loading and stopped looks.
        pb_message.setVisibility(View.INVISIBLE);
        tv_message.setText(str);
        return moreView;
    }

    //没有更多数据
    public void stopLoadingNoMoreDate() {
        pb_message.setVisibility(View.INVISIBLE);
        tv_message.setText(AppApplication.getApp().getString(R.string.no_more_data));
    }

    //网络连接失败
    public View stopLoadingNetDisConnected() {
        pb_message.setVisibility(View.INVISIBLE);
        tv_message.setText(AppApplication.getApp().getString(R.string._toast_network_disconnected));
        return moreView;
    }

    //返回正常FootView
    public View getContentView() {
        // Restores the loading look; the stop methods and getContentViewWithNoMoreDate hide the
        // spinner again.
        pb_message.setVisibility(View.VISIBLE);
        tv_message.setText(R.string.loading_);
        return moreView;
    }

    public View getContentView(String str) {
        pb_message.setVisibility(View.VISIBLE);
        tv_message.setText(str);
        return moreView;
    }


    //返回没有更多数据footView
    public View getContentViewWithNoMoreDate() {
        pb_message.setVisibility(View.INVISIBLE);
        tv_message.setText(AppApplication.getApp().getString(R.string.no_more_data));
        return moreView;
    }

    public interface LoadViewListener {
        public void load();
    }

    @Override
    public void onClick(View v) {
        // A click judged too close to the previous one is dropped, so a fast double tap does not
        // start two load requests.
        if (!SystemUtil.isClickDoubleShort()) {
            Loading();
        }
    }

    public void setButtonSHow() {
        // Only a GONE button is revealed; one that is INVISIBLE stays hidden, and nothing in this
        // class hides it again.
        if (buttonview.getVisibility() == View.GONE) {
            buttonview.setVisibility(View.VISIBLE);
        }
    }
}
