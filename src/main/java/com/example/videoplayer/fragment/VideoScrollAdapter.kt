/*
 * Shows Video items in a RecyclerView, either as horizontal rows or as grid cells, depending on
 * the stored IS_LINEAR_LAYOUT preference. ListAdapter compares submitted lists with
 * VideoItemCallback. onCreateViewHolder picks the holder class and binding, and onBindViewHolder
 * hands the item at each position to that holder's bind. getItemViewType reads the same flag, so
 * after the flag flips, RecyclerView asks for holders of the new type instead of reusing old ones.
 */
package com.example.videoplayer.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.videoplayer.content.Video
import com.example.videoplayer.databinding.HorizontalLayoutBinding
import com.example.videoplayer.databinding.ListVideoGridBinding
import com.example.videoplayer.utils.IS_LINEAR_LAYOUT
import com.example.videoplayer.utils.PrefUtil

/**
 * The same clickListener is passed to both holder kinds unchanged, so callers get one callback
 * whatever the layout.
 */
class VideoScrollAdapter(val context: Context, private val clickListener: (Video,ClickType, Boolean) -> Unit) : ListAdapter<Video, RecyclerView.ViewHolder>(VideoItemCallback()) {

    enum class ClickType{
       VideoSelect,
        SettingSelect
    }
    companion object {
        const val VIEW_TYPE_VIDEO_LINEAR = 0
        const val VIEW_TYPE_VIDEO_GRID = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A new PrefUtil is made on each call, so the flag is re-read for every holder created.
        val pref = PrefUtil(context)

           // The holder layout is chosen from the stored IS_LINEAR_LAYOUT flag when the holder
           // is created, so holders made before the flag changes keep their old layout.
           return when (pref.getBool(IS_LINEAR_LAYOUT)){
                true -> {
                    HorizontalVideoViewHolder(
                        HorizontalLayoutBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ), clickListener
                    )
                }
                else -> {
                    VerticalGridVideoViewHolder(
                        ListVideoGridBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ), clickListener
                    )
                }
            }

    }

    /**
     * Only the two holder classes made in onCreateViewHolder exist, so these branches cover every
     * holder this adapter creates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HorizontalVideoViewHolder -> {
                val video = getItem(position)
                holder.bind(video)
            }
            is VerticalGridVideoViewHolder -> {
                val video = getItem(position)
                holder.bind(video)
            }
        }
    }
    /**
     * The id comes from the item's videoid rather than its position, so an item keeps its id when
     * the list reorders.
     */
    override fun getItemId(position: Int): Long {
       return  getItem(position).videoid
    }

    /**
     * Every position gets the same type because the flag is global, for example 0 for all items
     * while the flag is true.
     */
    override fun getItemViewType(position: Int): Int {
        val pref = PrefUtil(context)
        return if (pref.getBool(IS_LINEAR_LAYOUT))
            VIEW_TYPE_VIDEO_LINEAR
        else
            VIEW_TYPE_VIDEO_GRID
    }


}
