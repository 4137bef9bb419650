/*
 * Shows the stored playlists in a DiffUtil-backed list and passes each row tap or menu tap, with
 * the tapped model, to the click listener.
 */
package com.example.videoplayer.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.example.videoplayer.R
import com.example.videoplayer.data.PlaylistModel
import com.example.videoplayer.utils.PaperDB

/** Playlist rows: title, number of stored videos, menu icon (SettingSelect). */
class PlayListAdapter(
    val context: Context,
    private val clickListener: (PlaylistModel, ClickType) -> Unit
) : ListAdapter<PlaylistModel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<PlaylistModel>() {
    /**
     * A playlist stays the same item while its id matches, so a rename updates the row instead of
     * replacing it.
     */
    override fun areItemsTheSame(oldItem: PlaylistModel, newItem: PlaylistModel) = oldItem.id == newItem.id
    /**
     * Equal models mean no rebind, so the count below only refreshes when the row is bound again.
     */
    override fun areContentsTheSame(oldItem: PlaylistModel, newItem: PlaylistModel) = oldItem == newItem
}) {

    enum class ClickType {
        PlaylistSelect,
        SettingSelect
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_playlist, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        val view = holder.itemView
        view.findViewById<TextView>(R.id.textTitle).text = model.title
        view.findViewById<TextView>(R.id.textCount).text =
            context.getString(R.string.playlist_video_count, PaperDB.getPlaylistVideo(model.id).size)
        view.setOnClickListener { clickListener(model, ClickType.PlaylistSelect) }
        // Menu taps carry SettingSelect; taps elsewhere on the row carry PlaylistSelect.
        view.findViewById<View>(R.id.imgMenu).setOnClickListener { clickListener(model, ClickType.SettingSelect) }
    }
}
