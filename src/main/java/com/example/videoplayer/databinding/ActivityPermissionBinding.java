/*
 * Holds typed references to the views of the activity_permission layout. inflate turns the layout
 * into a view tree, and bind finds each of eight required views by ID in a fixed order. bind then
 * either builds the object through the private constructor or throws, naming the first missing ID.
 * Fields are set once and are never null, and the root is exposed through getRoot.
 */
package com.example.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blure.complexview.ComplexView;
import com.example.videoplayer.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComplexView complexViewGetStarted;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView permissionDesc;

  /**
   * The view with ID switchCompat must be a SwitchMaterial; a plain SwitchCompat there would fail
   * the cast in bind.
   */
  @NonNull
  public final SwitchMaterial switchCompat;

  @NonNull
  public final TextView textGetStarted;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * Only bind calls this. Argument order must match the field order, since several parameters
   * share the ImageView or TextView type.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComplexView complexViewGetStarted, @NonNull ImageView icon,
      @NonNull ImageView imageView3, @NonNull TextView permissionDesc,
      @NonNull SwitchMaterial switchCompat, @NonNull TextView textGetStarted,
      @NonNull TextView textView10, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.complexViewGetStarted = complexViewGetStarted;
    this.icon = icon;
    this.imageView3 = imageView3;
    this.permissionDesc = permissionDesc;
    this.switchCompat = switchCompat;
    this.textGetStarted = textGetStarted;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the root itself. parent, when given, only
    // supplies layout params, and attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Falling out of this block happens only through a break, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.complexViewGetStarted;
      ComplexView complexViewGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (complexViewGetStarted == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.permissionDesc;
      TextView permissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      // The result is cast to SwitchMaterial on assignment, so a wrong class throws
      // ClassCastException rather than being reported as missing.
      SwitchMaterial switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.textGetStarted;
      TextView textGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (textGetStarted == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // rootView is cast only here, after all eight lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, complexViewGetStarted, icon,
          imageView3, permissionDesc, switchCompat, textGetStarted, textView10, textView11);
    }
    // For example, if textView10 is absent but all earlier views exist, the message ends in
    // id/textView10, and textView11 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
