/*
 * A settings screen where each row starts one action and nothing is kept on this screen. Both
 * password rows open PasswordActivity through openPassword, which differ only in the flag they
 * pass. Privacy, invite and update go through InfoUtil. Notifications open the system's
 * notification page for this app. Help stacks SettingsFragment over the content view.
 */
package com.example.videoplayer.activities

import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import com.example.videoplayer.databinding.ActivitySettingBinding
import com.example.videoplayer.fragment.SettingsFragment
import com.example.videoplayer.utils.InfoUtil
import com.example.videoplayer.utils.PrefUtil
import com.example.videoplayer.utils.STR_PASSWORD

class SettingActivity : AppCompatActivity() {
    lateinit var binding: ActivitySettingBinding
    /**
     * Created on the first tap that needs it, so the activity is fully set up by then.
     */
    private val infoUtil: InfoUtil by lazy { InfoUtil(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener { finish() }
        binding.changePassword.setOnClickListener { openPassword(true) }
        // Without a PIN yet, one is set first.
        binding.privateVideo.setOnClickListener { openPassword(PrefUtil(this).getString(STR_PASSWORD) == null) }
        binding.privacy.setOnClickListener { infoUtil.privacy() }
        binding.tellFriend.setOnClickListener { infoUtil.inviteFriends() }
        binding.update.setOnClickListener { infoUtil.checkUpdate() }
        binding.notification.setOnClickListener {
            // EXTRA_APP_PACKAGE names this package, so the system page opens on this app's entry.
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            )
        }
        // Help lies over the whole screen; back takes it off again.
        binding.help.setOnClickListener {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SettingsFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * The one place the password intent is built; the flag travels as the extra
     * "is_setting_password".
     */
    private fun openPassword(isSettingPassword: Boolean) =
        startActivity(Intent(this, PasswordActivity::class.java).putExtra("is_setting_password", isSettingPassword))
}
