/*
 * Binds the layout behind the private screen: a ConstraintLayout root holding emptyData,
 * emptyText, imageView, imgBack, recyclerView, titleText and toolbar, each exposed as a final
 * field. Callers either inflate the layout, which then hands the new root to bind, or call bind on
 * a view they already have. bind fetches the seven children in a fixed order and builds the
 * instance only when none is null. The first one missing stops the process with a
 * NullPointerException carrying that view's resource name.
 */
package com.example.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.videoplayer.R;

public final class ActivityPrivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyData;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order must match the call in bind. emptyText and titleText are both TextViews, and
   * imageView and imgBack are both ImageViews, so swapping either pair still compiles.
   */
  private ActivityPrivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyData, @NonNull TextView emptyText,
      @NonNull ImageView imageView, @NonNull ImageView imgBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.emptyText = emptyText;
    this.imageView = imageView;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point, because attaching is always
    // deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_private, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error report below, without
    // nesting seven ifs.
    missingId: {
      id = R.id.emptyData;
      ConstraintLayout emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar. If the layout declares a different Toolbar class
      // under this id, the implicit cast throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a lookup, since it is the view passed in rather than a child of
      // it.
      return new ActivityPrivateBinding((ConstraintLayout) rootView, emptyData, emptyText,
          imageView, imgBack, recyclerView, titleText, toolbar);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id that failed, e.g. the toolbar id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
