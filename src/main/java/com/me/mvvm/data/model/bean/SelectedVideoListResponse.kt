package com.me.mvvm.data.model.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The list is the response itself, so items are read through ArrayList methods.
 */
@Parcelize
class SelectedVideoListResponse : ArrayList<SelectedVideoBeanItem>(), Parcelable
