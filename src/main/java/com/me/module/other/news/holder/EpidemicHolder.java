/*
 * Card row that shows a title, four totals each with a "+"-prefixed increase, and a formatted
 * update time from a NewsEntity; tapping the card container opens the entity's card link through
 * the deep-link router. Views are bound by annotation through the base constructor, and bindData
 * runs only after updateData supplies non-null data.
 */
package com.me.module.other.news.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daldavex.norvano.R;
import com.me.common.entity.NewsEntity;
import com.me.common.util.NotificationRouter;
import com.me.common.util.UiUtils;

import app.util.DateUtils;

import utils.ResourceUtils;

public class EpidemicHolder
        extends BaseNewsHolder<NewsEntity>
{

    @BindView(R.id.tv_item_card_title)
    TextView tv_title;

    @BindView(R.id.tv_item_card_item_add_four)
    TextView tv_item_add_four;

    @BindView(R.id.tv_item_card_item_add_one)
    TextView tv_item_add_one;

    @BindView(R.id.tv_item_card_item_add_three)
    TextView tv_item_add_three;

    @BindView(R.id.tv_item_card_item_add_two)
    TextView tv_item_add_two;

    @BindView(R.id.tv_item_card_item_title_four)
    TextView tv_item_title_four;

    @BindView(R.id.tv_item_card_item_title_one)
    TextView tv_item_title_one;

    @BindView(R.id.tv_item_card_item_title_three)
    TextView tv_item_title_three;

    @BindView(R.id.tv_item_card_item_title_two)
    TextView tv_item_title_two;

    @BindView(R.id.tv_item_card_item_total_four)
    TextView tv_item_total_four;

    @BindView(R.id.tv_item_card_item_total_one)
    TextView tv_item_total_one;

    @BindView(R.id.tv_item_card_item_total_three)
    TextView tv_item_total_three;

    @BindView(R.id.tv_item_card_item_total_two)
    TextView tv_item_total_two;

    @BindView(R.id.update_time)
    TextView update_time;
    private String url;

    public EpidemicHolder(View view)
    {
        super(view);
    }

    public static EpidemicHolder createHolder(ViewGroup parent)
    {
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView can add the view itself.
        return new EpidemicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.epidemic_item_main, parent, false));
    }

    private void setReadView() {}

    protected void bindData()
    {
        this.tv_title.setText(this.mData.getCardTitle());
        // Adds 10% on top of the font's normal line spacing.
        this.tv_title.setLineSpacing(0.0F, 1.1F);
        // Concatenating with "" turns the numeric count into text; the increase lines prefix "+",
        // so a new count of 12 shows as "+12".
        this.tv_item_total_one.setText("" + this.mData.getConfirmCount());
        this.tv_item_add_one.setText("+" + this.mData.getNewConfirm());
        this.tv_item_total_two.setText("" + this.mData.getDeathCount());
        this.tv_item_add_two.setText("+" + this.mData.getNewDeath());
        this.tv_item_total_three.setText("" + this.mData.getCureCount());
        this.tv_item_add_three.setText("+" + this.mData.getNewCure());
        this.tv_item_total_four.setText("" + this.mData.getSuspectCount());
        this.tv_item_add_four.setText("+" + this.mData.getNewSuspect());
        String updateTimeFormat = ResourceUtils.getString(R.string.epidemic_update_time);
        // The publish time is narrowed to int before formatting, and the resource string receives
        // the result as its single format argument.
        String publishTime = DateUtils.formatDateTimeDash(this.mData.getPublishTime().intValue());
        this.update_time.setText(String.format(updateTimeFormat, new Object[] { publishTime }));
    }

    public void hideReport() {}

    public void onItemClick(View view) {}

    @OnClick({R.id.main_fragment_hot_list_item_container})
    public void onViewClicked(View view)
    {
        // Repeated quick taps are dropped here, on top of the debouncing listener that the binding
        // class installs.
        if (UiUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.main_fragment_hot_list_item_container) {
            // Passes null as the second argument and sends the card title along with the link.
            NotificationRouter.handleDeepLink(this.mContext, null, this.mData.getCardLink(), this.mData.getCardTitle());
        }
    }
}
