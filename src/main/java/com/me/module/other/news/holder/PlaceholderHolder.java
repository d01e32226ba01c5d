/*
 * Provides a list row that is either hidden or shown as a centered "no more" text strip on a grey
 * background, depending on the category it was built for. createView builds a single
 * NorvanoTextView from the application context, and refresh then hides or styles it. categoryId is
 * fixed at construction, so a given holder always takes the same branch in refresh.
 */
package com.me.module.other.news.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.common.entity.NewsEntity;
import com.me.common.util.UiUtils;
import com.me.common.view.textview.NorvanoTextView;

import app.category.CategoryIds;
import db.DensityUtils;
import me.norvano.cpframe.ui.BaseApplication;
import ui.adapter.BaseViewHolder2;

/**
 *  占位符
 */
public class PlaceholderHolder extends BaseViewHolder2<NewsEntity> {

    private int categoryId;
    private TextView textView;

    public PlaceholderHolder(Context context, int categoryId) {
        super(context);
        this.categoryId = categoryId;
        // Type 5 is recorded through the base class when the holder is built.
        setType(5);
    }

    @Override
    public View createView() {
        textView = new NorvanoTextView(BaseApplication.getContext());
        return textView;
    }

    @Override
    public void refresh() {
        // Rows in the latest or default category are hidden and get no text or styling.
        if (categoryId == CategoryIds.getLatestId() || categoryId == CategoryIds.getDefaultId()) {
            textView.setVisibility(View.GONE);
            return;
        } else {
            textView.setText(UiUtils.getString(R.string.placeholder_no_more));
            textView.setTextColor(Color.rgb(50, 50, 50));
            textView.setGravity(Gravity.CENTER);
            // Converts 10 dp to pixels for the device density and uses it as equal top and bottom
            // padding.
            int value = DensityUtils.dpToPx(getContext(), 10.0f);
            textView.setPadding(0, value, 0, value);
            textView.setBackgroundColor(Color.parseColor("#E9E9E9"));
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void setData(NewsEntity newsEntity) {
        super.setData(newsEntity);
    }
}
