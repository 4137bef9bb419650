/*
 * Robolectric tests of the app's cold start. With permissions granted and two videos on the
 * device, MainActivity opens on the folder browser listing both. Without permissions it starts
 * PermissionActivity and finishes. The first-launch defaults are written once. TestSupport sets up
 * the permissions, the media folder, the served media and the bound MusicService before
 * MainActivity starts.
 */
package com.example.videoplayer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.videoplayer.activities.PermissionActivity
import com.example.videoplayer.fragment.FolderBrowserFragment
import com.example.videoplayer.fragment.VideoScrollAdapter
import com.example.videoplayer.utils.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startShowsAllVideosTabWithTheDeviceVideos() {
        TestSupport.grantMediaPermissions()
        val dir = TestSupport.mediaDir()
        TestSupport.addVideo(dir, "Holiday.mp4", 60_000)
        TestSupport.addVideo(dir, "Concert.mp4", 90_000)
        TestSupport.serveMedia(dir)
        TestSupport.bindMusicService()

        val main = TestSupport.startMain()
        // Runs one second of fake time on the main looper, so the media loading and the list
        // layout finish before the asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertTrue(main.currentFragment is FolderBrowserFragment)
        assertEquals(View.VISIBLE, main.contentBinding.viewSeparator1.visibility)
        // single fails if no list, or more than one, has a VideoScrollAdapter.
        val list = findLists(main.contentBinding.frameMain).single { it.adapter is VideoScrollAdapter }
        assertEquals(2, list.adapter!!.itemCount)
        assertFalse(main.isFinishing)

        // Back on the start tab finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun startWithoutPermissionsShowsThePermissionScreen() {
        TestSupport.bindMusicService()
        val main = TestSupport.startMain()
        assertEquals(PermissionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun defaultsAreWrittenOnFirstLaunchOnly() {
        // Nothing is set up here: the App's onCreate has already run for this test, so the
        // defaults should be in place.
        val pref = PrefUtil(TestSupport.app)
        assertFalse(pref.getBool("key_is_first_launch", true))
        assertEquals("DATE", pref.getString("key_sort_type"))
        assertTrue(pref.getBool("key_show_thumbnail"))

        pref.setBool("key_show_thumbnail", false)
        // Clears the static holders as a new test would, then runs onCreate a second time. If the
        // thumbnail setting stays false, an existing install's values are kept rather than reset.
        AppStateReset().onSetupApplicationState()
        TestSupport.app.onCreate()
        assertFalse(pref.getBool("key_show_thumbnail"))
    }

    /**
     * Depth-first walk of the view tree that collects every RecyclerView.
     */
    private fun findLists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { findLists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
