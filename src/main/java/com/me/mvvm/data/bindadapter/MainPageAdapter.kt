/*
 * Serves a fixed array of prebuilt fragments to a ViewPager2, one page per array element, in array
 * order.
 */
package com.me.mvvm.data.bindadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPageAdapter( fragmentActivity: FragmentActivity,private val fragments: Array<Fragment>) : FragmentStateAdapter(fragmentActivity){
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
