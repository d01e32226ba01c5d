package com.me.mvvm.app.report.exposure

import android.view.View

/**
 * Hears which list positions have just come into view (each is told once) and their views.
 */
fun interface ExposureListener {
    fun onExposure(allVisiblePosition: List<Int?>?, allViewList: List<View>?)
}
