/*
 * Reads the user's theme color from default shared preferences, turns it into a ColorStateList,
 * and registers a view callback on a LoadSir loading state.
 */
package com.me.mvvm.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.kingja.loadsir.core.LoadService
import com.me.mvvm.R
import com.me.mvvm.app.weight.loadCallBack.LoadingCallback

object ThemeColorUtils {
    fun getThemeColor(context: Context): Int {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val default = ContextCompat.getColor(context, R.color.color7691a6)
        val color = preferences.getInt("color", default)
        // Keeps a stored color only when it is 0 or fully opaque; a stored color with alpha 128
        // falls back to the resource default.
        return if (color == 0 || Color.alpha(color) == 255) color else default
    }

    fun getColorStateList(context: Context): ColorStateList {
        val colorInt = getThemeColor(context)
        val colorList: IntArray = intArrayOf(colorInt)
        // One empty state array matches every view state, so the list always yields the theme
        // color.
        val states: Array<IntArray> = arrayOf(IntArray(0))
        return ColorStateList(states, colorList)

    }

    /**
     * 设置 LoadSir
     */
    fun setupLoadSir(i:Int, loadsir: LoadService<Any>) {
        loadsir.setCallBack(LoadingCallback::class.java) { context: Context, view: View ->
            context
            view
        }
    }


}
