/*
 * Collects a four-key PIN from an on-screen dialpad and either saves it as the stored password or
 * checks it against the stored one, depending on the is_setting_password extra. Each key press
 * goes through addStringIfPossible or deleteStringIfPossible into stringPassword, after which
 * updateTextFields redraws the masked boxes and toggleButtonStatus enables Continue only at four
 * characters. Continue then writes or compares the value through PrefUtil under STR_PASSWORD. A
 * match also sets IS_LOCKED_VIEW and opens PrivateActivity, while a mismatch resets the boxes and
 * the entry.
 */
package com.example.videoplayer.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.example.videoplayer.R
import com.example.videoplayer.databinding.ActivityPasswordBinding
import com.example.videoplayer.ext.shakeView
import com.example.videoplayer.ext.toast
import com.example.videoplayer.utils.IS_LOCKED_VIEW
import com.example.videoplayer.utils.PrefUtil
import com.example.videoplayer.utils.STR_PASSWORD

class PasswordActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener is attached, so every handler below can use it.
     */
    lateinit var binding: ActivityPasswordBinding
    /**
     * Raw entered keys, digits plus "#" and "*", kept at most four characters long.
     */
    var stringPassword = ""
    var isSettingPassword = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to true, so a caller that omits the extra gets set-password mode rather than
        // verification.
        isSettingPassword = intent.getBooleanExtra("is_setting_password", true)
        Glide.with(this).load(R.drawable.password).into(binding.createPin)
        if (!isSettingPassword){
            binding.textActivityName.text = getString(R.string.enter_credentials)
        }
        binding.dialpad0Holder.setOnClickListener { addStringIfPossible("0") }
        binding.dialpad1Holder.setOnClickListener { addStringIfPossible("1") }
        binding.dialpad2Holder.setOnClickListener { addStringIfPossible("2") }
        binding.dialpad3Holder.setOnClickListener { addStringIfPossible("3") }
        binding.dialpad4Holder.setOnClickListener { addStringIfPossible("4") }
        binding.dialpad5Holder.setOnClickListener { addStringIfPossible("5") }
        binding.dialpad6Holder.setOnClickListener { addStringIfPossible("6") }
        binding.dialpad7Holder.setOnClickListener { addStringIfPossible("7") }
        binding.dialpad8Holder.setOnClickListener { addStringIfPossible("8") }
        binding.dialpad9Holder.setOnClickListener { addStringIfPossible("9") }
        binding.dialpadHashtagHolder.setOnClickListener { addStringIfPossible("#") }
        binding.dialpadAsteriskHolder.setOnClickListener { addStringIfPossible("*") }
        binding.dialpadBackspaceHolder.setOnClickListener { deleteStringIfPossible() }
        // Long press wipes the whole entry and box backgrounds. Returning true consumes the event,
        // so the short-click delete does not also run.
        binding.dialpadBackspaceHolder.setOnLongClickListener {
            clearAllViews()
            binding.textBox1.background = ContextCompat.getDrawable(this, R.drawable.ic_square_black)
            binding.textBox2.background = ContextCompat.getDrawable(this, R.drawable.ic_square_black)
            binding.textBox3.background = ContextCompat.getDrawable(this, R.drawable.ic_square_black)
            binding.textBox4.background = ContextCompat.getDrawable(this, R.drawable.ic_square_black)
            toggleButtonStatus()
            true
        }
        binding.ivClose.setOnClickListener {
            setResult(RESULT_CANCELED)
            onBackPressed()
        }
        binding.btnContinue.setOnClickListener {
            if (isSettingPassword){
                // Stores exactly the entered four characters, since Continue is enabled only at
                // length 4.
                PrefUtil(this).setString(STR_PASSWORD, stringPassword)
                setResult(RESULT_OK)
                onBackPressed()
            }else{
                // Plain string equality against the saved value decides authentication.
                if (PrefUtil(this).getString(STR_PASSWORD) == stringPassword){
                    setResult(RESULT_OK)
                    PrefUtil(this).setBool(IS_LOCKED_VIEW, true)
                    val intent = Intent(this, PrivateActivity::class.java)
                    startActivity(intent)
                    onBackPressed()
                    toast(getString(R.string.auth_success))
                }else {
                    toast(getString(R.string.auth_unsuccess))
                    // On mismatch the box backgrounds are reset here, because clearAllViews only
                    // clears text.
                    binding.textBox1.background = ContextCompat.getDrawable(this, R.drawable.ic_square_black)
                    binding.textBox2.background = ContextCompat.getDrawable(this, R.drawable.ic_square_black)
                    binding.textBox3.background = ContextCompat.getDrawable(this, R.drawable.ic_square_black)
                    binding.textBox4.background = ContextCompat.getDrawable(this, R.drawable.ic_square_black)
                    shakeView(binding.linearLayout)
                    // Clearing before toggleButtonStatus leaves length 0, so Continue ends up
                    // disabled.
                    clearAllViews()
                    toggleButtonStatus()
                }
            }
        }
    }

    private fun deleteStringIfPossible() {
        // An empty entry only shows a toast and returns early, skipping the redraw.
        if (stringPassword.isEmpty()) {
            toast(getString(R.string.str_empty))
            return
        } else {
            // Drops the last key, for example "12#" becomes "12".
            stringPassword = stringPassword.substring(0, stringPassword.length - 1)
        }
        updateTextFields()
        toggleButtonStatus()
    }

    // Continue is only allowed once a full 4-character PIN has been entered
    private fun toggleButtonStatus() {
        binding.btnContinue.isEnabled = stringPassword.length == 4
    }

    private fun addStringIfPossible(value: String) {
        // For example, "123" plus "4" gives "1234" and enables Continue. A fifth press shows a
        // toast and leaves the entry unchanged.
        stringPassword = if (stringPassword.length < 4) {
            stringPassword.plus(value)
        } else {
            toast(getString(R.string.limit_exceed))
            stringPassword
        }
        updateTextFields()
        toggleButtonStatus()
    }

    // Shows one masked dot per entered character
    private fun updateTextFields() {
        // The empty case is handed to clearAllViews, which also blanks every box.
        if (stringPassword.isEmpty()) return clearAllViews()
        // Each box shows a dot once enough keys exist. With length 2, boxes 1 and 2 show dots and
        // boxes 3 and 4 are blank.
        binding.textBox1.text = if (stringPassword.isNotEmpty()) "⚪" else ""
        binding.textBox2.text = if (stringPassword.length > 1) "⚪" else ""
        binding.textBox3.text = if (stringPassword.length > 2) "⚪" else ""
        binding.textBox4.text = if (stringPassword.length > 3) "⚪" else ""
    }

    /**
     * Resets both the entry and the box text but not the backgrounds, which callers reset
     * themselves where needed.
     */
    private fun clearAllViews() {
        stringPassword = ""
        binding.textBox1.text = ""
        binding.textBox2.text = ""
        binding.textBox3.text = ""
        binding.textBox4.text = ""
    }
}
