/*
 * Declares top-level string constants for other code to use as keys. Every value is distinct, so
 * no two of them collide when they are used together in one store.
 */
package com.example.videoplayer.utils

const val STR_PASSWORD = "key_str_password"
const val IS_LOCKED_VIEW = "key_locked_view"

const val IS_FOLDER_VIEW = "key_folder_view"
const val IS_INNER_VIDEO_VIEW = "key_inner_video_view"

const val IS_LINEAR_LAYOUT = "key_linear_layout"


const val SHOW_THUMBNAIL = "key_show_thumbnail"
const val SHOW_SIZE = "key_show_size"
const val SHOW_LENGTH = "key_show_length"
const val SHOW_DATE = "key_show_date"
const val SHOW_EXTENSION = "key_show_extension"
const val SHOW_RESOLUTION = "key_show_resolution"
const val IS_FIRST_LAUNCHED = "key_is_first_launch"

const val SELECTED_SORT_INDEX = "key_selected_sort_index"
const val SORT_TYPE = "key_sort_type"
/**
 * These two values carry no "key_" prefix, unlike the constants above.
 */
const val FILTER_INDEX = "filter_index"
const val IS_EXPAND = "is_expand"
