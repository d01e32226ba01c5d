package com.me.mvvm.viewmodel.state

import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the profile tab; the tab keeps no state of its own yet.
 */
class MineViewModel : BaseViewModel()
