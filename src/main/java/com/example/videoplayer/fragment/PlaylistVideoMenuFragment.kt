/*
 * Bottom sheet for one video inside a playlist; Remove rewrites that playlist in PaperDB without
 * the video, closes the sheet and calls onRemoved.
 */
package com.example.videoplayer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.videoplayer.R
import com.example.videoplayer.activities.AddPlaylistVideosActivity
import com.example.videoplayer.content.Video
import com.example.videoplayer.utils.PaperDB
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A playlist video's menu: removes it from the stored playlist of its AddPlaylistVideosActivity. */
class PlaylistVideoMenuFragment : BottomSheetDialogFragment() {

    private var onRemoved: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_playlist_video_menu, container, false)
        // Required; newInstance always puts the video.
        val video = requireArguments().getParcelable<Video>("video")!!
        view.findViewById<TextView>(R.id.textTitle).text = video.title
        view.findViewById<View>(R.id.textRemove).setOnClickListener {
            // The host activity must be AddPlaylistVideosActivity, which supplies the playlist id.
            val playlistID = (requireActivity() as AddPlaylistVideosActivity).playlistID
            // Stored copies are other objects than the shown ones, so they are matched by path.
            val videos = PaperDB.getPlaylistVideo(playlistID)
            // Removes every entry with that path, so a video added twice goes entirely.
            videos.removeAll { it.path == video.path }
            // The edited list must be written back to persist.
            PaperDB.setPlaylistVideo(playlistID, videos)
            dismiss()
            // Called after dismiss so the caller can reload its list.
            onRemoved()
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(video: Video, onRemoved: () -> Unit) = PlaylistVideoMenuFragment().apply {
            arguments = Bundle().apply { putParcelable("video", video) }
            this.onRemoved = onRemoved
        }
    }
}
