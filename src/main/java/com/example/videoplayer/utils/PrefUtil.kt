/*
 * Wraps the private "video_player_pref" file in typed getters and setters. The setters use apply,
 * which writes to disk in the background but updates the in-memory copy at once, so a value is
 * readable right after it is set.
 */
package com.example.videoplayer.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, all kept in one SharedPreferences file.
 */
class PrefUtil(context: Context) {
    private val pref: SharedPreferences =
        context.getSharedPreferences("video_player_pref", Context.MODE_PRIVATE)

    fun getBool(key: String, default: Boolean = false): Boolean = pref.getBoolean(key, default)

    fun setBool(key: String, value: Boolean) {
        pref.edit().putBoolean(key, value).apply()
    }

    /**
     * A missing key reads as null here, as 0 from getInt, and as the given default (false unless
     * one is passed) from getBool.
     */
    fun getString(key: String): String? = pref.getString(key, null)

    fun setString(key: String, value: String) {
        pref.edit().putString(key, value).apply()
    }

    fun getInt(key: String): Int = pref.getInt(key, 0)

    fun setInt(key: String, value: Int) {
        pref.edit().putInt(key, value).apply()
    }
}
