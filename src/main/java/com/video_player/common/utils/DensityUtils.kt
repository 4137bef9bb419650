package com.video_player.common.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Screen sizes in pixels, in the current orientation. The plain sizes leave out the system bars;
 * the real ones are the whole display.
 */
object DensityUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getRealScreenWidth(context: Context): Int = realMetrics(context).widthPixels

    @JvmStatic
    fun getRealScreenHeight(context: Context): Int = realMetrics(context).heightPixels

    private fun realMetrics(context: Context): DisplayMetrics {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics
    }
}
