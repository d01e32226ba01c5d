package com.me.mvvm.app.report.exposure

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches a RecyclerView with a LinearLayoutManager. Each time scrolling stops, and after each
 * layout, the rows at least half visible that were not visible at the last check are handed to
 * the listener.
 */
class ExposureReporter(private val recyclerView: RecyclerView) {
    private var listener: ExposureListener? = null
    private var lastVisible: Set<Int> = emptySet()

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) check()
            }
        })
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) check()
        }
    }

    fun setExposureListener(listener: ExposureListener) {
        this.listener = listener
    }

    private fun check() {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return
        val visible = (first..last).filter { position ->
            manager.findViewByPosition(position)?.let { isHalfVisible(it) } ?: false
        }
        val newPositions = visible.filterNot { it in lastVisible }
        lastVisible = visible.toSet()
        if (newPositions.isNotEmpty()) {
            listener?.onExposure(newPositions, newPositions.mapNotNull { manager.findViewByPosition(it) })
        }
    }

    private fun isHalfVisible(view: View): Boolean {
        val rect = android.graphics.Rect()
        return view.getLocalVisibleRect(rect) && rect.height() * 2 >= view.height
    }
}
