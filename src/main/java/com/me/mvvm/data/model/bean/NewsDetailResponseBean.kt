/*
 * Carries a detail response (related news, topics, the article itself and two comment lists) and
 * flattens it to a Parcel and back. writeToParcel and CREATOR.createFromParcel handle the five
 * properties in constructor order. Each nullable one gets a 0/1 marker, while hottestList, being
 * non-null, is written as a bare size followed by its items.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class NewsDetailResponseBean(
    var rcmNews: List<NewsDetailBean>? = ArrayList(), var recommendTopic: List<NewsDetailBean>? = ArrayList(),
    var contentDetail: NewsDetailBean? = NewsDetailBean(),var hottestList: List<NewsCommentBean> = ArrayList(), var list: List<NewsCommentBean>? =ArrayList()
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<NewsDetailResponseBean> {
        override fun createFromParcel(parcel: Parcel): NewsDetailResponseBean {
            return NewsDetailResponseBean(
                if(parcel.readInt() == 0) null else ArrayList<NewsDetailBean>().apply {
                var  itemSize = parcel.readInt()
                repeat(itemSize){
                    add(NewsDetailBean.createFromParcel(parcel))
                }
            },if(parcel.readInt() == 0) null else ArrayList<NewsDetailBean>().apply {
                    var  itemSize = parcel.readInt()
                    repeat(itemSize){
                        add(NewsDetailBean.createFromParcel(parcel))
                    }
                }, if(parcel.readInt() == 0) null else {
                    NewsDetailBean.createFromParcel(parcel)
                },ArrayList<NewsCommentBean>().apply {
                    var  itemSize = parcel.readInt()
                    repeat(itemSize){
                        add(NewsCommentBean.CREATOR.createFromParcel(parcel))
                    }
                },if(parcel.readInt() == 0) null else ArrayList<NewsCommentBean>().apply {
                    var  itemSize = parcel.readInt()
                    repeat(itemSize){
                        add(NewsCommentBean.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<NewsDetailResponseBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
       return  0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The let block returns Unit, which is never null, so the elvis branch writes 0 only when
        // rcmNews itself is null; an empty list writes 1 then 0.
        rcmNews?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach {
                it.writeToParcel(out, flags)
            }
        }?: let{
            out.writeInt( 0)
        }
        recommendTopic?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach {
                it.writeToParcel(out, flags)
            }
        }?: let{
            out.writeInt( 0)
        }
        contentDetail?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        }?: let{
            out.writeInt( 0)
        }
        // No marker is written for hottestList; the reader takes this first int as the count.
        hottestList.let {
            out.writeInt(it.size)
            it.forEach {
                it.writeToParcel(out, flags)
            }
        }
        list?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach {
                it.writeToParcel(out, flags)
            }
        }?: let{
            out.writeInt( 0)
        }
    }
}
