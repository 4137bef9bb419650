package com.example.videoplayer.content

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One video of the device (or of the app's private folder when locked). duration and position are
 * in milliseconds, size in bytes, date in seconds since the epoch. uri stays out of equality and is
 * transient, so Paper stores the video without it; Parcel carries it.
 */
data class Video(
    val videoid: Long,
    val title: String,
    val path: String,
    val duration: Long,
    val size: Long,
    val date: Long,
    val resolution: String,
    var isLocked: Boolean = false,
    var position: Long = 0
) : Parcelable {
    @Transient
    var uri: Uri? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(videoid)
        dest.writeString(title)
        dest.writeString(path)
        dest.writeLong(duration)
        dest.writeLong(size)
        dest.writeLong(date)
        dest.writeString(resolution)
        dest.writeInt(if (isLocked) 1 else 0)
        dest.writeLong(position)
        dest.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Video> {
            override fun createFromParcel(source: Parcel): Video = Video(
                source.readLong(), source.readString()!!, source.readString()!!, source.readLong(),
                source.readLong(), source.readLong(), source.readString()!!, source.readInt() == 1,
                source.readLong()
            ).apply { uri = source.readParcelable(Uri::class.java.classLoader) }

            override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
        }
    }
}
