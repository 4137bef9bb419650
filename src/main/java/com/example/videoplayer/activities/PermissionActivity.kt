/*
 * Asks for media-reading permissions before entering MainActivity. onCreate picks the permission
 * set by API level, and turning the switch on hands it to the Permissions library. Its handler
 * opens MainActivity in a fresh task when the permissions are granted, or flips the switch back
 * off when they are denied. The Get Started view opens MainActivity without checking permissions.
 */
package com.example.videoplayer.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.example.videoplayer.MainActivity
import com.example.videoplayer.databinding.ActivityPermissionBinding
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

class PermissionActivity : AppCompatActivity() {
    var count: Int = 1

    /**
     * Empty until onCreate fills it, and read only by the switch listener.
     */
    var permissions = arrayOf<String>()
    val binding: ActivityPermissionBinding by lazy {
        ActivityPermissionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // From Android 13 on, the granular video and audio permissions are requested. Older
        // versions use the storage read/write pair.
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        // Turning the switch on requests the media permissions; once granted, go to the home screen
        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) Permissions.check(this, permissions, null, null, object : PermissionHandler() {
                override fun onGranted() {
                    binding.switchCompat.isChecked = true
                    val intent = Intent(this@PermissionActivity, MainActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK empties the existing task, so pressing
                    // back from MainActivity cannot return here.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                }

                override fun onDenied(context: Context?, deniedPermissions: ArrayList<String>?) {
                    // The switch is unchecked so the user can toggle it again to retry, and the
                    // library's default denial handling then runs.
                    binding.switchCompat.isChecked = false
                    super.onDenied(context, deniedPermissions)
                }
            })
        }

        binding.complexViewGetStarted.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    private fun closeActivity() {
        setResult(RESULT_OK)
        finish()
    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground starts with the switch off. Because the listener acts
        // only when isChecked is true, this reset starts no request.
        binding.switchCompat.isChecked = false
    }
}
