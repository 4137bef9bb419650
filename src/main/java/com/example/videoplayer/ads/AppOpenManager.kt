package com.example.videoplayer.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.example.videoplayer.utils.AdModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

import org.greenrobot.eventbus.EventBus

/**
 * Shows the app-open ad when the app comes to the front (its first activity starts after all had
 * stopped, not for a configuration change); the first start only loads one. Posts AdModel(true)
 * while it shows and AdModel(false) after: EventBus is touched only then, after App.onCreate
 * (which creates this manager first) has installed the default bus.
 */
class AppOpenManager(private val app: Application) : Application.ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var isShowing = false
    private var startedActivities = 0
    private var isChangingConfigurations = false

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    private fun fetchAd() {
        if (isLoading) return
        isLoading = true
        AppOpenAd.load(app, "YOUR_AD_UNIT_ID", AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoading = false
            }
        })
    }

    private fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd ?: return fetchAd()
        if (isShowing || activity.isFinishing) return
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowing = true
                appOpenAd = null
                EventBus.getDefault().post(AdModel(true))
            }

            override fun onAdDismissedFullScreenContent() {
                isShowing = false
                EventBus.getDefault().post(AdModel(false))
                fetchAd()
            }
        })
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Posted, so it runs after the activity's onStart (MainActivity registers on EventBus there).
        if (++startedActivities == 1 && !isChangingConfigurations) {
            activity.window.decorView.post { showAdIfAvailable(activity) }
        }
        isChangingConfigurations = false
    }

    override fun onActivityStopped(activity: Activity) {
        isChangingConfigurations = activity.isChangingConfigurations
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
