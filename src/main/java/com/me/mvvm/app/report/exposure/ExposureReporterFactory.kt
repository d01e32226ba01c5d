package com.me.mvvm.app.report.exposure

import androidx.recyclerview.widget.RecyclerView

object ExposureReporterFactory {
    @JvmStatic
    fun create(recyclerView: RecyclerView): ExposureReporter = ExposureReporter(recyclerView)
}
