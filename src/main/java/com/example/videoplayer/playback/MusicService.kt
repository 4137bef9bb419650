package com.example.videoplayer.playback

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Keeps the music playing while MainActivity comes and goes: it owns the player and the
 * notification of the current track. MainActivity starts it and binds to it.
 */
class MusicService : Service() {
    val mediaPlayerHolder: MediaPlayerHolder by lazy { MediaPlayerHolder(this) }
    val musicNotificationManager: MusicNotificationManager by lazy { MusicNotificationManager(this) }

    /** MainActivity re-posts the notification when it finds this set, then clears it. */
    var isRestoredFromPause = false
    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_NOT_STICKY

    override fun onDestroy() {
        mediaPlayerHolder.release()
        super.onDestroy()
    }

    inner class LocalBinder : Binder() {
        fun getInstance(): MusicService = this@MusicService
    }
}
