/*
 * A value pairing an id with a title; two are equal when both match.
 */
package com.example.videoplayer.data

data class PlaylistModel(val id: String, val title: String)
