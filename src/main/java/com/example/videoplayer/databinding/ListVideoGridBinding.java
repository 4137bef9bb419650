/*
 * Declares the grid item's views as final fields, plus a bindable VideoContentViewModel that is
 * read through getViewModel. inflate and bind both go through the data-binding runtime with the
 * default component; the deprecated overloads take an explicit component instead. The runtime
 * picks the concrete class for list_video_grid, so callers work only with this type.
 */
package com.example.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.videoplayer.R;
import com.example.videoplayer.fragment.VideoContentViewModel;

/** Data-binding base for list_video_grid; a concrete subclass supplies setViewModel. */
public abstract class ListVideoGridBinding extends ViewDataBinding {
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

  /**
   * Read by getViewModel and assigned through setViewModel, so the binding learns when it changes.
   */
  @Bindable
  protected VideoContentViewModel mViewModel;

  protected ListVideoGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView imgVideoSetting, TextView textDuration, TextView textInfo,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imgVideoSetting = imgVideoSetting;
    this.textDuration = textDuration;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable VideoContentViewModel viewModel);

  @Nullable
  public VideoContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates list_video_grid under parent, attaching only when attachToParent is
    // true, and returns the binding the runtime creates for that layout.
    return ViewDataBinding.<ListVideoGridBinding>inflateInternal(inflater, R.layout.list_video_grid, parent, attachToParent, component);
  }

  @NonNull
  public static ListVideoGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListVideoGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the runtime which binding to build, and the cast holds as long as view
    // was inflated from list_video_grid.
    return (ListVideoGridBinding)bind(component, view, R.layout.list_video_grid);
  }
}
