package com.example.videoplayer.playback

import android.media.MediaPlayer

import com.example.videoplayer.content.Song

/**
 * The music player as MainActivity drives it. isMediaPlayer: a player exists (from the first song
 * until release); instantReset restarts the song; release stops the playback.
 */
interface PlayerAdapter {
    val isPlaying: Boolean
    val isMediaPlayer: Boolean
    val state: Int
    val currentSong: Song?
    val playerPosition: Int
    val mediaPlayer: MediaPlayer?
    fun setCurrentSong(song: Song)
    fun initMediaPlayer()
    fun setSongList(songs: List<Song>)
    fun resumeOrPause()
    fun skip(isNext: Boolean)
    fun instantReset()
    fun seekTo(position: Int)
    fun loop(isLooping: Boolean)
    fun setPlaybackInfoListener(listener: PlaybackInfoListener)
    fun onPauseActivity()
    fun onResumeActivity()
    fun release()
}
