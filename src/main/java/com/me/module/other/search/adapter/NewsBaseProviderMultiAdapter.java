/*
 * Picks a row type for each news bean. Certain news types get 8, items with all three pictures
 * non-empty get 2, and every other item gets 1.
 */
package com.me.module.other.search.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import java.util.List;

public class NewsBaseProviderMultiAdapter extends BaseProviderMultiAdapter<NewsDetailBean> {
    @Override
    public BaseItemProvider<NewsDetailBean> getItemProvider(int type) {
        return super.getItemProvider(type);
    }


    @Override
    protected int getItemType(@NonNull List<? extends NewsDetailBean> list, int i) {
        // A position equal to the list size, one past the last item, maps to type 0 instead of
        // reading beyond the list.
        if (i == list.size()) return 0;
        int result;

        NewsDetailBean newsDetailBean = list.get(i);
        int newsType = newsDetailBean.getNewsType();
        String pic1 = newsDetailBean.getPic1();
        String pic2 = newsDetailBean.getPic2();
        String pic3 = newsDetailBean.getPic3();

        // && binds tighter than ||, so this reads as 90 to 133 inclusive, or exactly 200. For
        // example, type 100 gives 8 even with three pictures, and type 50 with pic3 empty gives 1.
        if ((newsType >= 90) && (newsType <= 133) || newsType == 200) {
            result = 8;
        } else if (!TextUtils.isEmpty(pic1) && !TextUtils.isEmpty(pic2) && !TextUtils.isEmpty(pic3)) {
            result = 2;
        } else {
            result = 1;
        }
        return result;
    }
}
