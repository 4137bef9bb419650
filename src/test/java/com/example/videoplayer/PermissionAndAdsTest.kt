/*
 * Tests the permission screen and the ad banner. permissionScreen starts MainActivity without
 * permissions and builds the PermissionActivity it launched. answerSwitch taps the switch, builds
 * the library's PermissionsActivity from the resulting request, checks that it asks for both media
 * permissions, and feeds back a grant or a denial. The last test brings a running MainActivity
 * back to the foreground and checks that the banner hides while the app-open ad is up and returns
 * once the ad is dismissed.
 */
package com.example.videoplayer

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.example.videoplayer.activities.PermissionActivity
import com.google.android.gms.ads.AdView
import com.nabinbhandari.android.permissions.PermissionsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionAndAdsTest {
    /**
     * The order matters: assertArrayEquals compares this array element by element with the
     * request.
     */
    private val media = arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)

    /** The permission screen the app's start opens without media permissions. */
    private fun permissionScreen(): PermissionActivity {
        TestSupport.bindMusicService()
        // Uses the intent MainActivity actually started, so PermissionActivity receives the same
        // extras.
        val intent = shadowOf(TestSupport.startMain()).nextStartedActivity
        return Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
    }

    /** Turns the switch on and answers the system's request for the media permissions. */
    private fun answerSwitch(screen: PermissionActivity, grant: Boolean) {
        screen.binding.switchCompat.performClick()
        val request = shadowOf(screen).nextStartedActivity
        val helper = Robolectric.buildActivity(PermissionsActivity::class.java, request).setup().get()
        val asked = shadowOf(helper).lastRequestedPermission
        assertArrayEquals(media, asked.requestedPermissions)
        // The shadow app must hold the permissions as well, or Robolectric still reports them as
        // denied after the callback.
        if (grant) shadowOf(TestSupport.app).grantPermissions(*media)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Answers with one result for each requested permission, all of them the same.
        helper.onRequestPermissionsResult(asked.requestCode, media, IntArray(media.size) { result })
    }

    /**
     * Each nextStartedActivity call removes one intent from the shadow's queue; the result is null
     * when none is left.
     */
    private fun started(screen: PermissionActivity) = shadowOf(screen).nextStartedActivity?.component?.className

    @Test
    fun switchWithPermissionsGrantedReachesMain() {
        val screen = permissionScreen()
        answerSwitch(screen, grant = true)
        assertEquals(MainActivity::class.java.name, started(screen))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun deniedLeavesSwitchOffAndGetStartedGoesHome() {
        val screen = permissionScreen()
        answerSwitch(screen, grant = false)
        assertFalse(screen.binding.switchCompat.isChecked)
        // Turning the switch off again asks for nothing more.
        val startedSince = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(PermissionsActivity::class.java.name in startedSince)
        assertFalse(screen.isFinishing)

        // Get started still goes on to MainActivity even without the permissions.
        screen.binding.complexViewGetStarted.performClick()
        assertEquals(MainActivity::class.java.name, started(screen))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun appOpenAdOnReturnHidesBannerUntilDismissed() {
        TestSupport.grantMediaPermissions()
        TestSupport.serveMedia(TestSupport.mediaDir())
        TestSupport.bindMusicService()
        val app = TestSupport.app
        // The launcher intent, so MainActivity starts as it would from the home screen.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val banner = main.get().bindingMain.adBanner
        assertTrue(banner.getChildAt(0) is AdView)
        // The first start only loads the app-open ad.
        assertEquals(View.VISIBLE, banner.visibility)

        // A full cycle into the background and back brings up the app-open ad. The idle runs the
        // posted work that hides the banner.
        main.pause().stop().restart().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(View.INVISIBLE, banner.visibility)

        // The ad shows as a dialog, and dismissing it brings the banner back.
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, banner.visibility)
    }
}
