/*
 * Declares the data-binding class for the continue-video item layout: nine typed view fields plus
 * a bindable VideoContinueContentViewModel slot. Unlike the plain view bindings, it extends
 * ViewDataBinding, which performs inflation and binding given the layout id. Each inflate and bind
 * overload delegates there, passing the default component when none is supplied. Setting the view
 * model is abstract, so binding expressions are driven by a concrete subclass, while this class
 * only holds the views and the stored model.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.videoplayer.R;
import com.example.videoplayer.fragment.VideoContinueContentViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ContinuevideolayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgVideoSetting;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ProgressBar sbVideo;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textVideoDuration;

  @NonNull
  public final TextView textVideoProgress;

  @Bindable
  protected VideoContinueContentViewModel mViewModelContinue;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding together with the component and root,
   * and the nine views are stored as given.
   */
  protected ContinuevideolayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, ImageView imageView6, ImageView imgVideoSetting,
      ConstraintLayout progressLayout, ProgressBar sbVideo, TextView textDuration, TextView textSize,
      TextView textVideoDuration, TextView textVideoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageView6 = imageView6;
    this.imgVideoSetting = imgVideoSetting;
    this.progressLayout = progressLayout;
    this.sbVideo = sbVideo;
    this.textDuration = textDuration;
    this.textSize = textSize;
    this.textVideoDuration = textVideoDuration;
    this.textVideoProgress = textVideoProgress;
  }

  /**
   * Abstract: assigning the model and refreshing the bound views is left to the implementing
   * subclass.
   */
  public abstract void setViewModelContinue(@Nullable VideoContinueContentViewModel viewModelContinue);

  @Nullable
  public VideoContinueContentViewModel getViewModelContinue() {
    return mViewModelContinue;
  }

  @NonNull
  public static ContinuevideolayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component so callers need not pass one. The deprecated
    // overload below does the work.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContinuevideolayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates by layout id and hands back the binding typed through the explicit
    // type argument. attachToParent is passed through rather than handled here.
    return ViewDataBinding.<ContinuevideolayoutBinding>inflateInternal(inflater, R.layout.continuevideolayout, parent, attachToParent, component);
  }

  @NonNull
  public static ContinuevideolayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less form uses the default component and routes through the deprecated
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContinuevideolayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null parent with attach false, so the root is inflated standalone with no parent layout
    // params.
    return ViewDataBinding.<ContinuevideolayoutBinding>inflateInternal(inflater, R.layout.continuevideolayout, null, false, component);
  }

  @NonNull
  public static ContinuevideolayoutBinding bind(@NonNull View view) {
    // Supplies the default component, then defers to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContinuevideolayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result, which must be
    // a ContinuevideolayoutBinding for the cast to succeed.
    return (ContinuevideolayoutBinding)bind(component, view, R.layout.continuevideolayout);
  }
}
