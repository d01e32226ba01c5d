/*
 * Multiplies the touch slop of the RecyclerView inside a ViewPager2, reached by reflection, so a
 * drag must travel farther before paging starts.
 */
package com.me.mvvm.app.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.setScrollSensitivity(factor: Int) {
    // Get RecyclerView instance from ViewPager2
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    // Get and modify the touch slop value
    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // Repeated calls compound: slop 8 with factor 3 gives 24, then 72.
    touchSlopField.set(recyclerView, touchSlop * factor)
}
