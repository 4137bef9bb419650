/*
 * Tests playlist management on tab 2 and on a playlist's own screen, checking results in the lists
 * on screen and in PaperDB storage. enterName fills the name dialogs and the test judges each
 * attempt by its toast. Menus open as bottom sheets, which the test finds by tag. ListAdapter
 * computes its diffs on a background thread, so list checks go through waitUntil, which alternates
 * real sleeps with main-looper idling.
 */
package com.example.videoplayer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.videoplayer.activities.AddPlaylistVideosActivity
import com.example.videoplayer.activities.PlaylistChooserActivity
import com.example.videoplayer.activities.VideoActivity
import com.example.videoplayer.content.Video
import com.example.videoplayer.fragment.PlaylistFragment
import com.example.videoplayer.fragment.PlaylistMenuFragment
import com.example.videoplayer.fragment.PlaylistVideoMenuFragment
import com.example.videoplayer.utils.PaperDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaylistTest {
    /**
     * Each call advances 200 ms of fake time, letting dialogs, sheets and layouts settle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** ListAdapter diffs off the main thread. */
    private fun waitUntil(check: () -> Boolean) {
        // Up to 250 tries, 20 ms apart (about 5 s of real time), then a final assert on the
        // check's result.
        repeat(250) { if (check()) return; Thread.sleep(20); idle() }
        assertTrue(check())
    }

    /**
     * findViewHolderForAdapterPosition finds only bound rows, so the !! fails if the row isn't
     * laid out.
     */
    private fun row(list: RecyclerView, i: Int): View = idle().let { list.findViewHolderForAdapterPosition(i)!!.itemView }

    /** Saves [name] in the open name dialog; returns the latest toast. */
    private fun enterName(name: String): String? = ShadowDialog.getLatestDialog().run {
        findViewById<EditText>(R.id.editName).setText(name)
        findViewById<View>(R.id.btnPositive).performClick()
        idle()
        ShadowToast.getTextOfLatestToast()
    }

    private fun playlistTab(): PlaylistFragment {
        TestSupport.grantMediaPermissions()
        TestSupport.bindMusicService()
        // Tab 2 opens the list of playlists.
        return TestSupport.startMain(2).also { idle() }.currentFragment as PlaylistFragment
    }

    private fun titles(f: PlaylistFragment) = f.adapter.currentList.map { it.title }

    @Test
    fun createSearchRenameAndDeletePlaylists() {
        val f = playlistTab()
        val main = f.requireActivity() as MainActivity
        f.binding.layoutAddPlaylist.performClick()
        // Each failed name goes into the latest dialog; the test opens a new dialog only after a
        // successful save.
        assertEquals(main.getString(R.string.empty_name), enterName(""))
        assertEquals(main.getString(R.string.invalid_name), enterName("#mix"))
        enterName("Rock")
        f.binding.layoutAddPlaylist.performClick()
        assertEquals(main.getString(R.string.already_exists), enterName("Rock"))
        enterName("Jazz")
        // The list is sorted by name, so Jazz comes before Rock, not in the order they were
        // created.
        waitUntil { titles(f) == listOf("Jazz", "Rock") }

        main.contentBinding.searchView.setText("ro")
        // The filter ignores case: "ro" keeps Rock and drops Jazz.
        waitUntil { titles(f) == listOf("Rock") }
        main.contentBinding.searchView.setText("")
        waitUntil { titles(f) == listOf("Jazz", "Rock") }

        fun menu(i: Int, item: Int) {
            row(f.binding.recPlaylist, i).findViewById<View>(R.id.imgMenu).performClick()
            idle()
            // The sheet is found by the tag under which the row's menu button shows it.
            val sheet = f.childFragmentManager.findFragmentByTag("playlist_menu") as PlaylistMenuFragment
            sheet.requireView().findViewById<View>(item).performClick()
            idle()
        }
        // Row 1 is Rock. Renaming it to Jazz clashes with the existing name; renaming it to Blues
        // succeeds and sorts it to the top.
        menu(1, R.id.textRename)
        assertEquals(main.getString(R.string.already_exists), enterName("Jazz"))
        enterName("Blues")
        waitUntil { titles(f) == listOf("Blues", "Jazz") }
        // Row 1 is now Jazz, so deleting it leaves only Blues, both on screen and in storage.
        menu(1, R.id.textDelete)
        waitUntil { titles(f) == listOf("Blues") }
        assertEquals(listOf("Blues"), PaperDB.getPlaylist().map { it.title })
    }

    @Test
    fun playlistScreenAddsPlaysAndRemovesVideos() {
        val dir = TestSupport.mediaDir()
        for (name in listOf("Alpha", "Beta", "Gamma")) TestSupport.addVideo(dir, "$name.mp4", 60_000)
        TestSupport.serveMedia(dir)
        val f = playlistTab()
        f.binding.layoutAddPlaylist.performClick()
        enterName("Mix")
        row(f.binding.recPlaylist, 0).performClick()
        val open = shadowOf(f.requireActivity()).nextStartedActivity
        var screen = Robolectric.buildActivity(AddPlaylistVideosActivity::class.java, open).setup().get()
        screen.binding.layoutPlayAll.performClick()
        // Play all on an empty playlist shows a toast and nothing more.
        assertEquals(screen.getString(R.string.no_videos), ShadowToast.getTextOfLatestToast())

        fun choose(vararg taps: String) {
            screen.binding.layoutAddMore.performClick()
            val pick = shadowOf(screen).nextStartedActivityForResult
            val chooser = Robolectric.buildActivity(PlaylistChooserActivity::class.java, pick.intent).setup().get()
            val rows = chooser.findViewById<RecyclerView>(R.id.recVideos)
            for (title in taps) (0 until 3).map { row(rows, it) }
                .first { it.findViewById<TextView>(R.id.textTitle).text == title }.performClick()
            // A title tapped an odd number of times ends up checked. Beta is tapped twice here, so
            // only Alpha and Gamma stay checked, a count of 2.
            val picked = taps.groupBy { it }.count { it.value.size % 2 == 1 }
            assertEquals(picked, (0 until 3).count { row(rows, it).findViewById<View>(R.id.imgCheck).visibility == View.VISIBLE })
            chooser.findViewById<View>(R.id.layoutAddPlaylist).performClick()
            // With nothing chosen, the chooser shows a toast, stays open and returns nothing.
            if (taps.isEmpty()) {
                assertEquals(chooser.getString(R.string.no_video_selected), ShadowToast.getTextOfLatestToast())
                assertFalse(chooser.isFinishing)
                return
            }
            assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
            assertTrue(chooser.isFinishing)
            // Delivers RESULT_OK to the playlist screen as the chooser's result.
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, null)
        }
        fun shown() = screen.adapter.currentList.map { it.title }
        choose()
        choose("Alpha", "Beta", "Gamma", "Beta")
        waitUntil { shown() == listOf("Alpha", "Gamma") }
        val stale = screen.adapter.currentList[0]
        choose("Gamma")
        // Choosing Gamma again adds no duplicate: storage still holds two videos.
        assertEquals(2, PaperDB.getPlaylistVideo(screen.playlistID).size)
        // The reload gives equal new objects, so the rows keep the old ones.
        waitUntil { screen.adapter.currentList[0] !== stale }
        row(screen.binding.recVideos, 0).performClick()
        // A tapped row passes its index as current_pos.
        assertEquals(0, shadowOf(screen).nextStartedActivity.getIntExtra("current_pos", -1))

        screen.binding.layoutPlayAll.performClick()
        val play = shadowOf(screen).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, play.component!!.className)
        // Play all hands the playlist's videos to VideoActivity in the order they are shown.
        assertEquals(listOf("Alpha", "Gamma"), play.getParcelableArrayListExtra<Video>("video_list")!!.map { it.title })

        row(screen.binding.recVideos, 0).findViewById<View>(R.id.imgVideoSetting).performClick()
        idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("fragment_playlist_video") as PlaylistVideoMenuFragment
        sheet.requireView().findViewById<View>(R.id.textRemove).performClick()
        waitUntil { shown() == listOf("Gamma") }
        // Rebuilding the screen from the same intent reloads the list from storage, which shows
        // that the removal was saved.
        screen = Robolectric.buildActivity(AddPlaylistVideosActivity::class.java, open).setup().get()
        assertEquals(listOf("Gamma"), shown())
    }
}
