/*
 * Holds one LiveData for each element of the controller. Every setter forwards its argument with
 * setValue, so calls must come from the main thread, and observers see only the latest value.
 */
package com.example.videoplayer.viewmodel

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * What the music controller shows, set by MainActivity as the player reports. Activity-scoped.
 */
class PlayerViewModel : ViewModel() {
    /**
     * These start without a value, so observers get nothing until the first setter call.
     */
    val title = MutableLiveData<String>()
    val maxPosition = MutableLiveData<Int>()
    val position = MutableLiveData<Int>()
    val icon = MutableLiveData<Uri>()
    val seekEnabled = MutableLiveData<Boolean>()
    val playing = MutableLiveData<Boolean>()

    fun songTitle(title: String) = this.title.setValue(title)
    fun songMaxPosition(max: Int) = maxPosition.setValue(max)
    fun songPosition(position: Int) = this.position.setValue(position)
    fun songIcon(uri: Uri) = icon.setValue(uri)
    fun seekEnable(enabled: Boolean) = seekEnabled.setValue(enabled)
    fun playPause(playing: Boolean) = this.playing.setValue(playing)
}
