/*
 * Room table row storing search keywords, at most one row per content string.
 */
package com.me.mvvm.data.model.bean

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Content is both primary key and unique index, so a duplicate keyword conflicts on insert.
 */
@Entity(tableName = "search_hot_history", indices = [Index(value = ["content"], unique = true)])
data class SearchHotEntity (
    var type:Int? = 0,
    @PrimaryKey var content:String = "", // 内容
    var slotId: String? = "",
    var userId: String? = "",
    var isHotKey:Boolean? = false, // 是否是热门关键字
    var insertTime:Long? = 0
)
