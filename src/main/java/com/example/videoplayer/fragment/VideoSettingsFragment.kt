/*
 * Bottom sheet that shows the stored view settings as radio buttons and checkboxes. On Apply it
 * writes them all back through PrefUtil and then calls the parent's onApply. The sort is stored
 * twice: as its index for this sheet's radio buttons, and as a SortEnum name that FolderFragment
 * reads through SortEnum.stored.
 */
package com.example.videoplayer.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import com.example.videoplayer.MainActivity
import com.example.videoplayer.R
import com.example.videoplayer.content.Video
import com.example.videoplayer.ext.getFieldsList
import com.example.videoplayer.ext.getSortList
import com.example.videoplayer.utils.IS_LINEAR_LAYOUT
import com.example.videoplayer.utils.PrefUtil
import com.example.videoplayer.utils.SELECTED_SORT_INDEX
import com.example.videoplayer.utils.SHOW_DATE
import com.example.videoplayer.utils.SHOW_EXTENSION
import com.example.videoplayer.utils.SHOW_RESOLUTION
import com.example.videoplayer.utils.SHOW_SIZE
import com.example.videoplayer.utils.SHOW_THUMBNAIL
import com.example.videoplayer.utils.SORT_TYPE
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The video lists' view settings: grid or list, the sort, and the fields a row shows. Apply stores
 * them and tells the parent fragment (a MainActivity.FragmentDismissListener) to re-render;
 * Dismiss leaves them as they were.
 */
class VideoSettingsFragment : BottomSheetDialogFragment() {
    /** The sorts of getSortList, in its order: newest, largest or longest first. */
    enum class SortEnum {
        DATE, SIZE, DURATION;

        /**
         * Descending by the chosen field, so sizes 5, 9, 2 become 9, 5, 2.
         */
        fun sort(videos: List<Video>): List<Video> = videos.sortedByDescending {
            when (this) {
                DATE -> it.date
                SIZE -> it.size
                DURATION -> it.duration
            }
        }

        companion object {
            /**
             * An unset preference falls back to DATE; a stored name that matches no constant makes
             * valueOf throw.
             */
            fun stored(context: Context) = valueOf(PrefUtil(context).getString(SORT_TYPE) ?: DATE.name)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefUtil = PrefUtil(requireContext())
        // The sheet must be shown by a fragment that implements the listener, through that
        // fragment's child fragment manager; otherwise the cast throws.
        val listener = parentFragment as MainActivity.FragmentDismissListener
        val radioList = view.findViewById<RadioButton>(R.id.radioList)
        val sortGroup = view.findViewById<RadioGroup>(R.id.sortGroup)
        val fieldsLayout = view.findViewById<LinearLayout>(R.id.fieldsLayout)
        (if (prefUtil.getBool(IS_LINEAR_LAYOUT)) radioList else view.findViewById<RadioButton>(R.id.radioGrid)).isChecked = true
        getSortList(requireActivity()).forEachIndexed { index, sort ->
            sortGroup.addView(RadioButton(requireContext()).apply {
                // A generated id lets the RadioGroup track the checked button and find it again on
                // Apply.
                id = View.generateViewId()
                text = sort.title
                // The stored index picks which button starts checked.
                isChecked = index == prefUtil.getInt(SELECTED_SORT_INDEX)
            })
        }
        getFieldsList(requireActivity()).forEachIndexed { index, field ->
            fieldsLayout.addView(CheckBox(requireContext()).apply {
                text = field
                // Checkbox i reads FIELD_KEYS[i], so getFieldsList must follow FIELD_KEYS's order.
                isChecked = prefUtil.getBool(FIELD_KEYS[index])
            })
        }
        view.findViewById<View>(R.id.btnApply).setOnClickListener {
            prefUtil.setBool(IS_LINEAR_LAYOUT, radioList.isChecked)
            // The checked button's position among the group's children, which matches getSortList
            // order because the buttons were added in that order.
            val sortIndex = sortGroup.indexOfChild(sortGroup.findViewById(sortGroup.checkedRadioButtonId))
            prefUtil.setInt(SELECTED_SORT_INDEX, sortIndex)
            // The same index picks the SortEnum, so getSortList and SortEnum must list sorts in
            // the same order.
            prefUtil.setString(SORT_TYPE, SortEnum.values()[sortIndex].name)
            // Each checkbox was added in FIELD_KEYS order, so its child index equals its key
            // index.
            FIELD_KEYS.forEachIndexed { index, key ->
                prefUtil.setBool(key, (fieldsLayout.getChildAt(index) as CheckBox).isChecked)
            }
            dismiss()
            listener.onApply()
        }
        view.findViewById<View>(R.id.btnDismiss).setOnClickListener {
            dismiss()
            listener.onDismiss()
        }
    }

    companion object {
        /** The preference of each entry of getFieldsList, in its order. */
        private val FIELD_KEYS = listOf(SHOW_THUMBNAIL, SHOW_EXTENSION, SHOW_RESOLUTION, SHOW_SIZE, SHOW_DATE)
    }
}
