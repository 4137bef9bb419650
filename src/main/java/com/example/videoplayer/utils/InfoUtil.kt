package com.example.videoplayer.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.example.videoplayer.R

/**
 * The app's outside links: privacy page, sharing the store link and the store page itself.
 */
class InfoUtil(private val activity: Activity) {
    private val storeWebUrl get() = "https://play.google.com/store/apps/details?id=${activity.packageName}"

    fun privacy() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))))
    }

    fun inviteFriends() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text, storeWebUrl))
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_app)))
    }

    fun checkUpdate() = openStore()

    fun rateUs() = openStore()

    /** The store app's page; the web page where no store app answers. */
    private fun openStore() {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeWebUrl)))
        }
    }
}
