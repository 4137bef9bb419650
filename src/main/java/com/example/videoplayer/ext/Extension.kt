/*
 * Top-level Android extension helpers for a video player: colour and visibility tweaks for views,
 * toasts, fixed label lists, dialogs and ComplexView shadows. getVideoUri first looks a file up in
 * MediaStore by its absolute path and only inserts a new row when no match exists and the file is
 * on disk. The two screen-width helpers compute a value once per process and cache it in
 * file-level variables shared by every Context. Permission checks branch on API level, so the set
 * of required grants differs between Android 13+ and earlier.
 */
package com.example.videoplayer.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.blure.complexview.ComplexView
import com.blure.complexview.Shadow
import com.example.videoplayer.R
import com.example.videoplayer.data.SortModel
import com.example.videoplayer.dialog.MaterialAlertDialog
import com.example.videoplayer.dialog.MaterialRateDialog
import com.example.videoplayer.utils.InfoUtil
import com.video_player.common.utils.DensityUtils

import java.io.File
import java.util.UUID
import java.util.regex.Pattern

/**
 * color is a colour resource id, not an ARGB value; it is resolved against this context before
 * being applied as a tint to the wrapped drawable.
 */
fun Context.changeIconColor(imageView: ImageView, color: Int) {
    DrawableCompat.setTint(
        DrawableCompat.wrap(imageView.drawable),
        ContextCompat.getColor(this, color)
    )
}
fun Context.changeTextColor(textView: TextView, color: Int) {
    textView.setTextColor(ContextCompat.getColor(this, color))
}

fun Context.toast(message: String, isShort: Boolean = true) {
    (Toast.makeText(
        this,
        message, if (isShort) {
            Toast.LENGTH_SHORT
        } else {
            Toast.LENGTH_LONG
        }
    )).show()
}

fun getFieldsList(activity: Activity): List<String> {

    // Labels are added in a fixed order (thumbnail, extension, resolution, size, date), so any
    // caller that maps by index depends on this order.
    val fieldsList = ArrayList<String>().apply {
        add(activity.getString(R.string.thumbnail))
        add(activity.getString(R.string.extenstion))
        add(activity.getString(R.string.resolution))
        add(activity.getString(R.string.size))
        add(activity.getString(R.string.date))
    }
    return fieldsList
}

fun getSortList(activity: Activity): List<SortModel> {

    // Three sort options in fixed order (date, size, duration), each wrapping a localized label.
    val sortList = ArrayList<SortModel>().apply {
        add(SortModel(activity.getString(R.string.date)))
        add(SortModel(activity.getString(R.string.size)))
        add(SortModel(activity.getString(R.string.duration)))
    }
    return sortList
}

@SuppressLint("Range")
fun getVideoUri(@NonNull context: Context, @NonNull videoFile: File): Uri? {
    val filePath = videoFile.absolutePath
    // Matches rows whose DATA column equals the absolute path exactly, so a path differing in case
    // or symlink form finds no row.
    val cursor = context.contentResolver.query(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Video.Media._ID),
        MediaStore.Video.Media.DATA + "=? ",
        arrayOf(filePath), null
    )
    var uri: Uri?
    if (cursor!=null && cursor.moveToFirst()) {
        val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
        cursor.close()
        // The numeric id becomes the last path segment, e.g. id 42 yields the external video URI
        // followed by /42.
        uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id)
    } else {
        cursor?.close()
        // A file with no MediaStore row and not present on disk gives a null result.
        if (videoFile.exists()) {
            // API 29+ creates a new row named after the file, under DCIM in a fresh random-UUID
            // folder, instead of pointing DATA at the path.
            if (Build.VERSION.SDK_INT >= 29) {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.name)
                contentValues.put(
                    MediaStore.Video.Media.MIME_TYPE,
                    "video/*"
                )
                contentValues.put(
                    MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + "/" + UUID.randomUUID()
                )
                // The row is inserted as pending, then published by the update below that sets
                // IS_PENDING back to 0.
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 1)
                val collection = MediaStore.Video.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY
                )
                uri = context.contentResolver.insert(collection, contentValues)
                // Cleared so the update sends only IS_PENDING and does not rewrite name, type or
                // path.
                contentValues.clear()
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                // If insert returned null the update is skipped and null is returned.
                uri?.let { context.contentResolver.update(it, contentValues, null, null) }
            } else {
                val values = ContentValues()
                // Before API 29 the row is keyed directly by the file's DATA path.
                values.put(MediaStore.Video.Media.DATA, filePath)
                uri = context.contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
                )
            }
        } else {
            uri = null
        }
    }
    return uri
}

fun String.isValidName(): Boolean {
    // Whole-string match: any leading dots, then one word character, then word characters, spaces,
    // dots or a literal '|'; e.g. ".act" and "555 Track" pass, while "" and "-x" fail.
    val pattern =
        Pattern.compile("[.]*\\w[\\w| |.]*") // e.g., .act, file162, 555 Track
    return pattern.matcher(this).matches()
}

fun Context.shakeView(view: View) {
    val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.vibrate_anim)
    view.startAnimation(animation)
}

/**
 * -1 marks a value not yet computed; these caches live for the whole process and are never reset,
 * so a later configuration change does not refresh them.
 */
private var mScreenWidth = -1

private var mScreenHeight = -1

private var mRealScreenWidth = -1

private var mRealScreenHeight = -1

fun Context.getScreenWidthIgnoreOrientation(): Int {
    // Checked again inside the lock so that only the first caller that gets the lock computes and
    // stores the width.
    if (mScreenWidth == -1) {
        synchronized(this) {
            if (mScreenWidth == -1) {
                var screenWidth = DensityUtils.getScreenWidth(this)
                val isPortrait: Boolean =
                    resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                // In non-portrait orientation the larger side is swapped into height, so the
                // cached width is the shorter side; e.g. reported 2400x1080 becomes width 1080,
                // height 2400. In portrait the reported width is stored as is and height is left
                // at -1.
                if (!isPortrait) {
                    var screenHeight = DensityUtils.getScreenHeight(this)
                    if (screenWidth > screenHeight) {
                        // Three XORs exchange the two values without a temporary.
                        screenWidth = screenWidth xor screenHeight
                        screenHeight = screenHeight xor screenWidth
                        screenWidth = screenWidth xor screenHeight
                    }
                    mScreenHeight = screenHeight
                }
                mScreenWidth = screenWidth
            }
        }
    }
    return mScreenWidth
}
/**
 *获得物理屏幕宽，忽略横竖屏，不考虑系统bar
 */
fun Context.getRealScreenWidthIgnoreOrientation(): Int {
    // Same once-only, orientation-neutral scheme as getScreenWidthIgnoreOrientation, using the
    // real-size values and its own cache fields.
    if (mRealScreenWidth == -1) {
        synchronized(this) {
            if (mRealScreenWidth == -1) {
                var realScreenWidth = DensityUtils.getRealScreenWidth(this)
                val isPortrait =
                    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                if (!isPortrait) {
                    var realScreenHeight = DensityUtils.getRealScreenHeight(this)
                    if (realScreenWidth > realScreenHeight) {
                        realScreenWidth = realScreenWidth xor realScreenHeight
                        realScreenHeight = realScreenHeight xor realScreenWidth
                        realScreenWidth = realScreenWidth xor realScreenHeight
                    }
                    mRealScreenHeight = realScreenHeight
                }
                mRealScreenWidth = realScreenWidth
            }
        }
    }
    return mRealScreenWidth
}

fun Context.checkNecessaryPermission(): Boolean {
    val writeStoragePermission =
        ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val readStoragePermission =
        ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
    // Android 13+ requires both READ_MEDIA_VIDEO and READ_MEDIA_AUDIO; earlier versions require
    // both write and read external storage. Each branch returns true only when both of its
    // permissions are granted.
    return if (Build. VERSION. SDK_INT >= Build. VERSION_CODES.TIRAMISU){
        val readVideoPermission =
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO)
        val readAudioPermission =
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_AUDIO)
        !(readVideoPermission != PackageManager.PERMISSION_GRANTED
                || readAudioPermission != PackageManager.PERMISSION_GRANTED
                )
    }else {
        !(writeStoragePermission != PackageManager.PERMISSION_GRANTED
                || readStoragePermission != PackageManager.PERMISSION_GRANTED
                )
    }
}

/**
 * The negative button only dismisses the dialog; the positive button hands off to infoUtil.rateUs.
 */
fun showRateDialog(activity: Activity, infoUtil: InfoUtil) = with(activity) {
    val rateDialog = MaterialRateDialog(this)
    rateDialog.setTitle(getString(R.string.rate_desc))
    rateDialog.setNegativeClick(getString(R.string.later), object : MaterialRateDialog.NegativeClickListener {
        override fun onClick(dialog: Dialog) {
            rateDialog.dismiss()
        }
    })
    rateDialog.setPositiveClick(getString(R.string.rate_5_star), object : MaterialRateDialog.PositiveClickListener {
        override fun onClick(dialog: Dialog) {
            infoUtil.rateUs()
        }
    })
    rateDialog.show()
}

fun backPressed(activity: Activity) {
    activity.finish()
}

/**
 * Confirming finishes this activity; declining just dismisses the dialog.
 */
fun Activity.exitDialog() {
    val alertDialog = MaterialAlertDialog(this)
    alertDialog.setTitle(getString(R.string.exit_app))
    alertDialog.setMessage(getString(R.string.exit_app_desc))
    alertDialog.setNegativeClick(getString(R.string.no_wait), object : MaterialAlertDialog.NegativeClickListener {
        override fun onClick(dialog: Dialog) {
            alertDialog.dismiss()
        }
    })
    alertDialog.setPositiveClick(getString(R.string.yes_sure), object : MaterialAlertDialog.PositiveClickListener {
        override fun onClick(dialog: Dialog) {
            finish()
        }
    })
    alertDialog.show()
}




@SuppressLint("PrivateResource")
fun ComplexView.showShadow(applyShadow : Boolean = false) {
    // Both shadows share the bottom position and the radii from getFloatRadius; the default
    // applyShadow = false picks the blue style with 0 as the second argument, true picks the
    // orange style with 100.
    if (!applyShadow) {
        this.setShadow(Shadow(2, 0, "#0061FF", 0, getFloatRadius(), Shadow.Position.BOTTOM))
    } else {
        this.setShadow(Shadow(2, 100, "#D35000", 0, getFloatRadius(), Shadow.Position.BOTTOM))
    }
}

fun TextView.changeTextColor(color : Int) {
    this.setTextColor(ContextCompat.getColor(this.context, color))
}

fun TextView.changeBackground(drawable : Int) {
    this.background = ContextCompat.getDrawable(this.context, drawable)
}


fun View.isInvisible(isInvisible : Boolean) {
    // true hides the view but keeps its layout space; this never sets GONE.
    this.visibility = if (!isInvisible) View.VISIBLE else View.INVISIBLE
}

fun getFloatRadius(): FloatArray {
    // Eight entries, all 50, one per value the radius array holds.
    return floatArrayOf(50F, 50F, 50F, 50F, 50F, 50F, 50F, 50F)
}
