/*
 * Builds a title-less Dialog from dialog_rename when the object is constructed, and exposes
 * setters for its title, message, hint, text and two buttons. The positive button passes the
 * EditText's contents as they stand at the moment of the click.
 */
package com.example.videoplayer.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import com.example.videoplayer.R

/** A dialog asking for a name; the button listeners decide whether to dismiss it. */
class MaterialRenameDialog(activity: Activity) {

    interface PositiveClickListener {
        fun onClick(dialog: Dialog?, inputText: String?)
    }

    interface NegativeClickListener {
        fun onClick(dialog: Dialog?)
    }

    private val dialog = Dialog(activity).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rename)
    }
    /**
     * Declared after dialog because property initializers run in order; the content view must
     * already be set for findViewById to find editName.
     */
    private val editName: EditText = dialog.findViewById(R.id.editName)

    fun setHint(hint: String) {
        editName.hint = hint
    }

    fun setTitle(title: String) {
        dialog.findViewById<TextView>(R.id.textTitle).text = title
    }

    fun setMessage(message: String) {
        dialog.findViewById<TextView>(R.id.textMessage).text = message
    }

    fun setText(text: String) = editName.setText(text)

    fun setPositiveClick(text: String, listener: PositiveClickListener) {
        dialog.findViewById<TextView>(R.id.btnPositive).apply {
            this.text = text
            // Both button handlers pass this same dialog instance, never null, even though the
            // listener interfaces accept a null.
            setOnClickListener { listener.onClick(dialog, editName.text.toString()) }
        }
    }

    fun setNegativeClick(text: String, listener: NegativeClickListener) {
        dialog.findViewById<TextView>(R.id.btnNegative).apply {
            this.text = text
            setOnClickListener { listener.onClick(dialog) }
        }
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
