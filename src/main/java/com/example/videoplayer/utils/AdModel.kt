package com.example.videoplayer.utils

/**
 * Posted on EventBus while the app-open ad shows (true) and after it is dismissed (false).
 */
data class AdModel(val isAppOpenVisible: Boolean)
