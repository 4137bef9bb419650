package com.video_player.common.utils

import android.content.Context

object SystemBarUtils {

    /**
     * The status bar's height in pixels, as the system's `status_bar_height` dimension gives it;
     * 0 where the system defines none.
     */
    @JvmStatic
    fun getStatusHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
