/*
 * Pairs two lists of NewsDetailBean items as one Parcelable search result.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Either list may be null despite its empty default, so readers must check for both.
 */
@Parcelize
data class SearchResultBean(
    var NewsListItems: List<NewsDetailBean>? = arrayListOf(),
    var NgobrolList: List<NewsDetailBean>? = arrayListOf()
) : Parcelable
