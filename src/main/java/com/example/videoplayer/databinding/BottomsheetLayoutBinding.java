/*
 * Binds the bottom sheet player layout, whose CoordinatorLayout root doubles as the
 * bottomSheetPlayer field. The layout includes a controls section that is bound through its own
 * ControllerLayoutBinding. inflate creates the views and passes the root to bind. bind finds the
 * app bar, the controls view, the title text and the toolbar, wraps controls in its nested
 * binding, and builds the instance. The first missing id aborts with a NullPointerException naming
 * it.
 */
package com.example.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.videoplayer.R;
import com.google.android.material.appbar.AppBarLayout;

public final class BottomsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarPlayer;

  @NonNull
  public final CoordinatorLayout bottomSheetPlayer;

  /**
   * Holds a binding object rather than a view. Its own fields give access to the controls'
   * children, and its root is the view found under the controls id.
   */
  @NonNull
  public final ControllerLayoutBinding controls;

  @NonNull
  public final TextView textPlayerSongTitle;

  @NonNull
  public final Toolbar toolbarPlayer;

  private BottomsheetLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarPlayer, @NonNull CoordinatorLayout bottomSheetPlayer,
      @NonNull ControllerLayoutBinding controls, @NonNull TextView textPlayerSongTitle,
      @NonNull Toolbar toolbarPlayer) {
    this.rootView = rootView;
    this.appBarPlayer = appBarPlayer;
    this.bottomSheetPlayer = bottomSheetPlayer;
    this.controls = controls;
    this.textPlayerSongTitle = textPlayerSongTitle;
    this.toolbarPlayer = toolbarPlayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, because the attach flag is always false here and
    // attaching is done below with addView.
    View root = inflater.inflate(R.layout.bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLayoutBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_player;
      AppBarLayout appBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (appBarPlayer == null) {
        break missingId;
      }

      // The root is itself the bottom sheet, so it is cast directly instead of looked up, and a
      // non-CoordinatorLayout root throws ClassCastException here.
      CoordinatorLayout bottomSheetPlayer = (CoordinatorLayout) rootView;

      // Only the controls view itself is checked for null here. Whatever
      // ControllerLayoutBinding.bind throws passes straight out of this method, not through the
      // missing-id report below.
      id = R.id.controls;
      View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      ControllerLayoutBinding binding_controls = ControllerLayoutBinding.bind(controls);

      id = R.id.text_player_song_title;
      TextView textPlayerSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlayerSongTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_player;
      Toolbar toolbarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlayer == null) {
        break missingId;
      }

      // rootView and bottomSheetPlayer are the same object, so getRoot and the bottomSheetPlayer
      // field return one view.
      return new BottomsheetLayoutBinding((CoordinatorLayout) rootView, appBarPlayer,
          bottomSheetPlayer, binding_controls, textPlayerSongTitle, toolbarPlayer);
    }
    // id holds the first id whose lookup returned null. For example, if the title text is absent,
    // the message names its id and the toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
