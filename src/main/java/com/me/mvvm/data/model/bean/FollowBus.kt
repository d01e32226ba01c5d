/*
 * Holds an integer id paired with a follow flag.
 */
package com.me.mvvm.data.model.bean

class FollowBus(var id: Int, var follow: Boolean)
