/*
 * Holds a news id paired with whether it is collected.
 */
package com.me.mvvm.data.model.bean

class CollectBus(var newsId: Int, var isCollect:Boolean)
