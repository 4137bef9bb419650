/*
 * Keeps playlists, each playlist's videos and a continue-watching list in three separate Paper
 * books. A playlist's ID keys its title in one book and its video list in another, so callers pass
 * the same ID to both sets of methods. Continue-watching entries are keyed by video ID, and reads
 * drop entries whose file is gone from disk.
 */
package com.example.videoplayer.utils

import android.util.Log

import com.example.videoplayer.content.Video
import com.example.videoplayer.data.PlaylistModel

import io.paperdb.Book
import io.paperdb.Paper

import java.io.File

class PaperDB {

    companion object {
        private const val BOOK_PLAYLIST = "PLAYER_BOOK_PLAYLIST"
        private const val BOOK_PLAYLIST_VIDEOS = "PLAYER_BOOK_PLAYLIST_VIDEOS"

        private const val BOOK_CONTINUE_VIDEOS = "PLAYER_BOOK_CONTINUE_VIDEOS"


        //For Play List
        @JvmStatic
        fun addPlaylist(text: String) {
            // The ID is the current time in milliseconds as text. Two adds in the same millisecond
            // share one ID, so the second title overwrites the first.
            val playlistID = System.currentTimeMillis().toString()
            val book: Book = Paper.book(BOOK_PLAYLIST)

            book.write(playlistID, text)

        }

        @JvmStatic
        fun getPlaylist(): ArrayList<PlaylistModel> {
            val list = ArrayList<PlaylistModel>()
            for (playlistID in Paper.book(BOOK_PLAYLIST).allKeys) {
                // Each key's stored title is read back, and !! throws if a key has no value.
                list.add(PlaylistModel(playlistID, Paper.book(BOOK_PLAYLIST).read<String>(playlistID)!!))
            }
            return list
        }

        @JvmStatic
        fun updatePlaylist(playlistID: String, title: String) {
            // If the ID is absent, the write creates a new playlist entry.
            Paper.book(BOOK_PLAYLIST).write(playlistID, title)

        }

        @JvmStatic
        fun deletePlaylist(playlistID: String?) {
            val book: Book = Paper.book(BOOK_PLAYLIST)
            // A null ID throws here through !!, while an unknown ID is ignored.
            if (book.contains(playlistID!!)) {
                Paper.book(BOOK_PLAYLIST).delete(playlistID)
            }

        }

        //For Video List
        fun getPlaylistVideo(playlistID: String): ArrayList<Video> {
            // A playlist with no stored videos yields a new empty list.
            return Paper.book(BOOK_PLAYLIST_VIDEOS).read(playlistID, ArrayList<Video>())!!
        }

        fun setPlaylistVideo(playlistID: String, playlist: ArrayList<Video>) {
            // This replaces the whole stored list, so callers pass the complete updated list.
            Paper.book(BOOK_PLAYLIST_VIDEOS).write(playlistID, playlist)
        }

        fun setContinueVideo(video: Video) {

            // Saving the same video again replaces its earlier entry instead of adding a second
            // one.
            Paper.book(BOOK_CONTINUE_VIDEOS).write(video.videoid.toString(), video)
        }

        @JvmStatic
        fun getContinueVideo(): ArrayList<Video> {
            val list = ArrayList<Video>()
            for (videoid in Paper.book(BOOK_CONTINUE_VIDEOS).allKeys) {
                var video = Paper.book(BOOK_CONTINUE_VIDEOS).read<Video>(videoid)
                Log.e("TESTTAG", " Paper ID ${video?.videoid}")
                // Entries whose file no longer exists are skipped but left in the book.
                if (video != null && File(video.path).exists()) {
                    list.add(video)
                }
            }
            return list
        }

        @JvmStatic
        fun deleteContinueVideo(videoID: String?) {
            val book: Book = Paper.book(BOOK_CONTINUE_VIDEOS)
            if (book.contains(videoID!!)) {
                Paper.book(BOOK_CONTINUE_VIDEOS).delete(videoID)
                Log.e("TESTTAG","COndition Run")
            }

        }

    }


}
