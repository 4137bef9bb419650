/*
 * showTracks queries the store on the caller's thread and publishes the result with a setValue, so
 * it must run on the main thread. Observers of showingContent then receive the songs wrapped in
 * AllSongs.
 */
package com.example.videoplayer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.videoplayer.content.MusicStore
import com.example.videoplayer.content.Song

/**
 * Loads the device's tracks from the MusicStore for the audio tab.
 */
class MediaViewModel(private val musicStore: MusicStore) : ViewModel() {
    private val _showingContent = MutableLiveData<Content>()
    val showingContent: LiveData<Content> = _showingContent

    fun showTracks() {
        _showingContent.value = Content.AllSongs(musicStore.getSongs())
    }

    /**
     * Sealed, so observers can match on the kind of content; AllSongs is its only kind.
     */
    sealed class Content {
        class AllSongs(val list: ArrayList<Song>) : Content()
    }
}
