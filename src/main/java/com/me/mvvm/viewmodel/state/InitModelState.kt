/*
 * Stores the dark mode flag, then loads appColor from the theme; any exception during that lookup
 * leaves appColor unchanged.
 */
package com.me.mvvm.viewmodel.state

import com.me.mvvm.app.util.ThemeColorUtils
import me.norvano.jetpackmvvm.base.appContext

suspend fun AppViewModel.initModelState(darkModel: Boolean) {
    isDarkModel.value = darkModel
    try {
        appColor.value = ThemeColorUtils.getThemeColor(appContext)
    } catch (_: Exception) {
    }
}
