package com.example.videoplayer.ads

import android.content.Context

import com.google.android.gms.ads.MobileAds

/**
 * Initialises the ads SDK; App creates it once at start.
 */
class AdsManager(context: Context) {

    init {
        MobileAds.initialize(context)
    }
}
