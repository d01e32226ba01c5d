/*
 * Carries an item id together with its up state.
 */
package com.me.mvvm.data.model.bean

class NewsUpBus(var id: Int, var up: Boolean)
