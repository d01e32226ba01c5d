package com.me.mvvm.app.report.exposure

import android.view.View

/**
 * Told which adapter positions, and their views, have newly come into view.
 */
fun interface ExposureListener {
    fun onExposure(allVisiblePosition: List<Int?>?, allViewList: List<View>?)
}
