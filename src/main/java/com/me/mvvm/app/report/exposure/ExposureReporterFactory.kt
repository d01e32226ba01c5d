package com.me.mvvm.app.report.exposure

import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the exposure watcher of a list.
 */
object ExposureReporterFactory {
    @JvmStatic
    fun create(recyclerView: RecyclerView): ExposureReporter = ExposureReporter(recyclerView)
}
