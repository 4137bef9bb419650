package com.example.videoplayer.fragment

import android.content.Context
import android.text.format.DateUtils
import android.text.format.Formatter

import com.example.videoplayer.content.Video

/**
 * What a continue-watching card shows (continuevideolayout's `viewModelContinue`): the video and
 * how far it was watched.
 */
class VideoContinueContentViewModel(video: Video, context: Context) {
    val title = video.title
    val thumbnail = video.path
    val size: String = Formatter.formatShortFileSize(context, video.size)
    val duration: String = DateUtils.formatElapsedTime(video.duration / 1000)
    val position: String = DateUtils.formatElapsedTime(video.position / 1000)
    val remaining = "-" + DateUtils.formatElapsedTime(maxOf(video.duration - video.position, 0) / 1000)

    /** Percent watched; 0 when the length is unknown. */
    val progress = if (video.duration > 0) (video.position * 100 / video.duration).toInt() else 0
}
