/*
 * Shows the videos of one playlist, loaded from PaperDB by the id passed in the Intent, as a list
 * or a two-column grid depending on a saved setting. "Add more" opens PlaylistChooserActivity for
 * the same id; when it returns RESULT_OK, the list is read again from storage. Tapping a video, or
 * Play All, sends the shown order to VideoActivity as a list, a path and a start index. The
 * settings menu and Shuffle change only the shown list, while videosList keeps the last loaded
 * copy.
 */
package com.example.videoplayer.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.videoplayer.R
import com.example.videoplayer.content.Video
import com.example.videoplayer.databinding.ActivityAddPlaylistVideosBinding
import com.example.videoplayer.ext.toast
import com.example.videoplayer.fragment.PlaylistVideoMenuFragment
import com.example.videoplayer.fragment.VideoAdapter
import com.example.videoplayer.utils.IS_LINEAR_LAYOUT
import com.example.videoplayer.utils.PaperDB
import com.example.videoplayer.utils.PrefUtil

import java.io.File

class AddPlaylistVideosActivity : AppCompatActivity() {

    lateinit var binding: ActivityAddPlaylistVideosBinding

    /**
     * Lazy, so the PrefUtil is first built inside onCreate, when the activity can act as a
     * Context.
     */
    val prefUtil by lazy { PrefUtil(this) }

    lateinit var adapter: VideoAdapter

    var playlistID = ""
    var videosList = ArrayList<Video>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPlaylistVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes the text "null" through toString, not an empty id.
        playlistID = intent.getStringExtra("playlist_id").toString()
        val playlistName = intent.getStringExtra("playlist_name").toString()
        binding.titleText.text = getString(R.string.playlist_activity_name, playlistName)

        binding.layoutAddMore.setOnClickListener {
            val intent = Intent(this@AddPlaylistVideosActivity, PlaylistChooserActivity::class.java)
            intent.putExtra("playlist_id", playlistID)
            resultLauncher.launch(intent)
            Log.e("TESTTAG", "CLICKED")
        }

        //setup recyclerview
        if (prefUtil.getBool(IS_LINEAR_LAYOUT)) {
            binding.recVideos.layoutManager = LinearLayoutManager(this)
        } else {
            binding.recVideos.layoutManager = GridLayoutManager(this, 2)
        }
        // The adapter's third callback argument is not used, and any other click type does
        // nothing.
        adapter = VideoAdapter(this) { video, clickType, _ ->
            when (clickType) {
                VideoAdapter.ClickType.SettingSelect -> {
                    // The callback edits a copy of the adapter list, so the empty text and the
                    // shown list stay in step.
                    PlaylistVideoMenuFragment.newInstance(video) {
                        // drop the video from the shown list once the menu has handled it
                        val list = adapter.currentList.toMutableList()
                        list.remove(video)
                        binding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                        adapter.submitList(list)
                    }.show(supportFragmentManager, "fragment_playlist_video")
                }

                VideoAdapter.ClickType.VideoSelect -> {
                    val videoActivity = Intent(this, VideoActivity::class.java)
                    // toMutableList copies the list, but the Video objects are shared, so the uri
                    // assignment below also changes the items the adapter shows.
                    val mutableList = adapter.currentList.toMutableList()
                    for (i in mutableList) {
                        i.uri = Uri.fromFile(File(i.path))
                    }
                    // Lists of more than 700 videos are cut to 699 before going into the Intent: from
                    // the tapped video on, or the last 699 when fewer follow it.
                    var from = 0
                    if (mutableList.size > 700) {
                        // Example: with 1000 videos and the tap at index 500, from = min(500, 301)
                        // = 301, so the sublist holds indices 301 to 999 and current_pos is 199.
                        // With the tap at index 100, from = 100 and current_pos is 0.
                        from = minOf(mutableList.indexOf(video), mutableList.size - 699)
                        videoActivity.putExtra(
                            "video_list",
                            ArrayList<Video>(mutableList.subList(from, from + 699))
                        )
                    } else {
                        videoActivity.putExtra("video_list", ArrayList<Video>(mutableList))
                    }
                    videoActivity.putExtra("video_path", video.path)
                    // Gives the index within the list that was sent; from stays 0 when no cut was
                    // made.
                    videoActivity.putExtra("current_pos", mutableList.indexOf(video) - from)
                    startActivity(videoActivity)
                }

                else -> {}
            }
        }
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        binding.recVideos.adapter = adapter
        // The stored list becomes both videosList and the adapter's first list.
        videosList = PaperDB.getPlaylistVideo(playlistID)
        binding.emptyText.visibility = if (videosList.isEmpty()) View.VISIBLE else View.GONE
        adapter.submitList(videosList)

        binding.layoutShuffleAll.setOnClickListener {
            // Only the shown order changes; the stored playlist keeps its order.
            adapter.submitList(adapter.currentList.shuffled())
        }

        binding.layoutPlayAll.setOnClickListener {
            val mutableList = adapter.currentList.toMutableList()
            // This guard protects the mutableList[0] access below.
            if (mutableList.isEmpty()) {
                this.toast(getString(R.string.no_videos))
                return@setOnClickListener
            }
            for (i in mutableList.indices) {
                mutableList[i].uri = Uri.fromFile(File(mutableList[i].path))
            }
            val videoActivity = Intent(this, VideoActivity::class.java)
            // Unlike a single tap, Play All sends the whole list with no 699-item cut.
            videoActivity.putExtra("video_list", ArrayList<Video>(mutableList))
            videoActivity.putExtra("video_path", mutableList[0].path)
            videoActivity.putExtra("current_pos", 0)
            startActivity(videoActivity)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Reloads from storage because the chooser may have added videos under this
                // playlist id.
                videosList = PaperDB.getPlaylistVideo(playlistID)
                binding.emptyText.visibility = if (videosList.isEmpty()) View.VISIBLE else View.GONE
                adapter.submitList(videosList)
            }
        }

}
