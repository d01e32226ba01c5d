/*
 * Replaces mVideoSelectedChannel's value with the given list of checked channels.
 */
package com.me.mvvm.viewmodel.state

import com.me.mvvm.viewmodel.room.entity.VideoChannelBean

suspend fun AppViewModel.updateSelectedChannels(checkedChannels: MutableList<VideoChannelBean>) {
    mVideoSelectedChannel.value = checkedChannels
}
