/*
 * Replaces mVideoUnSelectedChannel's value with the given list of unchecked channels.
 */
package com.me.mvvm.viewmodel.state

import com.me.mvvm.viewmodel.room.entity.VideoChannelBean

suspend fun AppViewModel.updateUnselectedChannels(unCheckedChannels: MutableList<VideoChannelBean>) {
    mVideoUnSelectedChannel.value = unCheckedChannels
}
