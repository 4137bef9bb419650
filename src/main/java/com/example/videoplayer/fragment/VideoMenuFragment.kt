/*
 * Bottom sheet that hides or restores one video. Lock moves the file into privateDir and records
 * its old path in a preference keyed by its new name. Unlock looks that path up, moves the file
 * back and passes the restored file to getVideoUri. onChanged then lets the list reload.
 */
package com.example.videoplayer.fragment

import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.videoplayer.R
import com.example.videoplayer.content.Video
import com.example.videoplayer.ext.getVideoUri
import com.example.videoplayer.utils.PrefUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.File

/**
 * A video's menu: Lock moves the file into the app's private folder and drops its MediaStore row;
 * Unlock moves a locked one back where it came from and adds the row again. Then onChanged.
 */
class VideoMenuFragment : BottomSheetDialogFragment() {
    /**
     * Set only by newInstance, not kept in arguments.
     */
    private lateinit var video: Video
    private var onChanged: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.textTitle).text = video.title
        view.findViewById<TextView>(R.id.textLock).apply {
            setText(if (video.isLocked) R.string.unlock_video else R.string.lock_video)
            setOnClickListener {
                if (video.isLocked) unlock(context) else lock(context)
                dismiss()
                onChanged()
            }
        }
    }

    private fun lock(context: Context) {
        val source = File(video.path)
        val dir = privateDir(context)
        var target = File(dir, source.name)
        // A name clash gets a millisecond prefix, so clip.mp4 becomes <millis>_clip.mp4 and the
        // locked file already there is kept.
        if (target.exists()) target = File(dir, "${System.currentTimeMillis()}_${source.name}")
        move(source, target)
        // Keyed by the locked file's name, which unlock reads back from video.path.
        PrefUtil(context).setString(ORIGIN + target.name, source.path)
        // Removes the MediaStore row whose DATA column equals the old path.
        context.contentResolver.delete(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "${MediaStore.Video.Media.DATA}=?", arrayOf(source.path)
        )
    }

    private fun unlock(context: Context) {
        val source = File(video.path)
        // Throws when no origin was stored for this name.
        val target = File(PrefUtil(context).getString(ORIGIN + source.name)!!)
        // Recreates the original folder if it was removed meanwhile.
        target.parentFile?.mkdirs()
        move(source, target)
        getVideoUri(context, target)
    }

    private fun move(source: File, target: File) {
        // renameTo fails across file systems, for example between external storage and filesDir.
        // In that case the file is copied, replacing any target, and the source is deleted.
        if (!source.renameTo(target)) {
            source.copyTo(target, true)
            source.delete()
        }
    }

    companion object {
        /** Prefix of the key that keeps, per locked file name, the path it had before. */
        private const val ORIGIN = "key_private_origin_"

        fun privateDir(context: Context): File =
            (context.getExternalFilesDir("private") ?: File(context.filesDir, "private")).apply { mkdirs() }

        @JvmStatic
        fun newInstance(video: Video, onChanged: () -> Unit) = VideoMenuFragment().apply {
            this.video = video
            this.onChanged = onChanged
        }
    }
}
