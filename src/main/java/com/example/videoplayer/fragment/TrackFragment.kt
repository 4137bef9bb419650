/*
 * Shows the device's tracks in a vertical list that can be filtered by a search query shared
 * across the activity. When the view is created, a progress indicator is shown and, 500 ms later,
 * the track load is started and the indicator hidden. The showingContent observer fills the
 * adapter and keeps songSelected as the full list, while the searchQuery observer narrows it into
 * currentSongs. A row click reports its position together with currentSongs to the listener set
 * through newInstance. Back presses are intercepted only between onResume and onPause.
 */
package com.example.videoplayer.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.videoplayer.adapter.SongsAdapter
import com.example.videoplayer.content.MusicStore
import com.example.videoplayer.content.Song
import com.example.videoplayer.databinding.FragmentTrackBinding
import com.example.videoplayer.ext.backPressed
import com.example.videoplayer.utils.PrefUtil
import com.example.videoplayer.viewmodel.MediaViewModel
import com.example.videoplayer.viewmodel.SettingUpdateViewModel

import java.util.Locale

class TrackFragment() : Fragment() {

    private lateinit var bindings: FragmentTrackBinding
    private lateinit var browserViewModel: MediaViewModel
    /**
     * Full track list from the latest AllSongs load, and the source that every search filters.
     */
    var songSelected: ArrayList<Song> = ArrayList()
    lateinit var settingViewModel: SettingUpdateViewModel
    lateinit var songAdapter: SongsAdapter
    lateinit var itemClick: (position: Int, songs: ArrayList<Song>, playing: Boolean) -> Unit
    var position: Int = 0
    var play: Boolean = false
    /**
     * Rows currently shown, so a clicked position indexes into this list rather than into
     * songSelected.
     */
    var currentSongs: ArrayList<Song> = ArrayList()


    /**
     * Created enabled, so while it is registered it consumes back presses and hands them to
     * backPressed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressed(requireActivity())
            Log.e("TESTTAG", "BaCk Pressed Called")
        }
    }

    companion object {
        /**
         * Kept in the companion rather than on an instance, so every TrackFragment reports clicks
         * to the listener from the latest newInstance call.
         */
        lateinit var mClickListener: (position: Int, songs: ArrayList<Song>, playing: Boolean) -> Unit

        @JvmStatic
        fun newInstance(
            clickListener: ((position: Int, songs: ArrayList<Song>, playing: Boolean) -> Unit)
        ) = TrackFragment().apply {
            mClickListener = clickListener
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        bindings = FragmentTrackBinding.inflate(layoutInflater, container, false)
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built directly instead of through a ViewModelProvider, so each new view gets a fresh
        // MusicStore and MediaViewModel.
        browserViewModel = MediaViewModel(MusicStore(requireContext()))

        bindings.loadingProgress.visibility = View.VISIBLE
        // The load is posted, so it runs after setViewModel has attached the showingContent
        // observer below.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            browserViewModel.showTracks()
            bindings.loadingProgress.visibility = View.GONE
        }, 500)

        // The adapter must exist before setViewModel, because both observers submit lists to it.
        setAdapter()
        setViewModel()

    }

    private fun setAdapter() {
        songAdapter = SongsAdapter(ArrayList()) { position: Int, playing: Boolean ->
            this.position = position
            play = playing
            // Passes currentSongs, so after a search narrows the list to 3 songs, position 2
            // refers to the third filtered song.
            mClickListener(this.position, currentSongs, play)
            PrefUtil(requireContext()).setBool("Playing", playing)
        }

    }

    private fun setViewModel() {
        settingViewModel = ViewModelProvider(requireActivity())[SettingUpdateViewModel::class.java]
        // The model is scoped to the activity, so a query set by any screen in the same activity
        // reaches this list.
        settingViewModel.searchQuery.observe(viewLifecycleOwner) {
            val filterData: ArrayList<Song>
            // A query of only spaces is not empty, so it takes the filter branch and keeps titles
            // that contain those spaces.
            if (it.isNotEmpty() || it.isNotBlank()) {
                filterData = ArrayList()
                // Matching ignores case under the default locale, so the query "love" matches a
                // title like "Lovely".
                songSelected.forEach { song ->
                    if (song.songtitle.lowercase(Locale.getDefault())
                            .contains(it.lowercase(Locale.getDefault()))
                    ) {
                        filterData.add(song)
                    }

                }
                songAdapter.submitList(filterData)
                currentSongs = filterData
            } else {
                // An empty query restores the full list from the last load.
                songAdapter.submitList(songSelected)
                currentSongs = songSelected
            }
        }
        browserViewModel.showingContent.observe(viewLifecycleOwner) {
            // Other content types are ignored by this screen.
            if (it is MediaViewModel.Content.AllSongs) {
                if (it.list.isEmpty()) {
                    bindings.recyclerView.visibility = View.GONE
                    bindings.emptyData.visibility = View.VISIBLE
                } else {
                    bindings.recyclerView.visibility = View.VISIBLE
                    bindings.emptyData.visibility = View.GONE
                }
                songAdapter.submitList(it.list)
                bindings.recyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                bindings.recyclerView.adapter = songAdapter
                // songSelected holds the tracks of this load; currentSongs follows the rows shown.
                songSelected = ArrayList(it.list)
                currentSongs = songSelected
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume and removed on each pause, so the callback is active only
        // while this fragment is in the foreground.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.remove()
    }


}
