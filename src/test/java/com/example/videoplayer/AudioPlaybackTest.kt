/*
 * Drives the audio tab from end to end. start puts 60-second tracks on the device, binds
 * MusicService and opens MainActivity on tab 1. The helpers tap rows and controller buttons, then
 * advance the main looper's fake clock, so the player's one-second position ticks and its
 * completion callback run. The tests cover playback control, seeking, repeat, wrapping at the end
 * of the list, shuffle and clear, search by title, and the empty list.
 */
package com.example.videoplayer

import android.app.Notification
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.videoplayer.playback.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The audio tab (type 1) with three tracks on the device, and the music controller. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class AudioPlaybackTest {
    private lateinit var main: MainActivity
    private lateinit var service: MusicService
    /**
     * Read through the service on each use, since the service creates the holder lazily.
     */
    private val player get() = service.mediaPlayerHolder
    private val titles = listOf("Alpha Rock", "Blues", "Rocket Man")

    private fun start(vararg titles: String) {
        TestSupport.grantMediaPermissions()
        val dir = TestSupport.mediaDir()
        // Each track lasts 60 000 ms. The seek-bar midpoint and the wrap after 61 s both depend on
        // that length.
        titles.forEach { TestSupport.addTrack(dir, "$it.wav", 60_000) }
        TestSupport.serveMedia(dir)
        service = TestSupport.bindMusicService()
        main = TestSupport.startMain(1)
        idle(1000)
    }

    /**
     * idleFor advances the fake clock and runs whatever falls due, including the handler's 1000 ms
     * position posts.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun list() = main.currentFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private fun rows() = (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(R.id.text_song_title).text.toString() }
    private fun tapRow(i: Int) {
        list().getChildAt(i).performClick()
        idle(300)
    }
    private fun <T : View> control(id: Int) = main.bindingMain.layoutController.findViewById<T>(id)
    private fun tap(id: Int) {
        control<Button>(id).performClick()
        idle(300)
    }
    private fun playing() = player.currentSong!!.songtitle
    private fun title() = control<TextView>(R.id.text_song_title).text.toString()
    /**
     * Title of the notification last passed to startForeground, as Robolectric's service shadow
     * records it.
     */
    private fun notified() = shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE)
    private fun search(text: String) {
        main.contentBinding.searchView.setText(text)
        idle(100)
    }

    @Test
    fun aTappedTrackPlaysAndTheControllerDrivesIt() {
        start(*titles.toTypedArray())
        assertEquals(titles, rows())
        assertEquals(View.GONE, main.bindingMain.layoutController.visibility)

        tapRow(1)
        assertTrue(player.isPlaying)
        assertEquals("Blues", playing())
        assertEquals(View.VISIBLE, main.bindingMain.layoutController.visibility)
        assertEquals("Blues", title())
        assertEquals("Pause", control<Button>(R.id.btn_play_pause).text.toString())
        assertEquals("Blues", notified())

        idle(5000)
        // After 5 s of fake time, the ticks have moved the bar to at least 4000 ms.
        assertTrue(control<SeekBar>(R.id.seek_bar).progress >= 4000)
        tap(R.id.btn_play_pause)
        assertFalse(player.isPlaying)
        assertEquals("Play", control<Button>(R.id.btn_play_pause).text.toString())
        tap(R.id.btn_play_pause)
        assertTrue(player.isPlaying)

        // Dragging the seek bar to its middle moves the playback there.
        val bar = control<SeekBar>(R.id.seek_bar)
        // A down and an up at the bar's horizontal middle, with no move in between, should land
        // near half of 60 000 ms; the assert allows 2000 ms either way.
        val y = bar.height / 2f
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.width / 2f, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.width / 2f, y, 0))
        idle(100)
        assertEquals(30_000.0, player.playerPosition.toDouble(), 2_000.0)

        // Previous restarts the track.
        tap(R.id.btn_previous)
        // Previous restarted Blues instead of stepping back to Alpha Rock; a position under 1000
        // ms shows it went back to the start.
        assertEquals("Blues", playing())
        assertTrue(player.playerPosition < 1000)

        // Repeat loops the track, the next one too, until tapped again.
        tap(R.id.btn_repeat)
        assertTrue(player.mediaPlayer!!.isLooping)
        // Next after Blues is Rocket Man. Looping stays on because initMediaPlayer applies the
        // remembered flag to the new song.
        tap(R.id.btn_next)
        assertEquals("Rocket Man", playing())
        assertEquals("Rocket Man", title())
        assertTrue(player.mediaPlayer!!.isLooping)
        tap(R.id.btn_repeat)
        assertFalse(player.mediaPlayer!!.isLooping)

        // A finished track moves on, wrapping to the start of the list.
        idle(61_000)
        // 61 s outlasts the 60 s Rocket Man track. Completion wraps to index 0, Alpha Rock, and
        // the notification follows.
        assertEquals("Alpha Rock", playing())
        assertTrue(player.isPlaying)
        assertEquals("Alpha Rock", notified())
    }

    @Test
    fun shufflePlaysTheDrawnTrackAndQueuesTheRestAndClearStops() {
        start(*titles.toTypedArray())
        // With no track selected yet, shuffle has nothing to draw.
        tap(R.id.btn_shuffle)
        // Shuffle with no track selected left the player stopped.
        assertFalse(player.isPlaying)
        tapRow(0)
        tapRow(2)
        assertEquals(3, main.songsSelected.size)
        idle(5000)

        tap(R.id.btn_shuffle)
        assertTrue(player.isPlaying)
        // The drawn track starts from its beginning, even though the earlier track had played for
        // 5 s.
        assertTrue(player.playerPosition < 1000)
        val drawn = playing()
        assertEquals(drawn, title())
        tap(R.id.btn_next)
        val second = playing()
        tap(R.id.btn_next)
        // Two taps on next from the drawn track visit the other two tracks, so the three titles
        // cover the whole list whichever track was drawn.
        assertEquals(titles.toSet(), setOf(drawn, second, playing()))

        tap(R.id.btn_clear)
        assertEquals(View.GONE, main.bindingMain.layoutController.visibility)
        assertFalse(player.isPlaying)
        // Clear stopped the playback and took the service out of the foreground.
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    @Test
    fun searchFiltersByTitleWithoutDoubledRows() {
        start(*titles.toTypedArray())
        // An upper-case query matches mixed-case titles. tapRow(1) then picks the second filtered
        // row, Rocket Man, not Blues.
        search("ROCK")
        assertEquals(listOf("Alpha Rock", "Rocket Man"), rows())
        tapRow(1)
        assertEquals("Rocket Man", playing())

        search("")
        // Clearing the search restores the full list, with each title once.
        assertEquals(titles, rows())
    }

    @Test
    fun emptyDeviceShowsTheEmptyView() {
        start()
        // start with no titles leaves the device without tracks.
        val view = main.currentFragment.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptyData).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.recyclerView).visibility)
    }
}
