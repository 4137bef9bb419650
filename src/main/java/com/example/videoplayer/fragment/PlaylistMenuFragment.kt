/*
 * Bottom sheet for one playlist that reads the playlist's id and title from its arguments. It
 * either deletes the playlist in PaperDB, or closes itself and opens a rename dialog that checks
 * the new name before updating PaperDB. Both paths end in onChanged so the caller can reload.
 */
package com.example.videoplayer.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.videoplayer.R
import com.example.videoplayer.data.PlaylistModel
import com.example.videoplayer.dialog.MaterialRenameDialog
import com.example.videoplayer.ext.isValidName
import com.example.videoplayer.ext.toast
import com.example.videoplayer.utils.PaperDB
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A playlist's menu: rename (same checks as creating one) or delete, then onChanged. */
class PlaylistMenuFragment : BottomSheetDialogFragment() {

    /**
     * Kept on the instance, not in the arguments, so only newInstance supplies it.
     */
    private var onChanged: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_playlist_menu, container, false)
        // Both arguments are required; newInstance always puts them.
        val id = requireArguments().getString("playlist_id")!!
        val title = requireArguments().getString("playlist_name")!!
        view.findViewById<TextView>(R.id.textTitle).text = title
        view.findViewById<View>(R.id.textRename).setOnClickListener {
            // The sheet closes first; the rename dialog is built on the activity, not on this
            // fragment.
            dismiss()
            renameDialog(id, title)
        }
        view.findViewById<View>(R.id.textDelete).setOnClickListener {
            // Deletes in storage, then closes, then lets the caller refresh.
            PaperDB.deletePlaylist(id)
            dismiss()
            onChanged()
        }
        return view
    }

    private fun renameDialog(id: String, title: String) {
        val activity = requireActivity()
        val renameDialog = MaterialRenameDialog(activity)
        renameDialog.setHint(getString(R.string.playlist_hint))
        renameDialog.setTitle(getString(R.string.rename))
        renameDialog.setMessage("")
        renameDialog.setText(title)
        renameDialog.setPositiveClick(getString(R.string.save), object : MaterialRenameDialog.PositiveClickListener {
            override fun onClick(dialog: Dialog?, inputText: String?) {
                val name = inputText.orEmpty()
                // Checks run in order and the first failure wins. The duplicate check skips this
                // playlist, so saving its current title passes while another playlist's title
                // fails.
                val error = when {
                    name.isEmpty() -> R.string.empty_name
                    !name.isValidName() -> R.string.invalid_name
                    PaperDB.getPlaylist().any { it.id != id && it.title == name } -> R.string.already_exists
                    else -> null
                }
                if (error != null) {
                    // Returns without dismissing, so the user can correct the name.
                    activity.toast(activity.getString(error))
                    return
                }
                // Saves under the same id, then closes the dialog and tells the caller.
                PaperDB.updatePlaylist(id, name)
                renameDialog.dismiss()
                onChanged()
            }
        })
        renameDialog.setNegativeClick(getString(R.string.cancel), object : MaterialRenameDialog.NegativeClickListener {
            override fun onClick(dialog: Dialog?) {
                dialog?.dismiss()
            }
        })
        renameDialog.show()
    }

    companion object {
        @JvmStatic
        fun newInstance(model: PlaylistModel, onChanged: () -> Unit) = PlaylistMenuFragment().apply {
            arguments = Bundle().apply {
                putString("playlist_id", model.id)
                putString("playlist_name", model.title)
            }
            this.onChanged = onChanged
        }
    }
}
