/*
 * Shows the stored playlists sorted by title, lets the user create new ones through a rename
 * dialog, and filters the list by a search query shared through an activity-scoped view model.
 * listPlaylist holds the sorted, unfiltered copy of what PaperDB returns. Each change, whether a
 * new playlist or a callback from the playlist menu, reloads it from PaperDB, resubmits it to the
 * adapter and refreshes the empty text. The back callback is added to the dispatcher in onResume
 * and removed in onPause, so it can only act while the fragment is resumed.
 */
package com.example.videoplayer.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.videoplayer.R
import com.example.videoplayer.activities.AddPlaylistVideosActivity
import com.example.videoplayer.data.PlaylistModel
import com.example.videoplayer.databinding.FragmentPlaylistBinding
import com.example.videoplayer.dialog.MaterialRenameDialog
import com.example.videoplayer.ext.backPressed
import com.example.videoplayer.ext.isValidName
import com.example.videoplayer.ext.toast
import com.example.videoplayer.utils.PaperDB
import com.example.videoplayer.viewmodel.SettingUpdateViewModel
import java.util.Locale

class PlaylistFragment : Fragment() {
    /**
     * Stays unfiltered: search results are derived from it, and the duplicate check reads it.
     */
    var listPlaylist: List<PlaylistModel> = mutableListOf()
    lateinit var adapter: PlayListAdapter
    lateinit var binding: FragmentPlaylistBinding
    lateinit var settingViewModel: SettingUpdateViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlaylistBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is built disabled, so it must be enabled before onResume registers it or
        // back presses would pass through.
        backPressedCallback.isEnabled = true

        binding.layoutAddPlaylist.setOnClickListener {
            createPlaylistDialog()
        }

        // Scoping to the activity lets a query set elsewhere in the activity reach this observer.
        settingViewModel =
            ViewModelProvider(requireActivity()).get(SettingUpdateViewModel::class.java)

        // Filters playlists by title prefix; a blank query shows everything again.
        settingViewModel.searchQuery.observe(viewLifecycleOwner) { query ->
            val filtered = if (query.orEmpty().isNotBlank()) {
                // Both sides are lowercased with the default locale and only prefixes match, so
                // the query "Ro" matches "road trip" and "Rock", but "trip" does not match "road
                // trip".
                listPlaylist.filter {
                    it.title.lowercase(Locale.getDefault())
                        .startsWith(query.orEmpty().lowercase(Locale.getDefault()))
                }
            } else listPlaylist
            if (!query.isNullOrBlank())
                adapter.submitList(filtered)
            else {
                adapter.submitList(listPlaylist)
                // The scroll is delayed by 100 ms rather than run at once, so it happens after the
                // resubmitted full list has had time to be applied.
                binding.recPlaylist.postDelayed({
                    binding.recPlaylist.scrollToPosition(0)
                }, 100)
            }
        }

        // sortedBy compares titles as plain strings, which is case-sensitive, so "Zoo" sorts
        // before "apple".
        listPlaylist =
            PaperDB.getPlaylist().sortedBy { it.title }
        setupAdapter()

        // This tracks the stored playlists, not the search results.
        binding.emptyText.isVisible = listPlaylist.isEmpty()
    }

    private fun setupAdapter() {
        // The callback receives the row's model and a click type: SettingSelect opens the menu,
        // and any other type opens the add-videos screen.
        adapter = PlayListAdapter(requireContext()) { playlistModel, type ->
            when (type) {
                PlayListAdapter.ClickType.SettingSelect -> {
                    PlaylistMenuFragment.newInstance(
                        playlistModel
                    ) {
                        // This reloads from PaperDB instead of editing the list in place, so the
                        // list matches storage after whatever the menu did.
                        listPlaylist = PaperDB.getPlaylist().sortedBy { it.title }
                        adapter.submitList(listPlaylist)
                        binding.emptyText.isVisible = listPlaylist.isEmpty()
                    }.show(childFragmentManager, "playlist_menu")
                }

                else -> {
                    val intent = Intent(requireContext(), AddPlaylistVideosActivity::class.java)
                    // The playlist's id and title are passed under these keys.
                    intent.putExtra("playlist_id", playlistModel.id)
                    intent.putExtra("playlist_name", playlistModel.title)
                    startActivity(intent)
                }
            }
        }
        binding.recPlaylist.layoutManager = LinearLayoutManager(requireContext())
        binding.recPlaylist.adapter = adapter
        adapter.submitList(listPlaylist)
    }

    private fun createPlaylistDialog() {
        val renameDialog = MaterialRenameDialog(requireActivity())
        renameDialog.setHint(getString(R.string.playlist_hint))
        renameDialog.setTitle(getString(R.string.playlist_name))
        renameDialog.setMessage("")
        renameDialog.setPositiveClick(getString(R.string.save), object : MaterialRenameDialog.PositiveClickListener {
            override fun onClick(dialog: Dialog?, inputText: String?) {
                // Empty text and names failing isValidName each show a toast and return, which
                // leaves the dialog open for another try.
                if (inputText?.isEmpty() == true) {
                    requireContext().toast(getString(R.string.empty_name))
                    return
                } else if (!inputText!!.isValidName()) {
                    requireContext().toast(getString(R.string.invalid_name))
                    return
                }

                // Duplicate titles are rejected by exact, case-sensitive match against the titles
                // of all stored playlists, including those a search hides.
                val isDuplicate = listPlaylist.any { it.title == inputText }
                if (isDuplicate) {
                    requireContext().toast(getString(R.string.already_exists))
                    return
                }

                // Storing the playlist and then reloading the whole list puts the new entry at its
                // sorted position.
                PaperDB.addPlaylist(inputText)
                renameDialog.dismiss()

                listPlaylist =
                    PaperDB.getPlaylist().sortedBy { it.title }
                adapter.submitList(listPlaylist)
                renameDialog.dismiss()

                binding.emptyText.isVisible = listPlaylist.isEmpty()
            }
        })
        renameDialog.setNegativeClick(getString(R.string.cancel), object : MaterialRenameDialog.NegativeClickListener {
            override fun onClick(dialog: Dialog?) {
                dialog?.dismiss()
            }
        })
        renameDialog.show()
    }

    /**
     * Passing false to the constructor starts it disabled; onViewCreated enables it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            backPressed(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        // The callback is tied to the view lifecycle owner, so it also goes when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.remove()
    }
    companion object {
        @JvmStatic
        fun newInstance(): PlaylistFragment = PlaylistFragment()
    }
}
