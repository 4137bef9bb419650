/*
 * Lists the device's videos grouped by the folder that holds them, and lets one folder be opened
 * onto its videos. load reads all videos, groups them and redraws whichever view is current.
 * showFolders and showFolder swap the same RecyclerView between folder rows and video rows, record
 * the inner view in a preference and enable the back callback only while a folder is open. A
 * video's menu calls load again when it is done, so the open folder is redrawn, or the folder list
 * if that folder is gone.
 */
package com.example.videoplayer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.videoplayer.R
import com.example.videoplayer.activities.VideoActivity
import com.example.videoplayer.content.MusicStore
import com.example.videoplayer.content.Video
import com.example.videoplayer.utils.IS_INNER_VIDEO_VIEW
import com.example.videoplayer.utils.IS_LINEAR_LAYOUT
import com.example.videoplayer.utils.PrefUtil

import java.io.File

/**
 * The Folders tab: each folder holding videos, with its count. A folder opens on its videos
 * (key_inner_video_view) and back returns to the folders. callback runs before a video plays.
 */
class FolderFragment : Fragment(R.layout.fragment_folder) {
    private lateinit var recyclerView: RecyclerView
    private lateinit var titleText: TextView
    private var callback: () -> Unit = {}
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val prefUtil by lazy { PrefUtil(requireContext()) }

    /** Each folder's videos, by the folder's path. */
    private var folders: Map<String, List<Video>> = emptyMap()
    /**
     * Path of the folder whose videos are shown, or null while the folder list is shown; load uses
     * it to reopen the same folder.
     */
    private var openFolder: String? = null

    /**
     * Starts disabled, so back leaves the tab as usual until a folder is opened.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            showFolders()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        titleText = view.findViewById(R.id.titleText)
        // Tied to the view's lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        load()
    }

    private fun load() {
        // A video whose path has no parent directory falls under the empty path.
        folders = MusicStore(requireContext()).getVideos().groupBy { File(it.path).parent.orEmpty() }
        requireView().findViewById<View>(R.id.emptyText).isVisible = folders.isEmpty()
        // Reopens the open folder only if it still has videos after reloading, for example after a
        // change made from a video's menu; otherwise shows the folder list.
        openFolder?.takeIf { it in folders }?.let { showFolder(it) } ?: showFolders()
    }

    private fun showFolders() {
        openFolder = null
        prefUtil.setBool(IS_INNER_VIDEO_VIEW, false)
        backPressedCallback.isEnabled = false
        titleText.setText(R.string.folders)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Sorted by folder name ignoring case, so "b" follows "A".
        recyclerView.adapter = FolderAdapter(folders.entries.sortedBy { File(it.key).name.lowercase() }) { showFolder(it) }
    }

    private fun showFolder(path: String) {
        openFolder = path
        prefUtil.setBool(IS_INNER_VIDEO_VIEW, true)
        backPressedCallback.isEnabled = true
        titleText.text = File(path).name
        // The same stored sort that the settings sheet writes; DATE, for example, puts the newest
        // first.
        val videos = VideoSettingsFragment.SortEnum.stored(requireContext()).sort(folders.getValue(path))
        recyclerView.layoutManager = if (prefUtil.getBool(IS_LINEAR_LAYOUT)) {
            LinearLayoutManager(requireContext())
        } else {
            GridLayoutManager(requireContext(), 2)
        }
        val adapter = VideoAdapter(requireContext()) { video, type, _ ->
            if (type == VideoAdapter.ClickType.SettingSelect) {
                // load as onChanged rebuilds folders after a lock or unlock, keeping this folder
                // open if it still exists.
                VideoMenuFragment.newInstance(video) { load() }.show(childFragmentManager, "video_menu")
            } else {
                callback()
                // Plays the folder's sorted list from the tapped video's index.
                VideoActivity.start(requireContext(), videos, videos.indexOf(video))
            }
        }
        recyclerView.adapter = adapter
        adapter.submitList(videos)
    }

    /** Folder rows: name and video count (android's two-line list item). */
    private class FolderAdapter(
        private val folders: List<Map.Entry<String, List<Video>>>,
        private val onClick: (String) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

        override fun getItemCount() = folders.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (path, videos) = folders[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = File(path).name
            // The count is both the plural selector and the format argument, so 1 picks the
            // singular form.
            holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                holder.itemView.resources.getQuantityString(R.plurals.video_count, videos.size, videos.size)
            holder.itemView.setOnClickListener { onClick(path) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(callback: () -> Unit) = FolderFragment().apply { this.callback = callback }
    }
}
