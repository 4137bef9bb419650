/*
 * Binds the settings layout. It holds seven ConstraintLayout entries (changePassword, help,
 * notification, privacy, privateVideo, tellFriend, update), seven ShapeableImageViews, seven
 * TextViews numbered like them, a back image, a title and a toolbar. Entry follows the same route
 * as the other bindings here: inflate creates the views and passes the root to bind, or bind is
 * called directly. bind looks up all 24 children by id in a fixed sequence, and only after every
 * lookup succeeds does it hand them, with the root, to the private constructor. The binding links
 * none of the images, titles and entries to one another; any pairing between them exists only in
 * the layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.videoplayer.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. This is the same view passed into bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout changePassword;

  @NonNull
  public final ConstraintLayout help;

  /**
   * image through image7 share one type and differ only by suffix. The binding keeps them as
   * separate fields rather than an array, so code that touches all seven must name each one.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ShapeableImageView image2;

  @NonNull
  public final ShapeableImageView image3;

  @NonNull
  public final ShapeableImageView image4;

  @NonNull
  public final ShapeableImageView image5;

  @NonNull
  public final ShapeableImageView image6;

  @NonNull
  public final ShapeableImageView image7;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout notification;

  @NonNull
  public final ConstraintLayout privacy;

  @NonNull
  public final ConstraintLayout privateVideo;

  @NonNull
  public final ConstraintLayout tellFriend;

  /**
   * textTitle to textTitle7 follow the same numbering as the images. titleText is a separate field
   * with its own id, not part of this run.
   */
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitle2;

  @NonNull
  public final TextView textTitle3;

  @NonNull
  public final TextView textTitle4;

  @NonNull
  public final TextView textTitle5;

  @NonNull
  public final TextView textTitle6;

  @NonNull
  public final TextView textTitle7;

  @NonNull
  public final TextView titleText;

  /**
   * The type is androidx.appcompat Toolbar, so a layout using another Toolbar class under this id
   * fails at lookup with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout update;

  /**
   * Takes 24 views plus the root. Many neighbouring parameters share a type, such as the seven
   * ShapeableImageViews and the eight TextViews, so the argument order in bind must stay aligned
   * with this list by hand; a swap compiles and silently crosses two fields.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changePassword, @NonNull ConstraintLayout help,
      @NonNull ShapeableImageView image, @NonNull ShapeableImageView image2,
      @NonNull ShapeableImageView image3, @NonNull ShapeableImageView image4,
      @NonNull ShapeableImageView image5, @NonNull ShapeableImageView image6,
      @NonNull ShapeableImageView image7, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout notification, @NonNull ConstraintLayout privacy,
      @NonNull ConstraintLayout privateVideo, @NonNull ConstraintLayout tellFriend,
      @NonNull TextView textTitle, @NonNull TextView textTitle2, @NonNull TextView textTitle3,
      @NonNull TextView textTitle4, @NonNull TextView textTitle5, @NonNull TextView textTitle6,
      @NonNull TextView textTitle7, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout update) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.help = help;
    this.image = image;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.imgBack = imgBack;
    this.notification = notification;
    this.privacy = privacy;
    this.privateVideo = privateVideo;
    this.tellFriend = tellFriend;
    this.textTitle = textTitle;
    this.textTitle2 = textTitle2;
    this.textTitle3 = textTitle3;
    this.textTitle4 = textTitle4;
    this.textTitle5 = textTitle5;
    this.textTitle6 = textTitle6;
    this.textTitle7 = textTitle7;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as the attach flag, so the parent only shapes layout params.
    // Attaching happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the returned binding is the same in
    // both cases.
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before searching, then leaves the labelled block at the
   * first null, so later ids are never searched. Adding a view to this layout means adding a
   * field, a constructor parameter, one lookup step and one argument at the end.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The sequence runs changePassword, help, image to image7, imgBack, notification, privacy,
      // privateVideo, tellFriend, textTitle to textTitle7, titleText, toolbar, update. That order
      // decides which view is reported when several are missing.
      id = R.id.changePassword;
      ConstraintLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.help;
      ConstraintLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById is generic, so a view with this id that is not a ShapeableImageView
      // throws ClassCastException on assignment instead of yielding null.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      ShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ShapeableImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ShapeableImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ShapeableImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ShapeableImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      ShapeableImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.notification;
      ConstraintLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.privacy;
      ConstraintLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privateVideo;
      ConstraintLayout privateVideo = ViewBindings.findChildViewById(rootView, id);
      if (privateVideo == null) {
        break missingId;
      }

      id = R.id.tellFriend;
      ConstraintLayout tellFriend = ViewBindings.findChildViewById(rootView, id);
      if (tellFriend == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTitle2;
      TextView textTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle2 == null) {
        break missingId;
      }

      id = R.id.textTitle3;
      TextView textTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle3 == null) {
        break missingId;
      }

      id = R.id.textTitle4;
      TextView textTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle4 == null) {
        break missingId;
      }

      id = R.id.textTitle5;
      TextView textTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle5 == null) {
        break missingId;
      }

      id = R.id.textTitle6;
      TextView textTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle6 == null) {
        break missingId;
      }

      id = R.id.textTitle7;
      TextView textTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle7 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update;
      ConstraintLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeeded. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, changePassword, help, image,
          image2, image3, image4, image5, image6, image7, imgBack, notification, privacy,
          privateVideo, tellFriend, textTitle, textTitle2, textTitle3, textTitle4, textTitle5,
          textTitle6, textTitle7, titleText, toolbar, update);
    }
    // id still holds the first id that came back null. For example, with both help and toolbar
    // absent, the block breaks at help, so the message names help and toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
