package com.example.videoplayer

import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.videoplayer.activities.VideoActivity
import com.example.videoplayer.content.MusicStore
import com.example.videoplayer.content.Video
import com.example.videoplayer.utils.PaperDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class VideosTest {
    @Before
    fun setUp() {
        TestSupport.grantMediaPermissions()
        val dir = TestSupport.mediaDir()
        TestSupport.addVideo(File(dir, "A"), "Alpha.mp4", 3000, 5000, 1_700_000_300)
        TestSupport.addVideo(File(dir, "A"), "Bravo.mp4", 9000, 20000, 1_700_000_100)
        TestSupport.addVideo(File(dir, "B"), "Charlie.mp4", 6000, 10000, 1_700_000_200)
        TestSupport.serveMedia(dir)
        TestSupport.bindMusicService()
    }

    @Test
    fun allVideosFollowSettingsAndSearchAndPlay() {
        val main = TestSupport.startMain()
        settle()
        val rec = main.findViewById<RecyclerView>(R.id.recVideos)
        assertTrue(rec.layoutManager is GridLayoutManager)
        assertEquals(listOf("Alpha", "Charlie", "Bravo"), rows(rec))

        main.findViewById<View>(R.id.imgViewSettings).performClick()
        settle()
        ShadowDialog.getLatestDialog().run {
            findViewById<View>(R.id.radioList).performClick()
            findViewById<ViewGroup>(R.id.sortGroup).getChildAt(1).performClick()
            findViewById<ViewGroup>(R.id.fieldsLayout).run { getChildAt(0).performClick(); getChildAt(3).performClick() }
            findViewById<View>(R.id.btnApply).performClick()
        }
        settle()
        assertFalse(rec.layoutManager is GridLayoutManager)
        assertEquals(listOf("Bravo", "Charlie", "Alpha"), rows(rec))
        assertFalse(rec.getChildAt(0).findViewById<View>(R.id.image).isVisible)
        assertEquals(Formatter.formatShortFileSize(main, 20000), rows(rec, R.id.textInfo)[0])

        main.findViewById<View>(R.id.imgViewSettings).performClick()
        settle()
        ShadowDialog.getLatestDialog().run {
            findViewById<View>(R.id.radioGrid).performClick()
            findViewById<View>(R.id.btnDismiss).performClick()
        }
        settle()
        assertFalse(rec.layoutManager is GridLayoutManager)

        rec.getChildAt(1).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf("Bravo", "Charlie", "Alpha"), intent.getParcelableArrayListExtra<Video>("video_list")!!.map { it.title })
        assertEquals(1, intent.getIntExtra("current_pos", -1))

        main.findViewById<EditText>(R.id.searchView).setText("RAV")
        settle()
        assertEquals(listOf("Bravo"), rows(rec))
    }

    @Test
    fun continueEntryShowsProgressAndIsRemoved() {
        PaperDB.setContinueVideo(MusicStore(TestSupport.app).getVideos().first { it.title == "Bravo" }.copy(position = 4500))
        val main = TestSupport.startMain()
        settle()
        val card = main.findViewById<RecyclerView>(R.id.recContinue).getChildAt(0)
        assertEquals(50, card.findViewById<ProgressBar>(R.id.sbVideo).progress)
        assertTrue(card.findViewById<View>(R.id.sbVideo).height > 0)
        card.findViewById<View>(R.id.imgVideoSetting).performClick()
        settle()
        assertTrue(PaperDB.getContinueVideo().isEmpty())
        assertFalse(main.findViewById<View>(R.id.layoutContinue).isVisible)
    }

    @Test
    fun foldersShowCountsOpenAndGoBack() {
        val main = TestSupport.startMain(3)
        settle()
        val rec = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("A", "B"), rows(rec, android.R.id.text1))
        assertEquals(listOf("2 videos", "1 video"), rows(rec, android.R.id.text2))
        rec.getChildAt(0).performClick()
        settle()
        assertEquals(listOf("Alpha", "Bravo"), rows(rec))
        main.onBackPressed()
        settle()
        assertFalse(main.isFinishing)
        assertEquals(listOf("A", "B"), rows(rec, android.R.id.text1))
    }

    private fun rows(rec: RecyclerView, id: Int = R.id.textTitle) =
        rec.children.map { it.findViewById<TextView>(id).text.toString() }.toList()
}

/** Lets list diffs (made off the main thread) and the layout after them finish. */
private fun settle() = repeat(10) {
    Thread.sleep(20)
    shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
}
