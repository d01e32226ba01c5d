/*
 * Bundles coin, money, a comment and a list of UserTask entries into one Parcelable.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The task list itself and each entry in it may be null.
 */
@Parcelize
data class TaskCenterBean(var coin: Int = 0,
                          var money: Double = 0.0,
                          var taskComment: String = "",
                          var categoryUserTasks: MutableList<UserTask?>? = arrayListOf()
):Parcelable
