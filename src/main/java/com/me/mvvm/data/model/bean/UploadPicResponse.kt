/*
 * Holds Result and Message strings, both nullable and defaulting to empty.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadPicResponse(var Result: String? = "", var Message: String? = ""):Parcelable
