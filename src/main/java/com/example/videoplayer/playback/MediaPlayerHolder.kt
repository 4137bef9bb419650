/*
 * MusicService's caller sets a queue with setSongList and a song with setCurrentSong, then
 * initMediaPlayer loads the song and starts it. skip and the completion callback each choose a
 * neighbour in the queue and call initMediaPlayer again. Every state change goes through setState,
 * which reposts the one-second position runnable on the main-thread handler unless the player is
 * paused. The looping flag is stored apart from the player, so each newly loaded song picks it up.
 * release drops the player and the ticker and leaves the state INVALID until the next
 * initMediaPlayer.
 */
package com.example.videoplayer.playback

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

import com.example.videoplayer.content.Song

/**
 * Plays MusicService's songs on one android.media.MediaPlayer. A finished song moves on to the next
 * of the queue (wrapping at its end); while playing, the listener hears the position every second.
 */
class MediaPlayerHolder(private val service: MusicService) : PlayerAdapter,
    MediaPlayer.OnCompletionListener {

    /**
     * Created by the first initMediaPlayer and reused, after a reset, for later songs; null again
     * after release.
     */
    override var mediaPlayer: MediaPlayer? = null
        private set
    override var state = PlaybackInfoListener.INVALID
        private set
    private var song: Song? = null
    private var songs: List<Song> = emptyList()
    /**
     * Kept here so that initMediaPlayer applies it to every newly prepared song, not only the
     * current one.
     */
    private var looping = false
    private var listener: PlaybackInfoListener? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 1000 ms until removeCallbacks stops it; playerPosition reads 0 when
     * there is no player.
     */
    private val positionUpdate = object : Runnable {
        override fun run() {
            listener?.onPositionChanged(playerPosition)
            handler.postDelayed(this, 1000)
        }
    }

    override val isPlaying get() = mediaPlayer?.isPlaying == true
    override val isMediaPlayer get() = mediaPlayer != null
    override val currentSong get() = song
    override val playerPosition get() = mediaPlayer?.currentPosition ?: 0

    override fun setCurrentSong(song: Song) {
        this.song = song
    }

    override fun setSongList(songs: List<Song>) {
        // Copied, so later changes to the caller's list don't shift the indices that skip relies
        // on.
        this.songs = songs.toList()
    }

    override fun setPlaybackInfoListener(listener: PlaybackInfoListener) {
        this.listener = listener
    }

    override fun initMediaPlayer() {
        val player = mediaPlayer ?: MediaPlayer().also {
            it.setOnCompletionListener(this)
            mediaPlayer = it
        }
        // reset returns a reused player to idle so that setDataSource is allowed. prepare is
        // synchronous, so start can follow at once. A song must already be set, or the !! throws.
        player.reset()
        player.setDataSource(service, song!!.uri)
        player.prepare()
        player.isLooping = looping
        player.start()
        setState(PlaybackInfoListener.PLAYING)
    }

    override fun resumeOrPause() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) {
            player.pause()
            setState(PlaybackInfoListener.PAUSED)
        } else {
            player.start()
            setState(PlaybackInfoListener.RESUMED)
        }
    }

    /** A song outside the queue (the one shuffle drew) counts as standing just before it. */
    override fun skip(isNext: Boolean) {
        if (songs.isEmpty()) return
        // With 3 songs and the current one at index 2, next gives floorMod(3, 3) = 0, which wraps
        // to the start. Previous from index 0 gives floorMod(-1, 3) = 2. A song missing from the
        // list has index -1, so next gives 0.
        song = songs[Math.floorMod(songs.indexOf(song) + if (isNext) 1 else -1, songs.size)]
        initMediaPlayer()
    }

    override fun instantReset() = seekTo(0)

    override fun seekTo(position: Int) {
        mediaPlayer?.seekTo(position)
        // The listener hears the requested position right away instead of waiting for the next
        // tick.
        listener?.onPositionChanged(position)
    }

    override fun loop(isLooping: Boolean) {
        looping = isLooping
        mediaPlayer?.isLooping = isLooping
    }

    override fun onPauseActivity() = handler.removeCallbacks(positionUpdate)

    override fun onResumeActivity() {
        if (isPlaying) handler.post(positionUpdate)
    }

    /** Also takes the service out of the foreground, which removes its notification. */
    override fun release() {
        // The ticker is stopped before the player goes, so no more position posts follow the
        // release.
        handler.removeCallbacks(positionUpdate)
        mediaPlayer?.release()
        mediaPlayer = null
        state = PlaybackInfoListener.INVALID
        service.stopForeground(true)
    }

    /**
     * Runs at the end of a song that isn't looping. The listener hears of the completion before
     * skip loads and starts the next song, wrapping from the last song to the first.
     */
    override fun onCompletion(mp: MediaPlayer) {
        listener?.onPlaybackCompleted()
        skip(true)
    }

    private fun setState(newState: Int) {
        state = newState
        // Removing before posting keeps repeated state changes from stacking tickers. PAUSED
        // leaves the ticker stopped; PLAYING and RESUMED restart it at once.
        handler.removeCallbacks(positionUpdate)
        if (newState != PlaybackInfoListener.PAUSED) handler.post(positionUpdate)
        listener?.onStateChanged(newState)
    }
}
