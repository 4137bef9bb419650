package com.example.videoplayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

import com.example.videoplayer.R
import com.example.videoplayer.content.Video
import com.example.videoplayer.utils.PaperDB

/**
 * Plays video_list from current_pos, each video after the one before, and finishes after the last.
 * Leaving the player keeps the playing video with its position in continue watching; a video with
 * such an entry starts where it was left.
 */
class VideoActivity : AppCompatActivity() {
    private lateinit var videoView: VideoView
    private var videos = ArrayList<Video>()
    private var current = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        videoView = findViewById(R.id.videoView)
        videos = intent.getParcelableArrayListExtra("video_list") ?: ArrayList()
        current = intent.getIntExtra("current_pos", 0)
        videoView.setMediaController(MediaController(this))
        videoView.setOnCompletionListener {
            // Watched to the end: nothing is left to continue.
            PaperDB.deleteContinueVideo(videos[current].videoid.toString())
            current++
            if (current < videos.size) play() else finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Also on coming back to the player, which resumes from the entry onPause saved.
        play()
    }

    override fun onPause() {
        super.onPause()
        // Past the last video (finishing) there is nothing to save.
        videos.getOrNull(current)?.let {
            PaperDB.setContinueVideo(it.copy(position = videoView.currentPosition.toLong()))
        }
        videoView.pause()
    }

    private fun play() {
        val video = videos[current]
        videoView.setVideoPath(video.path)
        val saved = PaperDB.getContinueVideo().find { it.videoid == video.videoid }
        videoView.seekTo((saved?.position ?: 0).toInt())
        videoView.start()
    }

    companion object {
        /** Opens the player on videos[position], the rest of videos following it. */
        fun start(context: Context, videos: List<Video>, position: Int) {
            context.startActivity(
                Intent(context, VideoActivity::class.java)
                    .putParcelableArrayListExtra("video_list", ArrayList(videos))
                    .putExtra("video_path", videos[position].path)
                    .putExtra("current_pos", position)
            )
        }
    }
}
