package com.example.videoplayer.fragment

import android.content.Context
import android.text.format.DateUtils
import android.text.format.Formatter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.example.videoplayer.R
import com.example.videoplayer.content.Video
import com.example.videoplayer.utils.PrefUtil
import com.example.videoplayer.utils.SHOW_DATE
import com.example.videoplayer.utils.SHOW_EXTENSION
import com.example.videoplayer.utils.SHOW_RESOLUTION
import com.example.videoplayer.utils.SHOW_SIZE
import com.example.videoplayer.utils.SHOW_THUMBNAIL

import java.io.File
import java.text.DateFormat
import java.util.Date

/**
 * What a video row shows (list_video_grid's `viewModel`): title, duration, and in info the fields
 * the view settings turn on.
 */
class VideoContentViewModel(video: Video, context: Context) {
    private val prefUtil = PrefUtil(context)
    val title = video.title
    val duration: String = DateUtils.formatElapsedTime(video.duration / 1000)
    val showThumbnail = prefUtil.getBool(SHOW_THUMBNAIL)
    val thumbnail: String? = if (showThumbnail) video.path else null
    val info = listOfNotNull(
        File(video.path).extension.uppercase().takeIf { prefUtil.getBool(SHOW_EXTENSION) },
        video.resolution.takeIf { prefUtil.getBool(SHOW_RESOLUTION) },
        Formatter.formatShortFileSize(context, video.size).takeIf { prefUtil.getBool(SHOW_SIZE) },
        DateFormat.getDateInstance().format(Date(video.date * 1000)).takeIf { prefUtil.getBool(SHOW_DATE) }
    ).joinToString("  ")

    /** Fills a list row the way ListVideoGridBindingImpl fills a grid cell. */
    fun showIn(image: ImageView, title: TextView, duration: TextView, info: TextView) {
        loadThumbnail(image, thumbnail)
        image.isVisible = showThumbnail
        title.text = this.title
        duration.text = this.duration
        info.text = this.info
    }

    companion object {
        /** app:thumbnail: a frame of the video at path; the placeholder while loading or for null. */
        @JvmStatic
        @BindingAdapter("thumbnail")
        fun loadThumbnail(view: ImageView, path: String?) {
            Glide.with(view).load(path).placeholder(R.drawable.ic_video_placeholder).into(view)
        }
    }
}
