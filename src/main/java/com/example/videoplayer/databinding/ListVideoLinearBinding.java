/*
 * Gives this layout its typed views: a LinearLayout root, thumbnail and menu ImageViews, and
 * TextViews for duration, info and title. Every path ends in bind: inflate reads list_video_linear
 * without attaching it, adds the root to parent only when asked, then binds. bind checks the five
 * IDs one by one and returns only after all of them are found; otherwise it throws with the name
 * of the first absent ID.
 */
package com.example.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.videoplayer.R;

/** Typed references to the views of list_video_linear, a row of VideoAdapter's list mode. */
public final class ListVideoLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgVideoSetting;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTitle;

  private ListVideoLinearBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imgVideoSetting, @NonNull TextView textDuration,
      @NonNull TextView textInfo, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.image = image;
    this.imgVideoSetting = imgVideoSetting;
    this.textDuration = textDuration;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the row rather than parent, so bind searches
    // the row's own children.
    View root = inflater.inflate(R.layout.list_video_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id changes just before each search, a missing textInfo, for example, leaves id as
      // R.id.textInfo when the block is left, and the exception message carries that ID's resource
      // name.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgVideoSetting;
      ImageView imgVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoSetting == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all five views are non-null; the cast requires the root to be a
      // LinearLayout.
      return new ListVideoLinearBinding((LinearLayout) rootView, image, imgVideoSetting,
          textDuration, textInfo, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
