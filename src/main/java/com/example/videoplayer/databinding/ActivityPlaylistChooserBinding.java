/*
 * Binds the playlist chooser layout by holding typed references to a back image, two
 * ConstraintLayout containers, a progress bar, a RecyclerView and a title, so callers skip
 * repeated id lookups. Both inflate overloads end in bind. bind resolves each child by id, checks
 * them one at a time, and calls the private constructor only once all of them are found. The root
 * is kept privately and returned by getRoot as a ConstraintLayout.
 */
package com.example.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.videoplayer.R;

public final class ActivityPlaylistChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout layoutAddPlaylist;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recVideos;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   * The references are stored as given.
   */
  private ActivityPlaylistChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull ConstraintLayout layoutAddPlaylist,
      @NonNull ConstraintLayout layoutHeader, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView recVideos, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutAddPlaylist = layoutAddPlaylist;
    this.layoutHeader = layoutHeader;
    this.loadingProgress = loadingProgress;
    this.recVideos = recVideos;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params derived from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout params. Attaching is done
    // separately below, which means attachToParent set to true needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_playlist_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistChooserBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBack;
      // findChildViewById is generic, so if the view with this id is not an ImageView, the
      // assignment throws ClassCastException rather than returning null.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutAddPlaylist;
      ConstraintLayout layoutAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPlaylist == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recVideos;
      RecyclerView recVideos = ViewBindings.findChildViewById(rootView, id);
      if (recVideos == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityPlaylistChooserBinding((ConstraintLayout) rootView, imgBack,
          layoutAddPlaylist, layoutHeader, loadingProgress, recVideos, title);
    }
    // Reached only through a break, so id holds the first missing id. For example, if recVideos is
    // absent, the message ends with its resource name and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
