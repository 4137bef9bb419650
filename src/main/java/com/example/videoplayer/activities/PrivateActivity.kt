/*
 * Lists the files in VideoMenuFragment's private directory as locked videos, built straight from
 * the files rather than from MediaStore. onCreate finishes at once unless PrefUtil holds
 * IS_LOCKED_VIEW as true. Otherwise it wires VideoScrollAdapter: a tap opens VideoActivity on the
 * adapter's current list, and any other click type shows the video menu. The menu's callback runs
 * loadVideos again, so the list and the empty view reflect whatever the menu changed.
 */
package com.example.videoplayer.activities

import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.videoplayer.content.Video
import com.example.videoplayer.databinding.ActivityPrivateBinding
import com.example.videoplayer.fragment.VideoMenuFragment
import com.example.videoplayer.fragment.VideoScrollAdapter
import com.example.videoplayer.utils.IS_LINEAR_LAYOUT
import com.example.videoplayer.utils.IS_LOCKED_VIEW
import com.example.videoplayer.utils.PrefUtil

/** The locked videos (the app's private folder); opens only while IS_LOCKED_VIEW is set. */
class PrivateActivity : AppCompatActivity() {
    lateinit var binding: ActivityPrivateBinding
    lateinit var adapter: VideoScrollAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefUtil = PrefUtil(this)
        // Returns before inflating, so on this path binding and adapter stay uninitialised.
        if (!prefUtil.getBool(IS_LOCKED_VIEW)) {
            finish()
            return
        }
        binding = ActivityPrivateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener { finish() }

        adapter = VideoScrollAdapter(this) { video, type, _ ->
            if (type == VideoScrollAdapter.ClickType.VideoSelect) {
                // Passes the whole current list and the tapped index, so playback continues past
                // the tapped video.
                VideoActivity.start(this, adapter.currentList, adapter.currentList.indexOf(video))
            } else {
                VideoMenuFragment.newInstance(video) { loadVideos() }.show(supportFragmentManager, "video_menu")
            }
        }
        // The layout is read once per creation: a linear list, or a grid with two columns.
        binding.recyclerView.layoutManager =
            if (prefUtil.getBool(IS_LINEAR_LAYOUT)) LinearLayoutManager(this) else GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        loadVideos()
    }

    private fun loadVideos() {
        // Only regular files are listed; a null listing becomes an empty array.
        val files = VideoMenuFragment.privateDir(this).listFiles { file -> file.isFile }.orEmpty()
        // Sorted by file name. The id is the path's hash, so it stays the same across reloads.
        // Duration 0 and an empty resolution are passed in, and lastModified is turned from
        // milliseconds into seconds.
        val videos = files.sortedBy { it.name }.map {
            Video(
                it.absolutePath.hashCode().toLong(), it.nameWithoutExtension, it.absolutePath, 0, it.length(),
                it.lastModified() / 1000, "", isLocked = true
            ).apply { uri = Uri.fromFile(it) }
        }
        adapter.submitList(videos)
        // Exactly one of the empty view and the list is visible at a time.
        binding.emptyData.isVisible = videos.isEmpty()
        binding.recyclerView.isVisible = videos.isNotEmpty()
    }
}
