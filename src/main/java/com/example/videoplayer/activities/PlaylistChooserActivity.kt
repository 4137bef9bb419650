/*
 * Shows every video MusicStore returns as a list of rows the user can check and uncheck. The
 * selected list is the one piece of state shared by every row's click handler and the add handler.
 * A row tap toggles that row's video in the list and redraws the row, and add reads the list once.
 * Add merges the result into the PaperDB playlist: it reads the stored list, appends what is new
 * and writes it back whole.
 */
package com.example.videoplayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.videoplayer.R
import com.example.videoplayer.content.MusicStore
import com.example.videoplayer.content.Video
import com.example.videoplayer.databinding.ActivityPlaylistChooserBinding
import com.example.videoplayer.ext.toast
import com.example.videoplayer.utils.PaperDB

/**
 * Lists the device's videos to pick from; "add" appends the picked ones the playlist
 * ("playlist_id") lacks and returns RESULT_OK.
 */
class PlaylistChooserActivity : AppCompatActivity() {

    /**
     * Keeps videos in the order they were tapped. Membership uses the data-class equality of
     * Video, which leaves out uri.
     */
    private val selected = ArrayList<Video>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPlaylistChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // toString() turns a missing extra into the text "null", so playlistID is never null.
        val playlistID = intent.getStringExtra("playlist_id").toString()

        binding.imgBack.setOnClickListener { finish() }
        binding.layoutAddPlaylist.setOnClickListener {
            // When nothing is checked, nothing is written and the screen stays open.
            if (selected.isEmpty()) {
                toast(getString(R.string.no_video_selected))
                return@setOnClickListener
            }
            val videos = PaperDB.getPlaylistVideo(playlistID)
            // New entries are matched by path, not by equality, against the playlist as stored.
            // For example, stored [/a.mp4] plus selected [/a.mp4, /b.mp4] appends only /b.mp4,
            // after the existing entries.
            videos.addAll(selected.filter { chosen -> videos.none { it.path == chosen.path } })
            PaperDB.setPlaylistVideo(playlistID, videos)
            setResult(RESULT_OK)
            finish()
        }

        // Read once, synchronously, during onCreate; MusicStore orders the videos newest first.
        val videos = MusicStore(this).getVideos()
        binding.recVideos.layoutManager = LinearLayoutManager(this)
        binding.recVideos.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = videos.size

            // Each holder is a plain ViewHolder, and its views are looked up by id on every bind.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_chooser_video, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val video = videos[position]
                val row = holder.itemView
                row.findViewById<TextView>(R.id.textTitle).text = video.title
                // The check mark and the activated state both follow membership, so a recycled row
                // never keeps the previous video's look.
                row.findViewById<View>(R.id.imgCheck).isVisible = video in selected
                row.isActivated = video in selected
                row.setOnClickListener {
                    // remove returns false when the video is absent, so this one line adds or
                    // removes it.
                    if (!selected.remove(video)) selected.add(video)
                    // Uses the holder's current position, so the row that gets redrawn is the one
                    // that was tapped.
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
        // Hidden right after the adapter is set, because the video list above is already complete
        // by then.
        binding.loadingProgress.isVisible = false
    }
}
