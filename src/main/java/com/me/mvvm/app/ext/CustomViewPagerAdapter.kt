/*
 * Feeds a fixed, caller-built list of fragments to a ViewPager2 hosted by a fragment; the page
 * count and each page come straight from that list.
 */
package com.me.mvvm.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CustomViewPagerAdapter internal constructor(fragment: Fragment, private val list: ArrayList<Fragment>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
