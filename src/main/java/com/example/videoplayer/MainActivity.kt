/*
 * Hosts the main screen of a media player. A row of tabs swaps folder, track, playlist and
 * folder-list fragments into the main frame, while a fixed controller area holds a play-screen
 * fragment whose callbacks drive playback. Playback runs in MusicService: the activity binds to
 * it, and on connection takes the service's PlayerAdapter and notification manager and registers a
 * PlaybackListener. The listener and the control methods push title, duration, position and play
 * state into PlayerViewModel, and the search text goes into SettingUpdateViewModel. Most controls
 * dereference mPlayerAdapter with !!, so they need the service connection to have arrived first.
 */
package com.example.videoplayer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.example.videoplayer.activities.PermissionActivity
import com.example.videoplayer.activities.SettingActivity
import com.example.videoplayer.content.Song
import com.example.videoplayer.databinding.ActivityMainBinding
import com.example.videoplayer.databinding.ActivityMainContentBinding
import com.example.videoplayer.ext.checkNecessaryPermission
import com.example.videoplayer.ext.isInvisible
import com.example.videoplayer.fragment.FolderBrowserFragment
import com.example.videoplayer.fragment.FolderFragment
import com.example.videoplayer.fragment.PlayScreenFragment
import com.example.videoplayer.fragment.PlayScreenFragment.CLickType.*
import com.example.videoplayer.fragment.PlaylistFragment
import com.example.videoplayer.fragment.TrackFragment
import com.example.videoplayer.playback.MusicNotificationManager
import com.example.videoplayer.playback.MusicService
import com.example.videoplayer.playback.PlaybackInfoListener
import com.example.videoplayer.playback.PlayerAdapter
import com.example.videoplayer.utils.AdModel
import com.example.videoplayer.utils.IS_FOLDER_VIEW
import com.example.videoplayer.utils.IS_LINEAR_LAYOUT
import com.example.videoplayer.utils.IS_LOCKED_VIEW
import com.example.videoplayer.utils.PrefUtil
import com.example.videoplayer.viewmodel.PlayerViewModel
import com.example.videoplayer.viewmodel.SettingUpdateViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomsheet.BottomSheetBehavior

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AppCompatActivity() {
    lateinit var contentBinding: ActivityMainContentBinding
    /**
     * Index of the last track tapped in TrackFragment's list. Each track selection overwrites it.
     */
    var position = 0
    private lateinit var mAdView : AdView
    lateinit var song: Song
    private lateinit var adContainerView: FrameLayout
    /**
     * Toggled by the repeat button and passed straight to the adapter's loop. Because it starts
     * false, the first press turns looping on.
     */
    var isLooping: Boolean = false
    var isPressed: Boolean = false
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. It is null until the first
     * connection arrives.
     */
    var mMusicService: MusicService? = null
    private var mMusicNotificationManager: MusicNotificationManager? = null
    /**
     * Null until doBindService sets it to true. doUnbindService reads it with !!, so it relies on
     * doBindService having run earlier, which onCreate does.
     */
    private var mIsBound: Boolean? = null
    var isPlaying: Boolean = false
    var mPlayerAdapter: PlayerAdapter? = null
    /**
     * Created only on the first connection. The null check keeps a reconnection from registering a
     * second listener with the adapter.
     */
    private var mPlaybackListener: PlaybackListener? = null
    /**
     * onPositionChanged forwards positions to the view model only while this is false.
     */
    private var mUserIsSeeking = false
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<CoordinatorLayout>
    lateinit var playerViewModel: PlayerViewModel
    lateinit var settingViewModel: SettingUpdateViewModel
    interface FragmentDismissListener {
        fun onDismiss()
        fun onApply()
    }


    lateinit var bindingMain: ActivityMainBinding
    /**
     * The fragment last placed in the main frame by updateFragment. If the intent's type is
     * outside 0–3, onCreate places nothing and this stays uninitialised.
     */
    lateinit var currentFragment: Fragment
    private var mSongs: List<Song> = ArrayList()
    /**
     * The queue last chosen from the track list. It is cleared and refilled on each track tap, and
     * read by shuffle and by resumeOrPause when no player exists yet.
     */
    val songsSelected: ArrayList<Song> by lazy { ArrayList<Song>() }
    /**
     * The activity's own player, separate from the service's adapter. It is released in onDestroy.
     */
    var mediaPlayer: MediaPlayer = MediaPlayer()
    var adCounter: Int = 2

    private val prefUtil: PrefUtil by lazy { PrefUtil(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingMain = ActivityMainBinding.inflate(layoutInflater)
        setContentView(bindingMain.root)
        // Binding is asynchronous. mPlayerAdapter stays null until onServiceConnected runs on the
        // main thread after onCreate returns, so callbacks set up below must not fire before then.
        doBindService()
        contentBinding = bindingMain.activityMainContent


        initializeAds()

        // Resets the layout preference on every creation, so a linear layout choice does not
        // survive a relaunch.
        prefUtil.setBool(IS_LINEAR_LAYOUT, false)

        contentBinding.imgVideoSetting.setOnClickListener {
            val intent = Intent(this, SettingActivity::class.java)
            startActivity(intent)
        }


        // Scoped to this activity, so any fragment that asks for it with the activity as owner
        // gets the same instance and sees the search query.
        settingViewModel = ViewModelProvider(this).get(SettingUpdateViewModel::class.java)

        contentBinding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Update the ViewModel when the text changes
                settingViewModel.updateSearchQuery(s!!.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        initBottomNavListener()
        // The "type" extra picks the opening tab: 1 tracks, 2 playlists, 3 folder list, and 0 the
        // folder browser. 0 is also the default when the extra is missing. Any other value matches
        // no branch.
        val type = intent.getIntExtra("type", 0)
        when (type) {

            1 -> {
                contentBinding.searchView.text.clear()
                contentBinding.searchView.isInvisible(false)

                // The callback receives the tapped index, the visible list and a show flag. For
                // example, tapping the third of five tracks gives item = 2, the queue becomes all
                // five tracks, and list[2] becomes the current song.
                updateFragment(TrackFragment.newInstance { item, list, show ->
                    position = item
                    songsSelected.clear()
                    songsSelected.addAll(list)
                    // The current song is set and the player initialised before the queue is
                    // replaced. A track that does not start changes nothing on screen.
                    if (!onSongSelected(list[item])) return@newInstance
                    onSongSelectedList(list)
                    // Duration and title reach the view model only after the track has started, so
                    // a failed start leaves the previous title shown.
                    playerViewModel.songMaxPosition(list[item].duration)
                    playerViewModel.songTitle(list[item].songtitle)
                    // Only a true flag stores "PlayerVisible" and shows the controller. A false
                    // flag hides it and leaves the stored preference as it was.
                    if (show) {
                        PrefUtil(this).setBool("PlayerVisible", true)
                        bindingMain.layoutController.visibility = View.VISIBLE
                    } else {
                        bindingMain.layoutController.visibility = View.GONE
                    }
                })
                // The four separators mark the active tab, and each branch leaves exactly one
                // visible: separator 2 for tracks here.
                contentBinding.viewSeparator2.visibility = View.VISIBLE
                contentBinding.viewSeparator1.visibility = View.GONE
                contentBinding.viewSeparator3.visibility = View.GONE
                contentBinding.viewSeparator4.visibility = View.GONE

            }

            2 -> {

                contentBinding.searchView.text.clear()
                contentBinding.searchView.isInvisible(false)

                updateFragment(PlaylistFragment.newInstance())
                contentBinding.viewSeparator3.visibility = View.VISIBLE
                contentBinding.viewSeparator2.visibility = View.GONE
                contentBinding.viewSeparator1.visibility = View.GONE
                contentBinding.viewSeparator4.visibility = View.GONE
            }

            0 -> {
                // Pauses any audio when the video browser reports back. The isPlaying guard
                // matters because resumeOrPause toggles, so calling it while paused would start
                // playback instead.
                updateFragment(FolderBrowserFragment.newInstance {
                    if (mPlayerAdapter!!.isPlaying) {
                        resumeOrPause()
                    }
                })


                contentBinding.viewSeparator1.visibility = View.VISIBLE
                contentBinding.viewSeparator2.visibility = View.GONE
                contentBinding.viewSeparator3.visibility = View.GONE
                contentBinding.viewSeparator4.visibility = View.GONE
            }
            3 -> {
                contentBinding.searchView.text.clear()
                // The flag is set before FolderFragment is placed. Unlike the other tabs,
                // isInvisible is not called here, so the search field keeps its earlier state.
                prefUtil.setBool(IS_FOLDER_VIEW, true)
                updateFragment(FolderFragment.newInstance {

                })


                contentBinding.viewSeparator4.visibility = View.VISIBLE
                contentBinding.viewSeparator2.visibility = View.GONE
                contentBinding.viewSeparator3.visibility = View.GONE
                contentBinding.viewSeparator1.visibility = View.GONE
            }
        }

    }

    /**
     * Stops the service's foreground state and the service itself, then releases this activity's
     * MediaPlayer, all before the superclass teardown.
     */
    override fun onDestroy() {
        mMusicService?.stopForeground(true)
        mMusicService?.stopSelf()
        mediaPlayer.release()
        super.onDestroy()

    }

    /**
     * Rebinds on every resume because onPause unbinds. When the adapter is still null,
     * onServiceConnected makes the same isPlaying check once the connection arrives.
     */
    override fun onResume() {
        super.onResume()
        PrefUtil(this).setBool(IS_LOCKED_VIEW, false)
        doBindService()

        if (mPlayerAdapter != null && mPlayerAdapter!!.isPlaying) {
            restorePlayerStatus()
        }
        // If the permission check fails, the activity opens PermissionActivity and finishes
        // itself.
        if (!this.checkNecessaryPermission()) {
            startActivity(Intent(this, PermissionActivity::class.java))
            finish()
        }
    }


    private fun initBottomNavListener() {
        // The callback gets a click type and a seek position. seekPos is used only by the fallback
        // branch.
        updatePlayerFragment(PlayScreenFragment.newInstance { type,seekPos ->
            when (type) {
                TYPE_PLAY_PAUSE -> resumeOrPause()
                TYPE_NEXT -> skipNext()
                TYPE_PREVIOUS -> skipPrev()
                TYPE_SHUFFLE -> {

                    // Shuffle uses songsSelected, the list from the last track tap, not the
                    // adapter's current queue.
                    val shuffledSongs = songsSelected.shuffled()
                    // ifEmpty only triggers when songsSelected itself is empty, so its reshuffle
                    // also yields an empty list, and then there is nothing to shuffle.
                    val playThis = shuffledSongs.ifEmpty { songsSelected.shuffled() }.firstOrNull() ?: return@newInstance

                    // The track drawn first plays and the rest are queued. For example, [A, B, C]
                    // shuffled to [C, A, B] gives playThis = C and remainingSongs = [A, B]. List
                    // minus an element removes only its first occurrence, so duplicates in
                    // songsSelected stay in the queue.
                    val remainingSongs = shuffledSongs - (playThis)

                    onSongSelected(playThis)
                    onSongSelectedList(remainingSongs)
                }

                TYPE_REPEAT -> {
                    // Flips the flag first, then applies it, so the flag and the adapter stay in
                    // step.
                    isLooping = !isLooping
                    mPlayerAdapter!!.loop(isLooping)
                }

                TYPE_CLEAR -> {
                    bindingMain.layoutController.visibility = View.GONE
                    // Hides the controller and stops the playback; stopSelf has no effect while
                    // the activity is still bound.
                    mPlayerAdapter!!.release()
                    mMusicService!!.stopSelf()
                }

                else -> {
                    // Any click type not listed above is treated as a seek, passing seekPos to the
                    // adapter unchanged.
                    mPlayerAdapter!!.seekTo(seekPos)
                }
            }
        })

        // Each tab listener repeats the matching branch of onCreate, so a change to one tab's
        // behaviour has to be made in both places.
        contentBinding.viewAllVideos.setOnClickListener {
            contentBinding.searchView.text.clear()
            contentBinding.searchView.isInvisible(false)
            updateFragment(FolderBrowserFragment.newInstance {
                if (mPlayerAdapter!!.isPlaying) {
                    resumeOrPause()
                }
            })


            contentBinding.viewSeparator1.visibility = View.VISIBLE
            contentBinding.viewSeparator2.visibility = View.GONE
            contentBinding.viewSeparator3.visibility = View.GONE
            contentBinding.viewSeparator4.visibility = View.GONE

        }

        contentBinding.viewAllAudios.setOnClickListener {
            contentBinding.searchView.text.clear()
            contentBinding.searchView.isInvisible(false)
            updateFragment(TrackFragment.newInstance { item, list, show ->
                position = item
                songsSelected.clear()
                songsSelected.addAll(list)
                // As in onCreate, a track that fails to start returns before the queue and the
                // view model are touched.
                if (!onSongSelected(list[item])) return@newInstance
                onSongSelectedList(list)
                playerViewModel.songMaxPosition(list[item].duration)
                playerViewModel.songTitle(list[item].songtitle)
                if (show) {
                    PrefUtil(this).setBool("PlayerVisible", true)
                    bindingMain.layoutController.visibility = View.VISIBLE
                } else {
                    bindingMain.layoutController.visibility = View.GONE
                }
            })


            contentBinding.viewSeparator2.visibility = View.VISIBLE
            contentBinding.viewSeparator1.visibility = View.GONE
            contentBinding.viewSeparator3.visibility = View.GONE
            contentBinding.viewSeparator4.visibility = View.GONE

        }

        contentBinding.viewPlaylist.setOnClickListener {
            contentBinding.searchView.text.clear()
            contentBinding.searchView.isInvisible(false)
            updateFragment(PlaylistFragment.newInstance())
            contentBinding.viewSeparator3.visibility = View.VISIBLE
            contentBinding.viewSeparator2.visibility = View.GONE
            contentBinding.viewSeparator1.visibility = View.GONE
            contentBinding.viewSeparator4.visibility = View.GONE

        }
        contentBinding.viewFolders.setOnClickListener {
            contentBinding.searchView.text.clear()
            // The flag is set before the fragment is created.
            prefUtil.setBool(IS_FOLDER_VIEW, true)
            updateFragment(FolderFragment.newInstance {

            })

            contentBinding.viewSeparator4.visibility = View.VISIBLE
            contentBinding.viewSeparator2.visibility = View.GONE
            contentBinding.viewSeparator3.visibility = View.GONE
            contentBinding.viewSeparator1.visibility = View.GONE

        }

    }

    /**
     * replace removes whatever fragment the main frame held. No transaction is added to the back
     * stack, so Back does not return to the previous tab, and commit applies the change
     * asynchronously.
     */
    private fun updateFragment(fragment: Fragment) {
        currentFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(contentBinding.frameMain.id, fragment)
            .commit()
    }


    /**
     * Fills the controller area. The fragment placed here is not recorded in currentFragment.
     */
    private fun updatePlayerFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(bindingMain.layoutController.id, fragment)
            .commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    /**
     * Seeking is enabled only when the adapter reports an existing media player. In that case the
     * adapter is told the activity resumed, and the screen is refreshed without starting playback.
     */
    private fun restorePlayerStatus() {
        playerViewModel.seekEnable(mPlayerAdapter!!.isMediaPlayer)

        if (mPlayerAdapter != null && mPlayerAdapter!!.isMediaPlayer) {
            mPlayerAdapter!!.onResumeActivity()
            updatePlayingInfo(true, false)
        }
    }

    /**
     * With startPlay, this starts the player and, 200 ms later, puts the service in the foreground
     * with a freshly built notification. With restore, it pushes the current position and play
     * state. Then, if the service was restored from pause, it drops foreground but keeps the
     * notification, reposts it and clears the flag so this happens only once.
     */
    private fun updatePlayingInfo(restore: Boolean, startPlay: Boolean) {
        if (startPlay) {
            mPlayerAdapter!!.mediaPlayer?.start()
            Handler().postDelayed({
                mMusicService!!.startForeground(
                    MusicNotificationManager.NOTIFICATION_ID, mMusicNotificationManager!!.createNotification()
                )
            }, 200)
        }
        val selectedSong = mPlayerAdapter!!.currentSong
        selectedSong?.songtitle?.let { playerViewModel.songTitle(it) }

        // Requires a current song with a uri, since the !! throws when either is missing.
        playerViewModel.songIcon(selectedSong?.uri!!)

        selectedSong?.duration?.let { playerViewModel.songMaxPosition(it) }

        if (restore) {
            playerViewModel.songPosition(mPlayerAdapter!!.playerPosition)
            updatePlayingStatus()
            Handler().postDelayed({
                if (mMusicService!!.isRestoredFromPause) {
                    mMusicService!!.stopForeground(false)
                    mMusicService!!.musicNotificationManager!!.notificationManager.notify(
                        MusicNotificationManager.NOTIFICATION_ID, mMusicService!!.musicNotificationManager!!.notificationBuilder!!.build())
                    mMusicService!!.isRestoredFromPause = false
                }
            }, 200)

        }

    }

    /**
     * True once the adapter holds a media player. The !! throws if the service is not connected
     * yet.
     */
    private fun checkIsPlayer(): Boolean {
        return mPlayerAdapter!!.isMediaPlayer
    }


    /**
     * With a player it toggles play and pause and refreshes the button state. Without one it
     * starts the saved queue from its first track. For example, with [A, B, C] selected, A plays
     * and the queue is set to all three.
     */
    fun resumeOrPause() {
        if (checkIsPlayer()) {
            mPlayerAdapter!!.resumeOrPause()
            updatePlayingStatus()

        } else {

            if (songsSelected.isNotEmpty()) {
                onSongSelected(songsSelected[0])
                onSongSelectedList(songsSelected)
            } else {
                Toast.makeText(this, "Select Song First", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Returns false when either adapter call throws, after printing the exception. Track taps use
     * that result to skip every screen update.
     */
    fun onSongSelected(song: Song): Boolean {
        try {
            mPlayerAdapter!!.setCurrentSong(song)
            mPlayerAdapter!!.initMediaPlayer()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * A failure is printed and swallowed, so the adapter may keep its previous list.
     */
    fun onSongSelectedList(song: List<Song>) {
        try {
            mPlayerAdapter!!.setSongList(song)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun skipNext() {
        // Ignored until a media player exists.
        if (checkIsPlayer()) {

            mPlayerAdapter!!.skip(true)
        }
    }

    private fun skipPrev() {
        if (checkIsPlayer()) {
            // Previous is routed to the adapter's instantReset.
            mPlayerAdapter!!.instantReset()
        }
    }


    private fun doBindService() {
        // BIND_AUTO_CREATE creates the service if needed, and the flag is set regardless of
        // bindService's result. The extra startService call makes it a started service, so it can
        // outlive the unbind in onPause until stopSelf runs. Any exception from starting it is
        // ignored.
        bindService(Intent(this, MusicService::class.java), mConnection, Context.BIND_AUTO_CREATE)
        mIsBound = true

        val startNotStickyIntent = Intent(this, MusicService::class.java)

        try {
            startService(startNotStickyIntent)
        } catch (e: Exception) {
        }

    }

    private fun doUnbindService() {
        // Unbinds only while the flag is set and then clears it, so a second call does nothing.
        if (mIsBound!!) {
            unbindService(mConnection)
            mIsBound = false
        }
    }

    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The cast only works because the service returns its LocalBinder in the same process.
            val myBinder = iBinder as MusicService.LocalBinder
            mMusicService = myBinder.getInstance()
            mPlayerAdapter = mMusicService!!.mediaPlayerHolder
            mMusicNotificationManager = mMusicService!!.musicNotificationManager
            // The listener is attached only once. Later connections reuse the existing one.
            if (mPlaybackListener == null) {
                mPlaybackListener = PlaybackListener()
                mPlayerAdapter!!.setPlaybackInfoListener(mPlaybackListener!!)
            }
            // Restores the screen when music is already playing at connection time, for example
            // after returning to the app.
            if (mPlayerAdapter != null && mPlayerAdapter!!.isPlaying) {
                restorePlayerStatus()
            }
        }


        override fun onServiceDisconnected(componentName: ComponentName) {
            // Only the service reference is cleared. mPlayerAdapter and mMusicNotificationManager
            // keep their old references.
            mMusicService = null
        }
    }


    override fun onPause() {
        super.onPause()
        // Unbinding here pairs with the bind in onResume. The adapter is then told the activity
        // paused, but only if a media player exists.
        doUnbindService()
        if (mPlayerAdapter != null && mPlayerAdapter!!.isMediaPlayer) {
            mPlayerAdapter!!.onPauseActivity()
        }
    }

    inner class PlaybackListener : PlaybackInfoListener() {
        override fun onPositionChanged(position: Int) {
            if (!mUserIsSeeking) {
                playerViewModel.songPosition(position)
            }
        }

        /**
         * Every state change refreshes the play button before deciding whether to restart the
         * player.
         */
        override fun onStateChanged(state: Int) {
            updatePlayingStatus()

            // Any state other than PAUSED restarts the player and reposts the foreground
            // notification.
            if (mPlayerAdapter!!.state != PlaybackInfoListener.PAUSED) {
                updatePlayingInfo(false, true)
            }
        }

        override fun onPlaybackCompleted() {
        }
    }

    private fun updatePlayingStatus() {
        // PAUSED is the only state shown as paused to the view model, and every other state
        // counts as playing.
        if (mPlayerAdapter!!.state != PlaybackInfoListener.PAUSED) {
            playerViewModel.playPause(true)
        } else {
            playerViewModel.playPause(false)

        }
    }


    /**
     * A null event, or one whose flag is not true, shows the banner. INVISIBLE hides it while
     * keeping its layout space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdModel?) {
        if (event?.isAppOpenVisible == true) {
            bindingMain.adBanner.setVisibility(View.INVISIBLE)

        } else {

            bindingMain.adBanner.setVisibility(View.VISIBLE)

        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means ad-visibility events reach the
        // activity only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The AdView is built in code and added to the container, which is made visible first.
     * banner() then sizes it and starts the load.
     */
    fun initializeAds() {

        adContainerView = bindingMain.adBanner
        adContainerView.visibility = View.VISIBLE

        mAdView = AdView(this)
        mAdView.adUnitId = "YOUR_AD_UNIT_ID"

        adContainerView.addView(mAdView)

        banner()


    }

    /**
     * The size must be set before loadAd. Any exception is swallowed, which leaves the container
     * without an ad. The listener is attached after the load has started.
     */
    fun banner() {
        try {
            val adRequest = AdRequest.Builder().build()
            val adSize = this.adSize

            // Set the adaptive ad size on the ad view.
            mAdView.setAdSize(adSize!!)

            // Start loading the ad in the background.
            mAdView.loadAd(adRequest)


            mAdView.adListener = (object : AdListener() {
                override fun onAdClosed() {
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                }

                override fun onAdOpened() {
                }

                override fun onAdLoaded() {
                    Log.d("adLoadrered","ns")
                }

                override fun onAdClicked() {
                }
            })

        } catch (_: Exception) {

        }
    }



    /**
     * The width in dp is pixels divided by density, truncated. For example, 1080 px at density
     * 2.75 gives 392 dp (from 392.7), and the SDK then picks the anchored banner height for that
     * width in the current orientation.
     */
    val adSize: AdSize?
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
}
