/*
 * Failure callback for a reminder subscription: type 1 sets randomRemind and any other type sets
 * signRemind to the inverse of the requested state, then saves the session user, so a failed state
 * 1 stores false.
 */
package com.me.mvvm.viewmodel.state

import app.userprofile.UserSession
import me.norvano.jetpackmvvm.network.AppException

/**
 * 订阅提醒
 */
class SubscribeRemindError(private val type: Int, private val state: Int) :
    (AppException) -> Unit {
    override fun invoke(error: AppException) {
        val oldUserInfo =
            UserSession.getInstance().user
        if (type == 1){
            oldUserInfo.randomRemind = state!=1  //random：随机领取提醒
        }else{
            oldUserInfo.signRemind = state!=1  //sign：签到通知提醒
        }
        UserSession.getInstance().user = oldUserInfo
    }
}
