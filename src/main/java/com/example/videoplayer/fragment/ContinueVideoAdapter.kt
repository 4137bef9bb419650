/*
 * Shows a list of Video as continue-watching cards and diffs each submitted list with
 * VideoItemCallback. Each bind gives the card a fresh view model and listeners that capture the
 * video at that position, so a recycled holder reports the video it now shows.
 */
package com.example.videoplayer.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.example.videoplayer.content.Video
import com.example.videoplayer.databinding.ContinuevideolayoutBinding

/**
 * The continue-watching cards: a tap reports VideoSelect, the card's menu icon SettingSelect.
 */
class ContinueVideoAdapter(private val clickListener: (Video, VideoScrollAdapter.ClickType) -> Unit) :
    ListAdapter<Video, ContinueVideoAdapter.ViewHolder>(VideoItemCallback()) {

    class ViewHolder(val binding: ContinuevideolayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ContinuevideolayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val video = getItem(position)
        val binding = holder.binding
        binding.viewModelContinue = VideoContinueContentViewModel(video, binding.root.context)
        binding.root.setOnClickListener { clickListener(video, VideoScrollAdapter.ClickType.VideoSelect) }
        binding.imgVideoSetting.setOnClickListener { clickListener(video, VideoScrollAdapter.ClickType.SettingSelect) }
        /**
         * Runs the pending bindings now rather than on the next frame, so the card is measured
         * with its new content.
         */
        binding.executePendingBindings()
    }
}
