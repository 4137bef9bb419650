/*
 * Fills one VideoScrollAdapter row from a VideoContentViewModel and reports taps on the row or on
 * its settings icon, using VideoScrollAdapter's click types.
 */
package com.example.videoplayer.fragment

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.example.videoplayer.content.Video
import com.example.videoplayer.databinding.HorizontalLayoutBinding

/**
 * VideoScrollAdapter's list row: thumbnail, title, duration (hidden for locked videos), fields.
 */
class HorizontalVideoViewHolder(
    private val binding: HorizontalLayoutBinding,
    private val clickListener: (Video, VideoScrollAdapter.ClickType, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(video: Video) = with(binding) {
        VideoContentViewModel(video, root.context).showIn(image, textTitle, textDuration, textInfo)
        // Set on every bind, so a recycled row's visibility follows the new video.
        textDuration.isGone = video.isLocked
        root.setOnClickListener { clickListener(video, VideoScrollAdapter.ClickType.VideoSelect, true) }
        imgVideoSetting.setOnClickListener {
            // The third argument is always true here.
            clickListener(video, VideoScrollAdapter.ClickType.SettingSelect, true)
        }
    }
}
