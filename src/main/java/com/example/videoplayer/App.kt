package com.example.videoplayer

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.bumptech.glide.Glide
import com.example.videoplayer.ads.AdsManager
import com.example.videoplayer.ads.AppOpenManager
import com.example.videoplayer.fragment.VideoSettingsFragment
import com.example.videoplayer.utils.PrefUtil
import com.video_player.common.utils.SystemBarUtils

import io.paperdb.Paper

import org.greenrobot.eventbus.EventBus

class App : Application() {

    private lateinit var prefUtil: PrefUtil

    companion object {
        @JvmStatic
        var mStatusHeight = 0
    }

    override fun onCreate() {
        super.onCreate()
        // installDefaultEventBus throws if the default bus was already created through
        // EventBus.getDefault(), so nothing earlier here may use it.
        Paper.init(this)
        AdsManager(this)
        prefUtil = PrefUtil(this)
        // Defaults to true, so the defaults below are written only once, until preferences are
        // cleared.
        if (prefUtil.getBool("key_is_first_launch", true)) {
            initDefaultSetting()
        }
        mStatusHeight = SystemBarUtils.getStatusHeight(this)
        registerComponentCallbacks(Glide.get(this))
        AppOpenManager(this)
        EventBus.builder().installDefaultEventBus()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    private fun initDefaultSetting() {
        prefUtil.setBool("key_linear_layout", false)
        prefUtil.setBool("key_folder_view", false)
        prefUtil.setString("key_sort_type", VideoSettingsFragment.SortEnum.values()[0].toString())
        prefUtil.setInt("key_selected_sort_index", 0)
        prefUtil.setBool("key_show_thumbnail", true)
        // Cleared last, so a run cut short repeats all defaults on the next launch.
        prefUtil.setBool("key_is_first_launch", false)
    }

}
