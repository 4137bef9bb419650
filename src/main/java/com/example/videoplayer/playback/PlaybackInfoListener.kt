package com.example.videoplayer.playback

/** Hears the player's position, state (PAUSED = 1, the rest play) and the end of a track. */
abstract class PlaybackInfoListener {
    abstract fun onPositionChanged(position: Int)
    abstract fun onStateChanged(state: Int)
    abstract fun onPlaybackCompleted()

    companion object {
        const val INVALID = -1
        const val PLAYING = 0
        const val PAUSED = 1
        const val RESUMED = 2
    }
}
