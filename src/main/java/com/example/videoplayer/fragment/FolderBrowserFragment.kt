/*
 * onViewCreated wires up the continue-watching row, the video list and the search observer, then
 * loads the device's videos. loadVideos refreshes the empty text and calls onApply, which rebuilds
 * the layout manager and calls showVideos to sort, filter and submit the list. A search change
 * reruns only showVideos on the stored videos, while showContinue reloads continue watching from
 * PaperDB on resume and after edits. Both adapters share play, which plays from the list the
 * tapped video came from.
 */
package com.example.videoplayer.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.videoplayer.MainActivity
import com.example.videoplayer.R
import com.example.videoplayer.activities.VideoActivity
import com.example.videoplayer.content.MusicStore
import com.example.videoplayer.content.Video
import com.example.videoplayer.utils.IS_LINEAR_LAYOUT
import com.example.videoplayer.utils.PaperDB
import com.example.videoplayer.utils.PrefUtil
import com.example.videoplayer.viewmodel.SettingUpdateViewModel

/**
 * The All-videos tab: continue watching above the device's videos, laid out and sorted as the view
 * settings say and filtered by the search bar. onPlay runs before a video plays.
 */
class FolderBrowserFragment : Fragment(R.layout.fragment_folder_browser), MainActivity.FragmentDismissListener {
    private lateinit var recVideos: RecyclerView
    private lateinit var layoutContinue: View
    private lateinit var adapter: VideoScrollAdapter
    private lateinit var continueAdapter: ContinueVideoAdapter
    private var onPlay: () -> Unit = {}
    private var videos: List<Video> = emptyList()
    private var query = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recVideos = view.findViewById(R.id.recVideos)
        layoutContinue = view.findViewById(R.id.layoutContinue)
        view.findViewById<View>(R.id.imgViewSettings).setOnClickListener {
            VideoSettingsFragment().show(childFragmentManager, "video_settings")
        }
        continueAdapter = ContinueVideoAdapter { video, type ->
            if (type == VideoScrollAdapter.ClickType.SettingSelect) {
                // The menu icon on a continue card removes that video from continue watching by
                // its id string and redraws the row.
                PaperDB.deleteContinueVideo(video.videoid.toString())
                showContinue()
            } else {
                // Plays from the continue list, so the player's queue holds continue-watching
                // videos, not all videos.
                play(continueAdapter.currentList, video)
            }
        }
        view.findViewById<RecyclerView>(R.id.recContinue).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = continueAdapter
        }
        adapter = VideoScrollAdapter(requireContext()) { video, type, _ ->
            if (type == VideoScrollAdapter.ClickType.SettingSelect) {
                // The menu's callback reloads both the device videos and the continue row from
                // their stores.
                VideoMenuFragment.newInstance(video) {
                    loadVideos()
                    showContinue()
                }.show(childFragmentManager, "video_menu")
            } else {
                play(adapter.currentList, video)
            }
        }
        // Runs before the observer is attached, so videos is already filled when the first query
        // arrives.
        loadVideos()
        ViewModelProvider(requireActivity())[SettingUpdateViewModel::class.java].searchQuery.observe(viewLifecycleOwner) {
            query = it
            showVideos()
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the player: its video is saved in continue watching.
        showContinue()
    }

    override fun onApply() {
        recVideos.layoutManager = if (PrefUtil(requireContext()).getBool(IS_LINEAR_LAYOUT)) {
            LinearLayoutManager(requireContext())
        } else {
            GridLayoutManager(requireContext(), 2)
        }
        // Setting the adapter again drops every holder, so rows are made anew in the stored layout.
        recVideos.adapter = adapter
        showVideos()
    }

    override fun onDismiss() {}

    private fun loadVideos() {
        videos = MusicStore(requireContext()).getVideos()
        // The empty text depends on all videos, not on the filtered list, so a search with no
        // matches shows an empty list without it.
        requireView().findViewById<View>(R.id.emptyText).isVisible = videos.isEmpty()
        onApply()
    }

    private fun showVideos() {
        // Keeps titles that contain the query, ignoring case, then sorts them in the stored sort
        // order; for example, the query "cat" keeps "Big Cat" and "catalog".
        adapter.submitList(
            VideoSettingsFragment.SortEnum.stored(requireContext())
                .sort(videos.filter { it.title.contains(query, ignoreCase = true) })
        )
    }

    private fun showContinue() {
        val list = PaperDB.getContinueVideo()
        layoutContinue.isVisible = list.isNotEmpty()
        continueAdapter.submitList(list)
    }

    private fun play(list: List<Video>, video: Video) {
        onPlay()
        // indexOf finds the tapped video in the list it came from, which gives the player its
        // start position.
        VideoActivity.start(requireContext(), list, list.indexOf(video))
    }

    companion object {
        /**
         * onPlay is set only through this factory; a fragment made any other way keeps the no-op
         * default.
         */
        @JvmStatic
        fun newInstance(onPlay: () -> Unit) = FolderBrowserFragment().apply { this.onPlay = onPlay }
    }
}
