/*
 * Plays videos from the all-videos list and from the continue list. It checks that a finished
 * video moves on to the next entry, and that the position of a stopped video is saved and then
 * used to resume it.
 */
package com.example.videoplayer

import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.example.videoplayer.activities.VideoActivity
import com.example.videoplayer.utils.PaperDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    @Test
    fun playsOnAndResumesWhereLeft() {
        TestSupport.grantMediaPermissions()
        val dir = TestSupport.mediaDir()
        // Later dates come first: One, Two, Three is the list order, so row 1 is Two and its next
        // entry is Three.
        listOf("One" to 3, "Two" to 2, "Three" to 1).forEach { (name, age) ->
            TestSupport.addVideo(dir, "$name.mp4", 10_000, dateSec = 1_700_000_000L + age)
        }
        TestSupport.serveMedia(dir)
        TestSupport.bindMusicService()

        val player = play(TestSupport.startMain(), R.id.recVideos, 1)
        val videoView = player.get().findViewById<VideoView>(R.id.videoView)
        assertTrue(shadowOf(videoView).videoPath.endsWith("Two.mp4"))
        shadowOf(videoView).onCompletionListener.onCompletion(null)
        assertTrue(shadowOf(videoView).videoPath.endsWith("Three.mp4"))
        videoView.seekTo(4000)
        // Stopping the player saves the 4000 ms position as the only continue entry.
        player.pause().stop()
        assertEquals(4000L, PaperDB.getContinueVideo().single().position)

        val again = play(TestSupport.startMain(), R.id.recContinue, 0).get()
        val view = again.findViewById<VideoView>(R.id.videoView)
        assertTrue(shadowOf(view).videoPath.endsWith("Three.mp4"))
        assertEquals(4000, view.currentPosition)
        // Three is the only entry in the continue list, so finishing it closes the player and
        // clears the entry.
        shadowOf(view).onCompletionListener.onCompletion(null)
        assertTrue(again.isFinishing)
        assertTrue(PaperDB.getContinueVideo().isEmpty())
    }

    /**
     * Returns the controller so a caller can drive pause and stop.
     */
    private fun play(main: MainActivity, list: Int, row: Int) = main.run {
        settleUi()
        findViewById<RecyclerView>(list).getChildAt(row).performClick()
        Robolectric.buildActivity(VideoActivity::class.java, shadowOf(this).nextStartedActivity).setup()
    }
}
