/*
 * Sets up app-wide services once per process: Paper storage, ads, the app-open manager, Glide
 * memory callbacks and the default EventBus. On the first launch it also writes the default view
 * and sort settings. The status bar height is measured once and kept in a static field for other
 * code to read. MultiDex is installed in attachBaseContext, which runs before onCreate.
 */
package com.example.videoplayer

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.bumptech.glide.Glide
import com.example.videoplayer.ads.AdsManager
import com.example.videoplayer.ads.AppOpenManager
import com.example.videoplayer.fragment.VideoSettingsFragment
import com.example.videoplayer.utils.IS_FIRST_LAUNCHED
import com.example.videoplayer.utils.IS_FOLDER_VIEW
import com.example.videoplayer.utils.IS_LINEAR_LAYOUT
import com.example.videoplayer.utils.PrefUtil
import com.example.videoplayer.utils.SELECTED_SORT_INDEX
import com.example.videoplayer.utils.SHOW_THUMBNAIL
import com.example.videoplayer.utils.SORT_TYPE
import com.video_player.common.utils.SystemBarUtils

import io.paperdb.Paper

import org.greenrobot.eventbus.EventBus

class App : Application() {

    private lateinit var prefUtil: PrefUtil

    companion object {
        /**
         * Stays 0 until onCreate has measured the status bar.
         */
        @JvmStatic
        var mStatusHeight = 0
    }

    override fun onCreate() {
        super.onCreate()
        // Paper is initialised before any other call here, so later setup can read stored data.
        Paper.init(this)
        AdsManager(this)
        prefUtil = PrefUtil(this)
        // A missing flag reads as true, so a fresh install counts as a first launch.
        if (prefUtil.getBool(IS_FIRST_LAUNCHED, true)) {
            initDefaultSetting()
        }
        mStatusHeight = SystemBarUtils.getStatusHeight(this)
        // Glide receives the application's memory trim and low-memory callbacks.
        registerComponentCallbacks(Glide.get(this))
        AppOpenManager(this)
        EventBus.builder().installDefaultEventBus()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    private fun initDefaultSetting() {
        prefUtil.setBool(IS_LINEAR_LAYOUT, false)
        prefUtil.setBool(IS_FOLDER_VIEW, false)
        // The name of the first SortEnum constant is stored as the default sort.
        prefUtil.setString(SORT_TYPE, VideoSettingsFragment.SortEnum.values()[0].toString())
        prefUtil.setInt(SELECTED_SORT_INDEX, 0)
        prefUtil.setBool(SHOW_THUMBNAIL, true)
        // The first-launch flag is cleared only after every default has been written.
        prefUtil.setBool(IS_FIRST_LAUNCHED, false)
    }

}
