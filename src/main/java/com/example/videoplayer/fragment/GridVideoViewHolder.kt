/*
 * Binds one video to a grid cell through data binding and reports taps on the cell or on its
 * settings icon to the adapter's listener.
 */
package com.example.videoplayer.fragment

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.example.videoplayer.content.Video
import com.example.videoplayer.databinding.ListVideoGridBinding

/**
 * VideoAdapter's grid cell; the same as VerticalGridVideoViewHolder with VideoAdapter's click types.
 */
class GridVideoViewHolder(
    private val binding: ListVideoGridBinding,
    private val clickListener: (Video, VideoAdapter.ClickType, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(video: Video) {
        binding.textDuration.isGone = video.isLocked
        binding.viewModel = VideoContentViewModel(video, binding.root.context)
        binding.root.setOnClickListener { clickListener(video, VideoAdapter.ClickType.VideoSelect, true) }
        binding.imgVideoSetting.setOnClickListener {
            clickListener(video, VideoAdapter.ClickType.SettingSelect, true)
        }
        // Applies the binding now, so a recycled cell shows this video's values at once instead of
        // on the next frame.
        binding.executePendingBindings()
    }
}
