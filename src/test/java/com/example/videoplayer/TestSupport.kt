package com.example.videoplayer

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import com.example.videoplayer.playback.MusicService
import devicemedia.FolderMediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files

/**
 * What a device gives the app, set up as Android would: media permissions, the media database over
 * a folder, the media engine knowing each file, and the MusicService the app binds.
 */
object TestSupport {
    val app: App get() = RuntimeEnvironment.getApplication() as App

    fun grantMediaPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
    }

    fun mediaDir(): File = Files.createTempDirectory("media").toFile()

    /** An MP4 holding only its header boxes (mvhd duration, tkhd 1280x720), padded to sizeBytes. */
    fun addVideo(dir: File, name: String, durationMs: Long, sizeBytes: Long = 4096, dateSec: Long = 1_700_000_000): File {
        val mvhd = box("mvhd", ByteBuffer.allocate(20).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(durationMs.toInt()).array())
        val tkhd = box("tkhd", ByteBuffer.allocate(84).apply { position(76); putInt(1280 shl 16); putInt(720 shl 16) }.array())
        val bytes = box("moov", mvhd + box("trak", tkhd))
        return write(File(dir, name), bytes, maxOf(sizeBytes, bytes.size.toLong()), dateSec)
    }

    /** A WAV of 8 kHz 8-bit mono silence lasting durationMs. */
    fun addTrack(dir: File, name: String, durationMs: Long): File {
        val data = (durationMs * 8).toInt()
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + data)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000)
            .putShort(1).putShort(8).put("data".toByteArray()).putInt(data).array()
        return write(File(dir, name), header, 44L + data, 1_700_000_000)
    }

    /** Registers the media database stand-in over dir, and each of its files with the media engine. */
    fun serveMedia(dir: File): FolderMediaStore {
        val store = FolderMediaStore(dir)
        store.attachInfo(app, ProviderInfo().apply { authority = "media" })
        ShadowContentResolver.registerProviderInternal("media", store)
        for (uri in listOf(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
            store.query(uri, arrayOf("_id", "_data", "duration"), null, null, null).use {
                while (it.moveToNext()) {
                    val info = ShadowMediaPlayer.MediaInfo(it.getInt(2), 0)
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.getString(1)), info)
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.withAppendedPath(uri, it.getString(0))), info)
                }
            }
        }
        return store
    }

    fun bindMusicService(): MusicService {
        val service = Robolectric.setupService(MusicService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(app, MusicService::class.java))
        )
        return service
    }

    /** The launcher intent of the manifest, started as the home screen does, with the tab type extra. */
    fun startMain(type: Int = 0): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("type", type)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun box(type: String, body: ByteArray): ByteArray =
        ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()

    private fun write(file: File, bytes: ByteArray, size: Long, dateSec: Long): File {
        file.parentFile!!.mkdirs()
        RandomAccessFile(file, "rw").use { it.write(bytes); it.setLength(size) }
        file.setLastModified(dateSec * 1000)
        return file
    }
}
