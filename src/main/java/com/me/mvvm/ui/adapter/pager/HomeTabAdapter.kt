/*
 * Supplies ViewPager2 with one fragment per news channel in mNewsChannelBean. Position 0 is always
 * HomeFirstFrg for news whatever its channel says, and every other position gets a CommonFrg whose
 * first argument is the channel id, the third-party id or 0, depending on channel type. The page
 * count is read from the public list on each call, so a caller that replaces it must notify the
 * adapter for ViewPager2 to rebuild pages.
 */
package com.me.mvvm.ui.adapter.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.ui.fragment.home.CommonFrg
import com.me.mvvm.ui.fragment.home.HomeFirstFrg
import com.me.mvvm.viewmodel.room.entity.NewsChannelBean

class HomeTabAdapter(fragment: Fragment, newsChannelBean: List<NewsChannelBean>) :
    FragmentStateAdapter(fragment) {

    var mNewsChannelBean: List<NewsChannelBean> = newsChannelBean

    private var mIndex: Int = 0;

    override fun createFragment(position: Int): Fragment {
        // The list type is non-null, so this let always runs and the later !! does not see null.
        val fragment = mNewsChannelBean?.let {
            mIndex = 1
            if (position == 0) {
                HomeFirstFrg(0, ArticleType.News.type)
            } else {
                // channel types: 8 trending, 512 and 2048 Ngobrol, anything else news
                when (it[position].channelType) {
                    8 -> CommonFrg(
                        0,
                        ArticleType.Trending.type,
                        2
                    )
                    // For example, a channel of type 512 with thirdId 7 yields CommonFrg(7,
                    // Ngobrol type, 2).
                    512 -> {
                        CommonFrg(
                            it[position].thirdId,
                            ArticleType.Ngobrol.type,
                            2
                        )
                    }
                    2048 -> {
                        CommonFrg(0, ArticleType.Ngobrol.type, 2)
                    }
                    else -> {
                        // Any other type, such as 1, passes the channel's own channelId.
                        CommonFrg(
                            it[position].channelId,
                            ArticleType.News.type,
                            2
                        )
                    }
                }
            }
        }
        return fragment!!
    }

    /**
     * Includes position 0, which is the fixed home page.
     */
    override fun getItemCount(): Int = mNewsChannelBean.size;

}
