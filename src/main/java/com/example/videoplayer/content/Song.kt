package com.example.videoplayer.content

import android.net.Uri

/**
 * One audio track of the device's media store; duration is in milliseconds.
 */
data class Song(
    val id: Long,
    val songtitle: String,
    val artist: String,
    val duration: Int,
    val path: String,
    val uri: Uri
)
