/*
 * Success callback for a reminder subscription: type 1 sets randomRemind and any other type sets
 * signRemind, each to true unless state is 0, then saves the session user. When state is 1 and
 * notifications are disabled, it posts the top activity's class name to notificationState.
 */
package com.me.mvvm.viewmodel.state

import app.userprofile.UserSession
import com.me.mvvm.data.model.bean.NotificationSubscribeBean
import me.norvano.cpframe.ui.ActivityTracker
import notification.ActionReporter

/**
 * 订阅提醒
 */
class SubscribeRemindSuccess(private val type: Int, private val state: Int,private val viewModel: AppViewModel) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val oldUserInfo = UserSession.getInstance().user
        if (type == 1){
            oldUserInfo.randomRemind = state!=0  //random：随机领取提醒
        }else{
            oldUserInfo.signRemind = state!=0  //sign：签到通知提醒
        }
        UserSession.getInstance().user = oldUserInfo
        val flag = ActionReporter.instance.isNotificationEnabled()
        if (state == 1 && !flag) {
            //判断通知栏权限是否开启
            val activity = ActivityTracker.getInstance().liveTopActivity
            viewModel.notificationState.postValue(NotificationSubscribeBean(activity!!.localClassName,true))
        }
    }


}
