/*
 * Supplies ViewPager2 with one CommonFrg per video channel, built from that channel's id with the
 * Video article type and 6, and exposes each channel's name as a tab title. The page count follows
 * the size of the public channel list.
 */
package com.me.mvvm.ui.adapter.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.ui.fragment.home.CommonFrg
import com.me.mvvm.viewmodel.room.entity.VideoChannelBean

class VideoTabAdapter(fragment: Fragment, videoChannelBean: List<VideoChannelBean>) :
    FragmentStateAdapter(fragment) {

    var mVideoChannelBean: List<VideoChannelBean> = videoChannelBean

    private var mTitles: MutableList<String> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        val fragment = mVideoChannelBean?.let {
            CommonFrg(it[position].channelId, ArticleType.Video.type, 6)
        }
        return fragment!!
    }

    override fun getItemCount(): Int = mVideoChannelBean.size;

    /** The tab's channel name, read from the channel list that the caller refills in place. */
    fun getTitle(i: Int): String {
        // A null channel name gives an empty title.
        return mVideoChannelBean[i].channelName ?: ""
    }

}
