package com.me.common.app

import com.me.mvvm.app.event.EventViewModel
import com.me.mvvm.viewmodel.state.AppViewModel

fun getAppViewModel(): AppViewModel = App.appViewModelInstance

fun getEventViewModel(): EventViewModel = App.eventViewModelInstance
