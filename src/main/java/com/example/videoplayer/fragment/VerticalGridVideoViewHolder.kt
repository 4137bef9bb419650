/*
 * Binds one Video into a grid cell and hides its duration when the video is locked. Both clicks on
 * the cell and on its settings icon go to the same listener, told apart by ClickType.
 */
package com.example.videoplayer.fragment

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.example.videoplayer.content.Video
import com.example.videoplayer.databinding.ListVideoGridBinding

class VerticalGridVideoViewHolder(
    private val binding: ListVideoGridBinding,
    private val clickListener: ((Video, VideoScrollAdapter.ClickType, Boolean) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(video: Video) {
        binding.textDuration.isGone = video.isLocked
        // A new VideoContentViewModel is made on every bind, so a recycled cell never keeps the
        // previous video's data.
        binding.viewModel = VideoContentViewModel(video, binding.root.context)
        binding.root.setOnClickListener {
            clickListener(video, VideoScrollAdapter.ClickType.VideoSelect, true)
        }
        binding.imgVideoSetting.setOnClickListener {
            clickListener(video, VideoScrollAdapter.ClickType.SettingSelect, true)
        }
        // Applies the bound values at once rather than on the next frame, so a recycled cell does
        // not briefly show the old video.
        binding.executePendingBindings()
    }
}
