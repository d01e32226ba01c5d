package com.me.mvvm.data.model.bean

import androidx.room.Entity

/**
 * Room stores each property as a column of news_channel. Unset Int fields default to -1, Booleans
 * to false and Strings to null.
 */
@Entity(tableName = "news_channel", primaryKeys = ["ChannelId"])
data class ChannelInfo(
    var webPageUrl: String? = null,        // 网页地址
    var ChannelId: Int = -1,           // 专栏分类ID
    var ChannelName: String? = null,        // 专栏分类名称
    var ChannelType: Int = -1,            // 专栏分类类型
    var Sort: Int = -1,                  // 专栏分类 - 显示顺序（排序）
    var BackImgUrl: String? = null,       // 专栏分类 - 背景图片
    var CanRemove: Boolean = false,       // 专栏分类 - 是否可以移除
    var TitleType: Int = -1,              // 专栏分类 - 标题图片类型
    var TitleSelected: String? = null,      // 专栏分类 - 标题选中标题图片
    var TitleUnSelected: String? = null,    // 专栏分类 - 标题未选中标题图片
    var BackgroundType: Int = -1,         // 专栏分类 - 背景类型
    var BackgroundContent: String? = null,  // 专栏分类 - 背景内容
    var IsWebPage: Boolean = false,        // 是否为网页
    var ContentType: Int = -1             // 内容类型
)
