/*
 * Fills one VideoAdapter list row from a VideoContentViewModel and reports taps on the row or on
 * its settings icon, using VideoAdapter's click types.
 */
package com.example.videoplayer.fragment

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.example.videoplayer.content.Video
import com.example.videoplayer.databinding.ListVideoLinearBinding

/**
 * VideoAdapter's list row: thumbnail, title, duration (hidden for locked videos), fields.
 */
class LinearVideoViewHolder(
    private val binding: ListVideoLinearBinding,
    private val clickListener: (Video, VideoAdapter.ClickType, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(video: Video) = with(binding) {
        VideoContentViewModel(video, root.context).showIn(image, textTitle, textDuration, textInfo)
        // Set on each bind, so a recycled row doesn't keep the previous video's visibility.
        textDuration.isGone = video.isLocked
        // The third argument is always true here.
        root.setOnClickListener { clickListener(video, VideoAdapter.ClickType.VideoSelect, true) }
        imgVideoSetting.setOnClickListener { clickListener(video, VideoAdapter.ClickType.SettingSelect, true) }
    }
}
