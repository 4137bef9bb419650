/*
 * Makes the ongoing notification for the song MediaPlayerHolder holds at the moment. Each
 * createNotification call registers the channel again on API 26 and later, builds a new builder
 * from the current song, and keeps that builder in notificationBuilder.
 */
package com.example.videoplayer.playback

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.example.videoplayer.R

/**
 * Builds MusicService's notification: the current track's title and artist, in a channel of its
 * own on API 26 and later.
 */
class MusicNotificationManager(private val service: MusicService) {
    val notificationManager =
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    var notificationBuilder: NotificationCompat.Builder? = null
        private set

    fun createNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering a channel id that already exists doesn't add a second channel, so
            // repeating this on every call is allowed. IMPORTANCE_LOW shows the notification
            // without sound.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID, service.getString(R.string.audio_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        // With no current song, the notification has no title and no text.
        val song = service.mediaPlayerHolder.currentSong
        val builder = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_audio_track)
            .setContentTitle(song?.songtitle)
            .setContentText(song?.artist)
        notificationBuilder = builder
        return builder.build()
    }

    companion object {
        const val NOTIFICATION_ID = 101
        private const val CHANNEL_ID = "music_playback"
    }
}
