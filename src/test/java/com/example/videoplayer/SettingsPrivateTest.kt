/*
 * Drives the settings screen, the PIN screen, the private vault and the video menu under
 * Robolectric, and checks what each tap starts or shows. Screens are chained the way a user
 * reaches them: next takes the intent the previous activity started, and follow builds the target
 * activity from that intent. Each test relies on setUp having served one 3-second Alpha.mp4 from a
 * fresh folder before any activity starts. idle() has to follow each step whose effects are posted
 * to the main looper, or the asserts that come after it see stale views.
 */
package com.example.videoplayer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.example.videoplayer.activities.PasswordActivity
import com.example.videoplayer.activities.PrivateActivity
import com.example.videoplayer.activities.SettingActivity
import com.example.videoplayer.activities.VideoActivity
import com.example.videoplayer.ext.exitDialog
import com.example.videoplayer.fragment.SettingsFragment
import com.example.videoplayer.fragment.VideoMenuFragment
import com.example.videoplayer.utils.IS_LOCKED_VIEW
import com.example.videoplayer.utils.PrefUtil
import com.example.videoplayer.utils.STR_PASSWORD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsPrivateTest {
    private val app get() = TestSupport.app
    /**
     * JUnit makes a new instance for each test method, so every test gets its own empty temp
     * folder.
     */
    private val dir = TestSupport.mediaDir()

    @Before
    fun setUp() {
        TestSupport.grantMediaPermissions()
        TestSupport.addVideo(dir, "Alpha.mp4", 3000)
        // Has to come after addVideo: serveMedia registers media engine info only for the files
        // present when it runs.
        TestSupport.serveMedia(dir)
        TestSupport.bindMusicService()
    }

    @Test
    fun pinIsSetThroughSettingsThenOnlyTheRightOneOpensPrivateVideos() {
        val settings = openSettings()
        settings.binding.privateVideo.performClick()
        // No PIN is stored yet, so this PasswordActivity is the one that sets a PIN.
        val setPin = follow(settings, PasswordActivity::class.java)
        setPin.binding.dialpadBackspaceHolder.performClick()
        assertEquals(app.getString(R.string.str_empty), ShadowToast.getTextOfLatestToast())
        // The fifth digit is refused with the limit_exceed toast, so stringPassword stays "9876"
        // and the PIN is capped at four digits.
        setPin.keys("98765")
        assertEquals(app.getString(R.string.limit_exceed), ShadowToast.getTextOfLatestToast())
        assertEquals("9876", setPin.stringPassword)
        setPin.binding.dialpadBackspaceHolder.performLongClick()
        assertEquals("", setPin.binding.textBox1.text.toString())
        // A long press clears every box, and Continue stays disabled until four digits are in.
        assertFalse(setPin.binding.btnContinue.isEnabled)
        setPin.keys("1234")
        setPin.binding.btnContinue.performClick()
        assertTrue(setPin.isFinishing)

        // A PIN now exists, so this second PasswordActivity checks the PIN instead of setting it.
        settings.binding.privateVideo.performClick()
        val verify = follow(settings, PasswordActivity::class.java)
        // Same digits in the wrong order: the attempt fails, the boxes are cleared, the row gets a
        // shake animation and the screen stays open.
        verify.keys("1243")
        verify.binding.btnContinue.performClick()
        assertEquals(app.getString(R.string.auth_unsuccess), ShadowToast.getTextOfLatestToast())
        assertEquals("", verify.binding.textBox4.text.toString())
        assertNotNull(verify.binding.linearLayout.animation)
        assertFalse(verify.isFinishing)

        verify.keys("1234")
        verify.binding.btnContinue.performClick()
        // Only the right PIN starts PrivateActivity and closes the check screen; the vault is
        // empty because nothing is locked yet.
        val vault = follow(verify, PrivateActivity::class.java)
        assertTrue(verify.isFinishing)
        assertEquals(View.VISIBLE, vault.binding.emptyData.visibility)
    }

    @Test
    fun videoLockedFromAllVideosIsOnlyInPrivateVideosUntilUnlocked() {
        // The flag is set before the main screen starts, and the PrivateActivity built after that
        // finishes at setup.
        PrefUtil(app).setBool(IS_LOCKED_VIEW, true)
        val main = TestSupport.startMain()
        // Coming back to the main screen closes the private videos again.
        assertTrue(Robolectric.buildActivity(PrivateActivity::class.java).setup().get().isFinishing)

        idle()
        // Taps Lock on Alpha's row: the file moves into the private folder and leaves the media
        // folder, so the list is left with no rows.
        menu(main.findViewById(R.id.recVideos), main.currentFragment.childFragmentManager)
        val locked = File(VideoMenuFragment.privateDir(app), "Alpha.mp4")
        assertTrue(locked.exists() && !File(dir, "Alpha.mp4").exists())
        assertEquals(0, main.findViewById<RecyclerView>(R.id.recVideos).adapter!!.itemCount)

        // The flag is set again just before the vault is built.
        PrefUtil(app).setBool(IS_LOCKED_VIEW, true)
        val vault = Robolectric.buildActivity(PrivateActivity::class.java).setup().get()
        idle()
        val row = vault.binding.recyclerView.getChildAt(0)
        // Locked rows hide their duration text.
        assertEquals(View.GONE, row.findViewById<View>(R.id.textDuration).visibility)
        row.performClick()
        // The player gets the path of the locked copy, not the old media folder path.
        assertEquals(locked.path, next(vault, VideoActivity::class.java).getStringExtra("video_path"))

        // The same menu entry now unlocks, which puts Alpha back in the media folder and empties
        // the vault.
        menu(vault.binding.recyclerView, vault.supportFragmentManager)
        assertTrue(File(dir, "Alpha.mp4").exists())
        assertEquals(View.VISIBLE, vault.binding.emptyData.visibility)
        main.contentBinding.viewAllVideos.performClick()
        idle()
        assertEquals(1, main.findViewById<RecyclerView>(R.id.recVideos).adapter!!.itemCount)
    }

    @Test
    fun eachSettingsRowReachesItsTargetAndHelpShowsItsRateDialog() {
        val settings = openSettings()
        // Each expected value is the opposite of its default, so an extra that is missing fails
        // the check.
        PrefUtil(app).setString(STR_PASSWORD, "1234")
        val store = "market://details?id=${app.packageName}"
        // Each call clicks a row and takes one started intent off the queue, so every assert sees
        // the intent of its own row.
        fun open(row: View): Intent = row.performClick().let { shadowOf(settings).nextStartedActivity }
        with(settings.binding) {
            assertTrue(open(changePassword).getBooleanExtra("is_setting_password", false))
            assertFalse(open(privateVideo).getBooleanExtra("is_setting_password", true))
            assertEquals(app.getString(R.string.privacy_url), open(privacy).dataString)
            assertEquals(Intent.ACTION_CHOOSER, open(tellFriend).action)
            assertEquals(store, open(update).dataString)
            assertEquals(app.packageName, open(notification).getStringExtra(Settings.EXTRA_APP_PACKAGE))

            help.performClick()
            idle()
            // single() fails unless Help adds exactly one fragment.
            val helpFragment = settings.supportFragmentManager.fragments.single() as SettingsFragment
            assertTrue(helpFragment.isVisible)
            helpFragment.binding.feedback.performClick()
            // Feedback opens an AlertDialog, and its positive button starts the same store link as
            // the update row.
            tap(Dialog.BUTTON_POSITIVE)
            assertEquals(store, shadowOf(settings).nextStartedActivity.dataString)
            // Back pops the help fragment rather than finishing the activity.
            settings.onBackPressed()
            idle()
            assertTrue(settings.supportFragmentManager.fragments.isEmpty())

            assertFalse(settings.isFinishing)
            imgBack.performClick()
        }
        assertTrue(settings.isFinishing)
    }

    @Test
    fun exitDialogYesFinishes() {
        val main = TestSupport.startMain()
        main.exitDialog()
        tap(Dialog.BUTTON_POSITIVE)
        assertTrue(main.isFinishing)
    }

    private fun openSettings(): SettingActivity {
        val main = TestSupport.startMain()
        main.contentBinding.imgVideoSetting.performClick()
        return follow(main, SettingActivity::class.java)
    }

    /**
     * Throws if nothing was started, and fails the test when the started component is not cls.
     */
    private fun next(from: Activity, cls: Class<*>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    /**
     * setup() takes the built activity through create, start and resume, so its views are ready to
     * click.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, next(from, cls)).setup().get()

    /**
     * Each character picks the view with id dialpad_<char>_holder; a character with no such view
     * throws on the click.
     */
    private fun PasswordActivity.keys(digits: String) = digits.forEach {
        findViewById<View>(resources.getIdentifier("dialpad_${it}_holder", "id", packageName)).performClick()
    }

    /** Taps Lock / Unlock in the first row's video menu. */
    private fun menu(list: RecyclerView, fm: FragmentManager) {
        // The idle lets the "video_menu" fragment be added before it is looked up by tag.
        list.getChildAt(0).findViewById<View>(R.id.imgVideoSetting).performClick()
        idle()
        (fm.findFragmentByTag("video_menu") as VideoMenuFragment).requireView().findViewById<View>(R.id.textLock).performClick()
        idle()
    }

    private fun tap(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    /**
     * Ten rounds, about 200 ms in all: each sleep gives background work time to post its results,
     * and each idle runs what it posted.
     */
    private fun idle() = repeat(10) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
