/*
 * Configures an AlertDialog.Builder through the setters; show then builds and displays the dialog
 * and keeps it so dismiss can close it, and dismiss before show does nothing. Changes made after
 * show apply only to dialogs built by a later show.
 */
package com.example.videoplayer.dialog

import android.app.Activity
import android.app.Dialog

import androidx.appcompat.app.AlertDialog

class MaterialAlertDialog(activity: Activity) {
    private val builder = AlertDialog.Builder(activity)
    private var dialog: AlertDialog? = null

    interface NegativeClickListener {
        fun onClick(dialog: Dialog)
    }

    interface PositiveClickListener {
        fun onClick(dialog: Dialog)
    }

    fun setTitle(title: String) {
        builder.setTitle(title)
    }

    fun setMessage(message: String) {
        builder.setMessage(message)
    }

    fun setNegativeClick(text: String, listener: NegativeClickListener) {
        // AlertDialog passes its own instance as d, so the cast to Dialog holds.
        builder.setNegativeButton(text) { d, _ -> listener.onClick(d as Dialog) }
    }

    fun setPositiveClick(text: String, listener: PositiveClickListener) {
        builder.setPositiveButton(text) { d, _ -> listener.onClick(d as Dialog) }
    }

    fun show() {
        dialog = builder.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
