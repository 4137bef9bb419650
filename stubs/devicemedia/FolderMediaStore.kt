/*
 * Stand-in for the device's media database (the MediaStore content provider, authority "media"),
 * which Robolectric does not have. It answers the app's video and audio queries from the files of
 * one folder: their real size and date and, for WAV and MP4 files, the duration (and MP4 frame
 * size) read from the file's own header. Rows inserted for files elsewhere are kept; deleting a
 * row deletes its file, as on a device. The start command and the tests register it.
 */
package devicemedia

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.RandomAccessFile

class FolderMediaStore(private val root: File) : ContentProvider() {
    private val ids = LinkedHashMap<String, Long>()
    private val extraPaths = LinkedHashSet<String>()

    override fun onCreate(): Boolean = true

    /**
     * Gives null for every uri in this stub, unlike MediaStore, which reports a MIME type for its
     * media uris.
     */
    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        var rows = select(uri, selection, selectionArgs)
        // Only the first sort column and an optional DESC are read here, while MediaStore accepts
        // a full SQL ORDER BY clause with several terms.
        sortOrder?.trim()?.split(" ")?.let { order ->
            val column = order[0]
            rows = rows.sortedWith(compareBy<Map<String, Any>> { it[column] as? Comparable<Any> })
            if (order.getOrNull(1).equals("DESC", true)) rows = rows.reversed()
        }
        val columns = projection ?: COLUMNS
        val cursor = MatrixCursor(columns)
        rows.forEach { row -> cursor.addRow(columns.map { row[it] }) }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val path = values?.getAsString(MediaStore.MediaColumns.DATA)
            ?: File(File(root, values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: ""),
                values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: return null).path
        extraPaths.add(path)
        return ContentUris.withAppendedId(contentUri(kindOf(File(path)) ?: return null), idOf(path))
    }

    /**
     * Changes nothing and only returns how many rows match, unlike MediaStore, which writes the
     * given values into the matching rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        select(uri, selection, selectionArgs).size

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val rows = select(uri, selection, selectionArgs)
        rows.forEach {
            val path = it[MediaStore.MediaColumns.DATA] as String
            extraPaths.remove(path)
            File(path).delete()
        }
        return rows.size
    }

    /** The rows of the uri's kind (video or audio, every kind for other uris) matching "column=?". */
    private fun select(uri: Uri, selection: String?, selectionArgs: Array<String>?): List<Map<String, Any>> {
        val segments = uri.pathSegments
        val kind = segments.getOrNull(1)
        val id = segments.getOrNull(3)?.toLongOrNull()
        // Only a single "column=?" test against the first argument is understood here, where
        // MediaStore takes any SQL WHERE clause with its arguments.
        val column = selection?.substringBefore("=")?.trim()
        val files = (root.walkTopDown().filter { it.isFile }.map { it.path }.toList() + extraPaths)
            .distinct().map { File(it) }.filter { it.exists() }
        return files.filter { kindOf(it) != null && (kind !in KINDS || kindOf(it) == kind) }
            .map { row(it) }
            .filter { id == null || it[MediaStore.MediaColumns._ID] == id }
            .filter { column.isNullOrEmpty() || it[column]?.toString() == selectionArgs?.getOrNull(0) }
    }

    private fun row(file: File): Map<String, Any> {
        val (duration, width, height) = readHeader(file)
        val kind = kindOf(file)!!
        return mapOf(
            MediaStore.MediaColumns._ID to idOf(file.path),
            MediaStore.MediaColumns.DATA to file.path,
            MediaStore.MediaColumns.TITLE to file.nameWithoutExtension,
            MediaStore.MediaColumns.DISPLAY_NAME to file.name,
            MediaStore.MediaColumns.SIZE to file.length(),
            MediaStore.MediaColumns.DATE_MODIFIED to file.lastModified() / 1000,
            MediaStore.MediaColumns.DATE_ADDED to file.lastModified() / 1000,
            MediaStore.MediaColumns.DURATION to duration,
            MediaStore.MediaColumns.WIDTH to width,
            MediaStore.MediaColumns.HEIGHT to height,
            MediaStore.MediaColumns.RESOLUTION to if (width > 0) "${width}x$height" else "",
            MediaStore.MediaColumns.MIME_TYPE to "$kind/${file.extension.lowercase()}",
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to (file.parentFile?.name ?: ""),
            MediaStore.MediaColumns.ARTIST to "<unknown>",
            MediaStore.Audio.AudioColumns.IS_MUSIC to if (kind == "audio") 1 else 0
        )
    }

    private fun idOf(path: String): Long = ids.getOrPut(path) { ids.size + 1L }

    /** Duration in ms, width and height, from a WAV or MP4 header; zeros for other files. */
    private fun readHeader(file: File): Triple<Long, Int, Int> = try {
        RandomAccessFile(file, "r").use { raf ->
            when (file.extension.lowercase()) {
                "wav" -> {
                    raf.seek(28)
                    val byteRate = Integer.reverseBytes(raf.readInt()).toLong()
                    Triple((file.length() - 44) * 1000 / byteRate, 0, 0)
                }
                "mp4", "m4v", "3gp", "mov" -> readMp4(raf)
                else -> Triple(0L, 0, 0)
            }
        }
    } catch (e: Exception) {
        Triple(0L, 0, 0)
    }

    private fun readMp4(raf: RandomAccessFile): Triple<Long, Int, Int> {
        var duration = 0L
        var width = 0
        var height = 0
        fun walk(start: Long, end: Long) {
            var pos = start
            while (pos + 8 <= end) {
                raf.seek(pos)
                val size = raf.readInt().toLong()
                val type = ByteArray(4).also { raf.readFully(it) }.toString(Charsets.US_ASCII)
                if (size < 8) return
                when (type) {
                    "moov", "trak" -> walk(pos + 8, pos + size)
                    "mvhd" -> {
                        val version = raf.readInt() ushr 24
                        raf.skipBytes(if (version == 1) 16 else 8)
                        val timescale = raf.readInt().toLong()
                        val length = if (version == 1) raf.readLong() else raf.readInt().toLong() and 0xffffffffL
                        duration = length * 1000 / timescale
                    }
                    "tkhd" -> {
                        raf.seek(pos + size - 8)
                        val w = raf.readInt() ushr 16
                        val h = raf.readInt() ushr 16
                        if (w > 0) { width = w; height = h }
                    }
                }
                pos += size
            }
        }
        walk(0, raf.length())
        return Triple(duration, width, height)
    }

    companion object {
        private val KINDS = setOf("video", "audio")
        private val VIDEO = setOf("mp4", "m4v", "3gp", "mov", "mkv", "webm", "avi")
        private val AUDIO = setOf("wav", "mp3", "m4a", "ogg", "flac", "aac")
        private val COLUMNS = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.RESOLUTION, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
        )

        fun kindOf(file: File): String? = when (file.extension.lowercase()) {
            in VIDEO -> "video"
            in AUDIO -> "audio"
            else -> null
        }

        fun contentUri(kind: String): Uri =
            if (kind == "video") MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }
}
