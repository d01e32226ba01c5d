/*
 * Pairs a page string with whether its subscription is on.
 */
package com.me.mvvm.data.model.bean

data class NotificationSubscribeBean(var page: String = "", var subscribeStatus: Boolean)
