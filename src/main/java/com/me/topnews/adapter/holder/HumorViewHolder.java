/*
 * Binds one humor list item. initView inflates the row and caches its views, refreshView fills
 * them from the bound HumorEntity, and updateView later repaints only the vote, favor and comment
 * state. Long content is clipped to 12 lines behind a read-more toggle. The toggle's expanded flag
 * lives in that toggle's view tag and is reset to collapsed on every full refresh. Taps go through
 * onClick, which drops double taps, then either toggles expansion or opens a report flow for the
 * item. When an expanded item is collapsed, the listener set by setHumorViewHolderListener
 * receives the position last given to setPosition.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.HumorEntity;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

public class HumorViewHolder extends BaseHolder<HumorEntity> implements View.OnClickListener {

    /**
     * 定义一个监听接口
     */
    public interface HumorViewHolderListener {
        /**
         * Called with the holder's stored position when expanded content is collapsed again.
         */
        void ResumePosition(int position);
    }

    //TAG标记
    private String TAG = "HumorViewHolder";
    // 标题
    private TextView tv_title;
    private TextView tv_readMore;
    // 内容
    private TextView tv_content;
    // 点赞
    public TextView tv_upcount;
    // 点踩
    public TextView tv_downcount;
    // 评论
    public TextView tv_commentcount;
    // 收藏
    public TextView img_favor;
    // 分享
    public TextView img_share;
    private HumorViewHolderListener listener;
    OneViewHolder holder = null;
    /**
     * Row index reported to the listener on collapse; it stays 0 until setPosition is called.
     */
    private int position = 0;

    public HumorViewHolder(Context context) {
        super(context);
        holder = new OneViewHolder();
        setHolderType(1);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setHumorViewHolderListener(HumorViewHolderListener listener) {
        this.listener = listener;
    }

    /**
     * The views found here are cached in fields that refreshView, updateView and
     * autoExpandTextView all use, so this must run before them. Only the read-more toggle and the
     * more-icon get this holder as their click listener.
     */
    @Override
    public View initView() {
        // 获得View
        View view = View.inflate(AppApplication.getApp(), R.layout.my_humor_item, null);
        // 标题
        tv_title = view.findViewById(R.id.my_humor_item_tv_title);
        tv_readMore = view.findViewById(R.id.my_humor_item_tv_autoexpand);
        // 内容
        tv_content = view.findViewById(R.id.my_humor_item_tv_content);
        // 点赞
        tv_upcount = view.findViewById(R.id.my_humor_item_up);
        // 点踩
        tv_downcount = view.findViewById(R.id.my_humor_item_down);
        // 评论
        tv_commentcount = view.findViewById(R.id.my_humor_item_comment);
        // 收藏
        img_favor = (TextView) view.findViewById(R.id.action_humor_item_favor);
        // 分享
        img_share = view.findViewById(R.id.action_humor_item_share);
        tv_readMore.setOnClickListener(this);
        view.findViewById(R.id.my_humor_item_img_more).setOnClickListener(this);
        return view;
    }

    /**
     * Any exception while binding is caught and logged, so a malformed entity leaves the row
     * partly filled instead of ending the bind with an error.
     */
    @Override
    public void refreshView() {
        try {
            HumorEntity ne = getDate();
            // Both branches set the colors because setTitleGray changes these same views; without
            // the else branch, a row bound again after showing a read item would stay gray.
            if (ne.IsRead) {
                setTitleGray();
            } else {
                tv_title.setTextColor(Color.rgb(50, 50, 50));
                tv_content.setTextColor(Color.rgb(50, 50, 50));
            }
            // 判断当前新闻是否已经点过Up
            if (ne.IsUp) {
                tv_upcount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_goog_pressed, 0, 0, 0);
            } else {
                tv_upcount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_goog_normal, 0, 0, 0);
            }
            if (ne.IsDown) {
                tv_downcount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_bad_pressed, 0, 0, 0);
            } else {
                tv_downcount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_bad_normal, 0, 0, 0);
            }
            // 全文默认收起
            tv_readMore.setTag(false);
            // The favor icon shows pressed or normal according to the IsCollected flag of the
            // bound data.
            img_favor.setCompoundDrawablesWithIntrinsicBounds(date.IsCollected ? R.drawable.news_detail_favor_pressed : R.drawable.news_detail_favor_normal, 0, 0, 0);
            // title
            if (TextUtils.isEmpty(ne.Title)) {
                // An empty or null title hides the title view entirely, so the content moves up.
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(ne.Title);
            }
            // Content
            tv_content.setText(Html.fromHtml(ne.Content));
            // Upcount
            tv_upcount.setText(ne.UpCount + "");
            // downcount
            tv_downcount.setText(ne.DownCount + "");
            // CommentCount
            tv_commentcount.setText(ne.CommentCount + "");
            // 字体大小
            float textSize = SystemUtil.getMainNewsListTitleSize();
            // Title and content get the same size from SystemUtil, applied as raw pixels rather
            // than sp.
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // The count returned here picks the layout. At 12 or more, for example 15, the content
            // is clipped to 12 lines and the toggle is shown. At 11, the full text shows and the
            // toggle is hidden.
            int humorContentTextMaxLine = SystemUtil.getHumorContentTextMaxLine(ne.Content);
            MyLog("humorContentTextMaxLine=" + humorContentTextMaxLine);
            if (humorContentTextMaxLine >= 12) {
                RelativeLayout.LayoutParams layoutParams ;
                tv_readMore.setVisibility(View.VISIBLE);
                tv_content.setMaxLines(12);
                tv_readMore.setText(R.string.autoexpand);
                // The up-count row is anchored below the visible toggle here and below the content
                // in the else branch, so it sits under whichever view ends the text.
                layoutParams = (RelativeLayout.LayoutParams) tv_upcount.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, tv_readMore.getId());
                tv_upcount.setLayoutParams(layoutParams);
            } else {
                tv_readMore.setVisibility(View.GONE);
                // MAX_VALUE lifts any 12-line clip left on this reused view by an earlier bind.
                tv_content.setMaxLines(Integer.MAX_VALUE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_upcount.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, tv_content.getId());
                tv_upcount.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Tools.debugger(TAG, "Exception:" + e.toString());
        }
    }

    /**
     * 只刷新顶/踩数和状态
     */
    public void updateView(HumorEntity ne) {
        // Repaints only votes, favor and counts from the given entity. Title, content and the
        // expand state are left untouched, so an expanded row stays expanded. Errors are caught
        // and logged as in refreshView.
        try {
            // 判断当前新闻是否已经点过Up
            if (ne.IsUp) {
                tv_upcount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_goog_pressed, 0, 0, 0);
            } else {
                tv_upcount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_goog_normal, 0, 0, 0);
            }
            if (ne.IsDown) {
                tv_downcount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_bad_pressed, 0, 0, 0);
            } else {
                tv_downcount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_bad_normal, 0, 0, 0);
            }
            img_favor.setCompoundDrawablesWithIntrinsicBounds(date.IsCollected ? R.drawable.news_detail_favor_pressed : R.drawable.news_detail_favor_normal, 0, 0, 0);
            // Upcount
            tv_upcount.setText(ne.UpCount + "");
            // downcount
            tv_downcount.setText(ne.DownCount + "");
            // CommentCount
            tv_commentcount.setText(ne.CommentCount + "");
            int humorContentTextMaxLine = SystemUtil.getHumorContentTextMaxLine(ne.Content);
            MyLog("humorContentTextMaxLine=" + humorContentTextMaxLine);
        } catch (Exception e) {
            e.printStackTrace();
            Tools.debugger(TAG, "Exception:" + e.toString());
        }
    }

    /**
     * Logs under the runtime class's simple name through Tools.Info.
     */
    public void MyLog(String msg) {
        Tools.Info(getClass().getSimpleName(), msg);
    }

    private class OneViewHolder {
        public ImageView img_favor, img_share;
        public TextView tv_title, tv_content, tv_upCount, tv_downCount, tv_commentCount;

        public OneViewHolder(TextView title, TextView content, TextView upCount, TextView downCount, TextView commentCount, ImageView favor, ImageView share) {
            this.tv_title = title;
            this.tv_content = content;
            this.tv_upCount = upCount;
            this.tv_downCount = downCount;
            this.tv_commentCount = commentCount;
            this.img_favor = favor;
            this.img_share = share;
        }

        public OneViewHolder() {
        }
    }

    @Override
    public void onClick(final View v) {
        // Taps that arrive too soon after the previous one, as SystemUtil.isClickDoubleShort
        // decides, are ignored.
        if (SystemUtil.isClickDoubleShort()) return;
        switch (v.getId()) {
            case R.id.my_humor_item_tv_autoexpand:
                autoExpandTextView();
                break;
            case R.id.my_humor_item_img_more:
                // Opens the report flow for this item's JokesListId, passing a prompt, two reason
                // labels and the value 8 as given.
                SystemUtil.ReportNewsHUmorGalleryDetail(date.JokesListId,"Kenapa kamu melaporkan konten ini?", new String[]{"Tidak Lucu", "Konten tidak pantas"}, 8);
                break;
            default:
                break;
        }
    }

    private void autoExpandTextView() {
        // The expanded flag comes from the toggle's tag, which refreshView sets to false on each
        // bind; this relies on refreshView having run first.
        boolean isExpanded = ((Boolean) tv_readMore.getTag()).booleanValue();
        if (isExpanded) {
            tv_content.setMaxLines(12);
            tv_readMore.setTag(false);
            tv_readMore.setText(R.string.autoexpand);
            // Only collapsing notifies the listener, and only when one was set; expanding just
            // lifts the line limit.
            if (listener != null) {
                listener.ResumePosition(position);
            }
        } else {
            tv_content.setMaxLines(Integer.MAX_VALUE);
            tv_readMore.setTag(true);
            tv_readMore.setText(R.string.autoclose);
        }
    }

    @Override
    public void setTitleGray() {
        tv_title.setTextColor(Color.rgb(159, 159, 159));
        tv_content.setTextColor(Color.rgb(159, 159, 159));
    }
}
