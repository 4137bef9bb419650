/*
 * Checks the all-videos list, its view-settings dialog, search, the continue card and the folders
 * tab. setUp serves three videos from folders A and B: Alpha (3 s, 5000 B, newest), Charlie (6 s,
 * 10000 B, middle date) and Bravo (9 s, 20000 B, oldest). settleUi has to run after each step that
 * changes a list, because rows only show up once the looper has run.
 */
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
        val main = TestSupport.startMain().also { settleUi() }
        val rec = main.findViewById<RecyclerView>(R.id.recVideos)
        assertTrue(rec.layoutManager is GridLayoutManager)
        // The default grid is sorted by date, newest first (300, 200, 100).
        assertEquals(listOf("Alpha", "Charlie", "Bravo"), rows(rec))

        settings(main, R.id.radioList, R.id.btnApply) {
            findViewById<ViewGroup>(R.id.sortGroup).getChildAt(1).performClick()
            findViewById<ViewGroup>(R.id.fieldsLayout).run { getChildAt(0).performClick(); getChildAt(3).performClick() }
        }
        assertFalse(rec.layoutManager is GridLayoutManager)
        // Bravo, Charlie, Alpha is descending by both size and duration, so this check does not
        // tell those two sorts apart.
        assertEquals(listOf("Bravo", "Charlie", "Alpha"), rows(rec))
        assertFalse(rec.getChildAt(0).findViewById<View>(R.id.image).isVisible)
        // Bravo's 20000 bytes, formatted the same way as the row formats them.
        assertEquals(Formatter.formatShortFileSize(main, 20000), rows(rec, R.id.textInfo)[0])
        // Grid is picked and then dismissed, and the list layout stays, so Dismiss drops the
        // choice.
        settings(main, R.id.radioGrid, R.id.btnDismiss) {}
        assertFalse(rec.layoutManager is GridLayoutManager)

        rec.getChildAt(1).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent.component!!.className)
        // The player gets the whole list in its shown order, plus the index of the row that was
        // tapped.
        assertEquals(listOf("Bravo", "Charlie", "Alpha"), intent.getParcelableArrayListExtra<Video>("video_list")!!.map { it.title })
        assertEquals(1, intent.getIntExtra("current_pos", -1))

        // "RAV" matches only Bravo, whatever the letter case.
        main.findViewById<EditText>(R.id.searchView).setText("RAV")
        settleUi()
        assertEquals(listOf("Bravo"), rows(rec))
    }

    @Test
    fun continueEntryShowsProgressAndIsRemoved() {
        // 4500 of Bravo's 9000 ms gives the expected 50 progress.
        PaperDB.setContinueVideo(MusicStore(TestSupport.app).getVideos().first { it.title == "Bravo" }.copy(position = 4500))
        val main = TestSupport.startMain().also { settleUi() }
        val card = main.findViewById<RecyclerView>(R.id.recContinue).getChildAt(0)
        val progress = card.findViewById<ProgressBar>(R.id.sbVideo)
        assertEquals(50, progress.progress)
        // Checks that the bar was laid out, not just given a value.
        assertTrue(progress.height > 0)
        // Removing the only entry also hides the whole continue section.
        card.findViewById<View>(R.id.imgVideoSetting).performClick()
        settleUi()
        assertTrue(PaperDB.getContinueVideo().isEmpty())
        assertFalse(main.findViewById<View>(R.id.layoutContinue).isVisible)
    }

    @Test
    fun foldersShowCountsOpenAndGoBack() {
        // The type extra 3 opens the folders tab.
        val main = TestSupport.startMain(3).also { settleUi() }
        val rec = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Folder A holds two videos and B holds one, which uses the singular form.
        assertEquals(listOf("2 videos", "1 video"), rows(rec, android.R.id.text2))
        rec.getChildAt(0).performClick()
        settleUi()
        assertEquals(listOf("Alpha", "Bravo"), rows(rec))
        main.onBackPressed()
        settleUi()
        // Back inside a folder returns to the folder list instead of finishing the activity.
        assertFalse(main.isFinishing)
        assertEquals(listOf("A", "B"), rows(rec, android.R.id.text1))
    }

    /**
     * Opens the view-settings dialog, picks a layout, runs the given extra taps on the dialog,
     * then presses Apply or Dismiss.
     */
    private fun settings(main: MainActivity, layout: Int, close: Int, more: android.app.Dialog.() -> Unit) {
        main.findViewById<View>(R.id.imgViewSettings).performClick()
        settleUi()
        ShadowDialog.getLatestDialog().run {
            findViewById<View>(layout).performClick()
            more()
            findViewById<View>(close).performClick()
        }
        settleUi()
    }

    /**
     * Reads the text of view id from each attached row, in order.
     */
    private fun rows(rec: RecyclerView, id: Int = R.id.textTitle) =
        rec.children.map { it.findViewById<TextView>(id).text.toString() }.toList()
}

/** Lets list diffs (made off the main thread) and the frames after them run. */
internal fun settleUi() = repeat(10) {
    // The sleep gives background threads time to post their diffs, and idleFor moves the clock so
    // the delayed frame posts run as well.
    Thread.sleep(20)
    shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
}
