/*
 * Lists videos either as linear rows or as grid cells, depending on a stored preference.
 * ListAdapter diffs each submitted list with VideoItemCallback. The preference is read again each
 * time a view type is requested and each time a holder is created, so a change takes effect as new
 * holders are made. Every click is forwarded to the constructor's listener with the video, a
 * ClickType and a flag.
 */
package com.example.videoplayer.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.example.videoplayer.content.Video
import com.example.videoplayer.databinding.ListVideoGridBinding
import com.example.videoplayer.databinding.ListVideoLinearBinding
import com.example.videoplayer.utils.IS_LINEAR_LAYOUT
import com.example.videoplayer.utils.PrefUtil

class VideoAdapter(val context: Context,
    private val clickListener: ((Video, ClickType,Boolean) -> Unit)
) :
    ListAdapter<Video, RecyclerView.ViewHolder>(VideoItemCallback()) {

    /**
     * The holder class comes from the preference, not from viewType, and it matches
     * getItemViewType only while the preference stays the same between the two calls.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        val sharedPref = PrefUtil(context)
        val isLinearLayout: Boolean = sharedPref.getBool(IS_LINEAR_LAYOUT)

        return if (isLinearLayout) {
            // Linear layout preferred: use the list row holder
            val binding = ListVideoLinearBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            LinearVideoViewHolder(binding, clickListener)
        } else {
            // Otherwise use the grid cell holder
            val binding = ListVideoGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            GridVideoViewHolder(binding, clickListener)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left unbound.
        when (holder) {
            is LinearVideoViewHolder -> holder.bind(getItem(position))
            is GridVideoViewHolder -> holder.bind(getItem(position))

        }
    }

    /**
     * RecyclerView uses these ids only when stable ids are enabled on the adapter.
     */
    override fun getItemId(position: Int): Long = getItem(position).videoid

    /**
     * Returns 0 for linear and 1 for grid, so holders of the old layout are not reused after the
     * preference changes.
     */
    override fun getItemViewType(position: Int): Int {
        val sharedPref = PrefUtil(context)

        val isLinearLayout = sharedPref.getBool(IS_LINEAR_LAYOUT)
        return if (!isLinearLayout) {
            VIEW_TYPE_VIDEO_GRID
        }else{
            VIEW_TYPE_VIDEO_LINEAR
        }
    }

    enum class ClickType {
        VideoSelect,
        SettingSelect
    }
    companion object{
        const val VIEW_TYPE_VIDEO_GRID = 1
        const val VIEW_TYPE_VIDEO_LINEAR = 0
    }
}
