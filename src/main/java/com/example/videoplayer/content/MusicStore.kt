/*
 * Queries MediaStore's external audio and video tables through one shared helper and turns each
 * cursor row into a Song or a Video. The column indexes in each loop follow the order of that
 * method's projection array, so the two must change together. A null cursor yields an empty list,
 * and null text columns become empty strings. Each item gets a content uri built from its _ID.
 */
package com.example.videoplayer.content

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

/**
 * Reads the device's audio tracks and videos from MediaStore.
 */
class MusicStore(private val context: Context) {

    fun getSongs(): ArrayList<Song> {
        val songs = ArrayList<Song>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA
        )
        // Sorted by title. use closes the cursor even when building a Song throws.
        query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Audio.Media.TITLE)?.use {
            while (it.moveToNext()) {
                val id = it.getLong(0)
                // Indexes 0 to 4 are _ID, TITLE, ARTIST, DURATION and DATA, in projection order.
                songs.add(
                    Song(
                        id, it.getString(1).orEmpty(), it.getString(2).orEmpty(), it.getInt(3),
                        it.getString(4).orEmpty(),
                        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                    )
                )
            }
        }
        return songs
    }

    fun getVideos(): ArrayList<Video> {
        val videos = ArrayList<Video>()
        val projection = arrayOf(
            MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.RESOLUTION
        )
        // Sorted newest first by modification time, which MediaStore keeps in seconds, the unit
        // Video.date uses.
        query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Video.Media.DATE_MODIFIED + " DESC")?.use {
            while (it.moveToNext()) {
                val id = it.getLong(0)
                // Index 5 is DATE_MODIFIED and index 6 is RESOLUTION; a null resolution becomes
                // empty.
                videos.add(
                    Video(
                        id, it.getString(1).orEmpty(), it.getString(2).orEmpty(), it.getLong(3),
                        it.getLong(4), it.getLong(5), it.getString(6).orEmpty()
                    ).apply { uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id) }
                )
            }
        }
        return videos
    }

    /**
     * No selection is passed, so the query returns every row of the table.
     */
    private fun query(uri: android.net.Uri, projection: Array<String>, sortOrder: String): Cursor? =
        context.contentResolver.query(uri, projection, null, null, sortOrder)
}
