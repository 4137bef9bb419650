package com.example.videoplayer.fragment

import androidx.recyclerview.widget.DiffUtil

import com.example.videoplayer.content.Video

/**
 * A video is the same item while its id stays; its row is redrawn when any field changed.
 */
class VideoItemCallback : DiffUtil.ItemCallback<Video>() {
    override fun areItemsTheSame(oldItem: Video, newItem: Video) = oldItem.videoid == newItem.videoid

    override fun areContentsTheSame(oldItem: Video, newItem: Video) = oldItem == newItem
}
