package com.me.module.other.news.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.me.common.entity.NewsEntity;
import com.me.common.util.NotificationRouter;
import com.me.common.util.UiUtils;

import app.util.DateUtils;

import utils.ResourceUtils;

/**
 * Card with four counters, each showing a running total and a "+" increase, plus a title, an
 * update time and a tappable link.
 */
public class EpidemicHolder
        extends BaseNewsHolder<NewsEntity>
{

    @BindView(2131299071)
    TextView tv_title;

    @BindView(2131299059)
    TextView tv_item_add_four;

    @BindView(2131299060)
    TextView tv_item_add_one;

    @BindView(2131299061)
    TextView tv_item_add_three;

    @BindView(2131299062)
    TextView tv_item_add_two;

    @BindView(2131299063)
    TextView tv_item_title_four;

    @BindView(2131299064)
    TextView tv_item_title_one;

    @BindView(2131299065)
    TextView tv_item_title_three;

    @BindView(2131299066)
    TextView tv_item_title_two;

    @BindView(2131299067)
    TextView tv_item_total_four;

    @BindView(2131299068)
    TextView tv_item_total_one;

    @BindView(2131299069)
    TextView tv_item_total_three;

    @BindView(2131299070)
    TextView tv_item_total_two;

    @BindView(2131299261)
    TextView update_time;
    private String url;

    public EpidemicHolder(View paramView)
    {
        super(paramView);
    }

    public static EpidemicHolder createHolder(ViewGroup paramViewGroup)
    {
        return new EpidemicHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(2131493160, paramViewGroup, false));
    }

    private void setReadView() {}

    protected void bindData()
    {
        this.tv_title.setText(((NewsEntity)this.mData).getCardTitle());
        this.tv_title.setLineSpacing(0.0F, 1.1F);
        // Concatenating with "" always passes a String, so setText never takes its int resource-id
        // overload.
        this.tv_item_total_one.setText("" + ((NewsEntity)this.mData).getConfirmCount());
        this.tv_item_add_one.setText("+" + ((NewsEntity)this.mData).getNewConfirm());
        this.tv_item_total_two.setText("" + ((NewsEntity)this.mData).getDeathCount());
        this.tv_item_add_two.setText("+" + ((NewsEntity)this.mData).getNewDeath());
        this.tv_item_total_three.setText("" + ((NewsEntity)this.mData).getCureCount());
        this.tv_item_add_three.setText("+" + ((NewsEntity)this.mData).getNewCure());
        this.tv_item_total_four.setText("" + ((NewsEntity)this.mData).getSuspectCount());
        this.tv_item_add_four.setText("+" + ((NewsEntity)this.mData).getNewSuspect());
        String str2 = ResourceUtils.getString(2131952728);
        // intValue() unboxes the publish time, so it must be non-null or binding throws
        // NullPointerException.
        String str1 = DateUtils.formatDateTimeDash(((NewsEntity)this.mData).getPublishTime().intValue());
        // The resource string takes the formatted time as its only format argument.
        this.update_time.setText(String.format(str2, new Object[] { str1 }));
    }

    public void hideReport() {}

    public void onItemClick(View paramView) {}

    @OnClick({2131297991})
    public void onViewClicked(View paramView)
    {
        // Rapid repeat taps are dropped before any navigation happens.
        if (UiUtils.isFastClick()) {
            return;
        }
        if (paramView.getId() == 2131297991) {
            // Opens the card link through the deep-link router, using the card title as the label.
            NotificationRouter.handleDeepLink(this.mContext, null, ((NewsEntity)this.mData).getCardLink(), ((NewsEntity)this.mData).getCardTitle());
        }
    }
}
