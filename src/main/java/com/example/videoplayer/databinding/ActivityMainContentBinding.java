/*
 * Holds typed, final references to the required views of the main content layout: a toolbar, a
 * search field, an image, a horizontal scroll view, a frame, several text views and four separator
 * views. inflate loads the layout without attaching, optionally adds it to a parent, then calls
 * bind. bind can also be called directly on an already inflated view, as ActivityMainBinding does
 * with the child it finds by ID. bind checks each child in a fixed order and stops at the first
 * absent one, throwing a NullPointerException that names its resource, so no field of a returned
 * binding is null.
 */
package com.example.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.videoplayer.R;

public final class ActivityMainContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout controller;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final ImageView imgVideoSetting;

  @NonNull
  public final HorizontalScrollView layoutTab;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewAllAudios;

  @NonNull
  public final TextView viewAllVideos;

  @NonNull
  public final TextView viewFolders;

  @NonNull
  public final TextView viewPlaylist;

  /**
   * The separators are looked up as plain View, so any view type under these IDs satisfies the
   * binding.
   */
  @NonNull
  public final View viewSeparator1;

  @NonNull
  public final View viewSeparator2;

  @NonNull
  public final View viewSeparator3;

  @NonNull
  public final View viewSeparator4;

  private ActivityMainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controller, @NonNull FrameLayout frameMain,
      @NonNull ImageView imgVideoSetting, @NonNull HorizontalScrollView layoutTab,
      @NonNull EditText searchView, @NonNull TextView textView8, @NonNull Toolbar toolbar,
      @NonNull TextView viewAllAudios, @NonNull TextView viewAllVideos,
      @NonNull TextView viewFolders, @NonNull TextView viewPlaylist,
      @NonNull View viewSeparator1, @NonNull View viewSeparator2, @NonNull View viewSeparator3,
      @NonNull View viewSeparator4) {
    this.rootView = rootView;
    this.controller = controller;
    this.frameMain = frameMain;
    this.imgVideoSetting = imgVideoSetting;
    this.layoutTab = layoutTab;
    this.searchView = searchView;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.viewAllAudios = viewAllAudios;
    this.viewAllVideos = viewAllVideos;
    this.viewFolders = viewFolders;
    this.viewPlaylist = viewPlaylist;
    this.viewSeparator1 = viewSeparator1;
    this.viewSeparator2 = viewSeparator2;
    this.viewSeparator3 = viewSeparator3;
    this.viewSeparator4 = viewSeparator4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always receives the inflated root; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root itself serves as controller, so this cast throws ClassCastException unless the
      // layout's root is a ConstraintLayout; no ID check applies to it.
      ConstraintLayout controller = (ConstraintLayout) rootView;

      // Children are searched below rootView in this order; the first null leaves the block with
      // id set to that child's ID, so later children are never looked up.
      id = R.id.frameMain;
      FrameLayout frameMain = ViewBindings.findChildViewById(rootView, id);
      if (frameMain == null) {
        break missingId;
      }

      id = R.id.imgVideoSetting;
      ImageView imgVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoSetting == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      HorizontalScrollView layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAllAudios;
      TextView viewAllAudios = ViewBindings.findChildViewById(rootView, id);
      if (viewAllAudios == null) {
        break missingId;
      }

      id = R.id.viewAllVideos;
      TextView viewAllVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewAllVideos == null) {
        break missingId;
      }

      id = R.id.viewFolders;
      TextView viewFolders = ViewBindings.findChildViewById(rootView, id);
      if (viewFolders == null) {
        break missingId;
      }

      id = R.id.viewPlaylist;
      TextView viewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaylist == null) {
        break missingId;
      }

      id = R.id.viewSeparator1;
      View viewSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator1 == null) {
        break missingId;
      }

      id = R.id.viewSeparator2;
      View viewSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator2 == null) {
        break missingId;
      }

      id = R.id.viewSeparator3;
      View viewSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator3 == null) {
        break missingId;
      }

      // This is the last of fourteen lookups; control reaches the constructor only when every one
      // has found a view.
      id = R.id.viewSeparator4;
      View viewSeparator4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator4 == null) {
        break missingId;
      }

      return new ActivityMainContentBinding((ConstraintLayout) rootView, controller, frameMain,
          imgVideoSetting, layoutTab, searchView, textView8, toolbar, viewAllAudios, viewAllVideos,
          viewFolders, viewPlaylist, viewSeparator1, viewSeparator2, viewSeparator3, viewSeparator4);
    }
    // For example, a layout lacking viewFolders reaches here with id equal to R.id.viewFolders,
    // and getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
