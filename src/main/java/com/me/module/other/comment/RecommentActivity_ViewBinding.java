/*
 * ButterKnife binding for RecommentActivity. The constructor looks up five required views by id
 * and stores them in the activity's fields, then wires the add-reply container to onViewClicked
 * through a debouncing click listener. unbind reverses this.
 */
package com.me.module.other.comment;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.activity.BaseToolbarActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecommentActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private RecommentActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View view2131298907;

    @UiThread
    public RecommentActivity_ViewBinding(final RecommentActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or has
        // the wrong view type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.img_emotion = Utils.findRequiredViewAsType(source, R.id.iv_emotion, "field 'img_emotion'", RoundedImageView.class);
        target.llHumorContainer = Utils.findRequiredViewAsType(source, R.id.ll_humor_container, "field 'llHumorContainer'", LinearLayout.class);
        target.mLlUpNumContainer = Utils.findRequiredViewAsType(source, R.id.ll_up_num_container, "field 'mLlUpNumContainer'", LinearLayout.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_add_recomment, "method 'onViewClicked'");
        view2131298907 = view;
        // The debouncing listener ignores rapid repeat clicks, so one double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RecommentActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.recyclerView = null;
        target.img_emotion = null;
        target.llHumorContainer = null;
        target.mLlUpNumContainer = null;
        target.mIvShare = null;

        view2131298907.setOnClickListener(null);
        view2131298907 = null;

        super.unbind();
    }
}
