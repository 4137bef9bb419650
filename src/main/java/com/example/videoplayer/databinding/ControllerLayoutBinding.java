/*
 * Holds typed references to the nine views of controller_layout: six buttons, a song icon, a seek
 * bar and a title. inflate always inflates detached and attaches afterwards when asked, and both
 * routes end in bind. bind looks up each view by its snake_case id, in a fixed order. The first
 * view it cannot find aborts with a NullPointerException naming that id, so a returned binding has
 * every field set.
 */
package com.example.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.videoplayer.R;

/** Typed references to the views of controller_layout, the music controls. */
public final class ControllerLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPlayPause;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnRepeat;

  @NonNull
  public final Button btnShuffle;

  @NonNull
  public final ImageView imgSongIcon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textSongTitle;

  /**
   * Private, so instances come only from bind.
   */
  private ControllerLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnNext, @NonNull Button btnPlayPause, @NonNull Button btnPrevious,
      @NonNull Button btnRepeat, @NonNull Button btnShuffle, @NonNull ImageView imgSongIcon,
      @NonNull SeekBar seekBar, @NonNull TextView textSongTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevious = btnPrevious;
    this.btnRepeat = btnRepeat;
    this.btnShuffle = btnShuffle;
    this.imgSongIcon = imgSongIcon;
    this.seekBar = seekBar;
    this.textSongTitle = textSongTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerLayoutBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the error path knows which view was missing.
    int id;
    // Any break from this labelled block skips the return and reaches the exception below.
    missingId: {
      // Ids are checked in this order, so only the first gap is reported. If both btn_clear and
      // seek_bar are missing, the message names btn_clear.
      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      Button btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      Button btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btn_shuffle;
      Button btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.img_song_icon;
      ImageView imgSongIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSongIcon == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_song_title;
      TextView textSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSongTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ControllerLayoutBinding((LinearLayout) rootView, btnClear, btnNext, btnPlayPause,
          btnPrevious, btnRepeat, btnShuffle, imgSongIcon, seekBar, textSongTitle);
    }
    // The message carries the full resource name, such as "com.example.videoplayer:id/btn_clear",
    // rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
