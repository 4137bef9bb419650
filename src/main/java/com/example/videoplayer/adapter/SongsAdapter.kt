package com.example.videoplayer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.videoplayer.R
import com.example.videoplayer.content.Song

/**
 * Rows of the audio tab (title, artist). A tap reports the row's position with playing = true.
 */
class SongsAdapter(
    private var songs: List<Song>,
    private val onClick: (position: Int, playing: Boolean) -> Unit
) : RecyclerView.Adapter<SongsAdapter.SongHolder>() {

    /** Shows a copy, so later changes to the list show only when it is submitted again. */
    fun submitList(list: List<Song>) {
        songs = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = songs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SongHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_song, parent, false))

    override fun onBindViewHolder(holder: SongHolder, position: Int) {
        holder.title.text = songs[position].songtitle
        holder.artist.text = songs[position].artist
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition, true) }
    }

    class SongHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.text_song_title)
        val artist: TextView = view.findViewById(R.id.text_song_artist)
    }
}
