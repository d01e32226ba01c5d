/*
 * Groups four EventLiveData channels that screens post to and observe: two carry FollowBus values
 * and two carry Boolean flags.
 */
package com.me.mvvm.app.event

import com.me.mvvm.data.model.bean.FollowBus
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import me.norvano.jetpackmvvm.callback.livedata.event.EventLiveData

class EventViewModel : BaseViewModel() {
    val mediaFollowEvent = EventLiveData<FollowBus>()
    val userFollowEvent = EventLiveData<FollowBus>()
    val shareArticleEvent = EventLiveData<Boolean>()
    val todoEvent = EventLiveData<Boolean>()
}
