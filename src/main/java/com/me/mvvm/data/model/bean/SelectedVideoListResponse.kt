package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * The list is the response itself, so items are read through ArrayList methods. The class has no
 * constructor properties, so its items are parceled here.
 */
@Parcelize
class SelectedVideoListResponse : ArrayList<SelectedVideoBeanItem>(), Parcelable {
    companion object : Parceler<SelectedVideoListResponse> {
        override fun SelectedVideoListResponse.write(parcel: Parcel, flags: Int) {
            parcel.writeList(this)
        }

        override fun create(parcel: Parcel): SelectedVideoListResponse =
            SelectedVideoListResponse().apply { parcel.readList(this, SelectedVideoBeanItem::class.java.classLoader) }
    }
}
