/*
 * Binds RecommendNewsHolder's views by id and routes report-icon clicks to onViewClicked through a
 * debouncing listener. The constructor needs the inflated row view. unbind clears every field and
 * the click listener, and it can run only once per binding.
 */
package com.me.module.other.recommend;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecommendNewsHolder_ViewBinding implements Unbinder {
    private RecommendNewsHolder holderTarget;

    /**
     * Kept only so that unbind can remove the click listener set here.
     */
    private View reportClickView;

    /**
     * Each required lookup throws if the id is missing or the view has the wrong type, and the
     * quoted field name appears in the message.
     */
    @UiThread
    public RecommendNewsHolder_ViewBinding(RecommendNewsHolder target, View view) {
        holderTarget = target;
        target.layout_one_pic = Utils.findRequiredViewAsType(view, R.id.layout_one_pic, "field 'layout_one_pic'", ConstraintLayout.class);
        target.view1 = Utils.findRequiredView(view, R.id.view1, "field 'view1'");
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.source = Utils.findRequiredViewAsType(view, R.id.source, "field 'source'", TextView.class);
        target.commentCount = Utils.findRequiredViewAsType(view, R.id.commentCount, "field 'commentCount'", TextView.class);
        // One lookup serves both as the field and as the click source, so the message names both
        // the field and the method.
        View report = Utils.findRequiredView(view, R.id.tv_report, "field 'tv_report' and method 'onViewClicked'");
        target.tv_report = Utils.castView(report, R.id.tv_report, "field 'tv_report'", ImageView.class);
        reportClickView = report;
        // The debouncing listener filters rapid repeated clicks, so a double tap does not open two
        // dialogs.
        report.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.mTvViewCount = Utils.findRequiredViewAsType(view, R.id.tv_viewCount, "field 'mTvViewCount'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
        target.tv_upNum = Utils.findRequiredViewAsType(view, R.id.tv_upNum, "field 'tv_upNum'", TextView.class);
        target.videoFlag = Utils.findRequiredView(view, R.id.videoFlag, "field 'videoFlag'");
        target.tv_videotime = Utils.findRequiredViewAsType(view, R.id.tv_videotime, "field 'tv_videotime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendNewsHolder target = holderTarget;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holderTarget = null;
        target.layout_one_pic = null;
        target.view1 = null;
        target.tv_title = null;
        target.source = null;
        target.commentCount = null;
        target.tv_report = null;
        target.mTvViewCount = null;
        target.imageView = null;
        target.tv_upNum = null;
        target.videoFlag = null;
        target.tv_videotime = null;
        // Removing the listener drops the reference to the holder that the anonymous listener
        // captured.
        reportClickView.setOnClickListener(null);
        reportClickView = null;
    }
}
