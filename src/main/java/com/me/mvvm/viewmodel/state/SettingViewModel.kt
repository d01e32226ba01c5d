/*
 * Empty view model for the settings screen that adds nothing to BaseViewModel.
 */
package com.me.mvvm.viewmodel.state

import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel

class SettingViewModel : BaseViewModel()
