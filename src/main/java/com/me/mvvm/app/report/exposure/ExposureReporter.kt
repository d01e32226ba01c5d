package com.me.mvvm.app.report.exposure

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches a list and tells its listener about the items that have come into view: an item
 * counts once at least half of it has been on screen while the list was at rest. Each adapter
 * position is told once, until the list's data is replaced.
 */
class ExposureReporter internal constructor(private val recyclerView: RecyclerView) {

    private var listener: ExposureListener? = null
    private val reported = HashSet<Int>()
    private val rect = Rect()
    private var observed: RecyclerView.Adapter<*>? = null
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            reported.clear()
        }
    }

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    check()
                }
            }
        })
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener { check() }
    }

    fun setExposureListener(listener: ExposureListener) {
        this.listener = listener
    }

    /** Checks again when the screen comes back. */
    fun onResume() {
        check()
    }

    private fun check() {
        val l = listener ?: return
        val adapter = recyclerView.adapter ?: return
        if (adapter !== observed) {
            observed?.unregisterAdapterDataObserver(dataObserver)
            adapter.registerAdapterDataObserver(dataObserver)
            observed = adapter
            reported.clear()
        }
        if (adapter.itemCount < reported.size) {
            // The data was replaced by a shorter list: start over.
            reported.clear()
        }
        val positions = ArrayList<Int?>()
        val views = ArrayList<View>()
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || reported.contains(position)) {
                continue
            }
            if (child.getLocalVisibleRect(rect) && rect.height() * 2 >= child.height) {
                reported.add(position)
                positions.add(position)
                views.add(child)
            }
        }
        if (positions.isNotEmpty()) {
            l.onExposure(positions, views)
        }
    }
}
