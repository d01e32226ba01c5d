/*
 * Offers a news-item delete action whose body only writes a log line.
 */
package com.me.mvvm.ui.adapter

import android.view.View
import com.me.mvvm.data.model.bean.NewsDetailBean
import utils.LogUtils

/**
 * 新闻删除 Helper
 */
class NewsDeleteHelper {

    fun deleteNews(itemView:View, newsDataBean: NewsDetailBean){

        LogUtils.log("删除新闻；；；；；")
    }
}
