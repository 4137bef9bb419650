/*
 * Wraps the main activity layout in an object whose final fields hold its required child views,
 * found by ID. The inflate overloads load the layout, optionally add the root to a parent, and
 * pass the root to bind. bind looks up each child in turn and also builds the nested content
 * binding. The first absent child stops bind with a NullPointerException naming that ID, so a
 * returned binding has no null field.
 */
package com.example.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.videoplayer.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityMainContentBinding activityMainContent;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final FrameLayout layoutController;

  @NonNull
  public final ConstraintLayout layoutDrawer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityMainContentBinding activityMainContent, @NonNull FrameLayout adBanner,
      @NonNull FrameLayout layoutController, @NonNull ConstraintLayout layoutDrawer) {
    this.rootView = rootView;
    this.activityMainContent = activityMainContent;
    this.adBanner = adBanner;
    this.layoutController = layoutController;
    this.layoutDrawer = layoutDrawer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added by hand below, so root stays the inflated
    // view rather than the parent. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.activityMainContent;
      View activityMainContent = ViewBindings.findChildViewById(rootView, id);
      if (activityMainContent == null) {
        break missingId;
      }
      // Binding the nested content runs its own lookups first, so a child missing inside it raises
      // that binding's exception before ad_banner is checked.
      ActivityMainContentBinding binding_activityMainContent = ActivityMainContentBinding.bind(activityMainContent);

      id = R.id.ad_banner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.layout_controller;
      FrameLayout layoutController = ViewBindings.findChildViewById(rootView, id);
      if (layoutController == null) {
        break missingId;
      }

      // The drawer field is the root view itself, not a looked-up child, so it and getRoot return
      // the same object.
      ConstraintLayout layoutDrawer = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, binding_activityMainContent,
          adBanner, layoutController, layoutDrawer);
    }
    // id still holds the ID tried last; if ad_banner is missing, the message names ad_banner's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
