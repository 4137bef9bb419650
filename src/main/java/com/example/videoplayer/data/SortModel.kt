/*
 * A value holding one title; two with the same title are equal.
 */
package com.example.videoplayer.data

data class SortModel(val title: String)
