/*
 * Holds typed references to the playlist screen's root LinearLayout, its empty-state and
 * add-playlist text views, and its RecyclerView. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or hand an already inflated view straight to
 * bind. bind looks up each child by ID in a fixed order and stops at the first one it cannot find,
 * so a built instance never holds a null view.
 */
package com.example.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.videoplayer.R;

/** Typed references to the views of fragment_playlist. */
public final class FragmentPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView layoutAddPlaylist;

  @NonNull
  public final RecyclerView recPlaylist;

  private FragmentPlaylistBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull TextView layoutAddPlaylist, @NonNull RecyclerView recPlaylist) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.layoutAddPlaylist = layoutAddPlaylist;
    this.recPlaylist = recPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, and bind needs that root. Attaching is done by hand afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that was not
      // found.
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.layoutAddPlaylist;
      TextView layoutAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPlaylist == null) {
        break missingId;
      }

      id = R.id.recPlaylist;
      RecyclerView recPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (recPlaylist == null) {
        break missingId;
      }

      return new FragmentPlaylistBinding((LinearLayout) rootView, emptyText, layoutAddPlaylist,
          recPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
