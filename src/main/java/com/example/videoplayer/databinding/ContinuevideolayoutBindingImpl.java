/*
 * Binds a VideoContinueContentViewModel to the views of continuevideolayout. Setting the variable
 * raises dirty flag 0x1 and asks for a rebind. executeBindings later takes and clears the flags
 * under the lock. When either known flag is set, it copies thumbnail, duration, title, size,
 * position, remaining and progress from the model onto the views. A null model still runs that
 * bind, writing null texts and progress 0.
 */
package com.example.videoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.example.videoplayer.BR;
import com.example.videoplayer.R;
import com.example.videoplayer.fragment.VideoContentViewModel;
import com.example.videoplayer.fragment.VideoContinueContentViewModel;
import com.google.android.material.imageview.ShapeableImageView;

/** continuevideolayout's binding as the data-binding compiler writes it. */
public class ContinuevideolayoutBindingImpl extends ContinuevideolayoutBinding {
  /**
   * This layout includes no other layouts.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives each view known only by its id a fixed slot in the bindings array, 8 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView6, 8);
    sViewsWithIds.put(R.id.imgVideoSetting, 9);
    sViewsWithIds.put(R.id.progressLayout, 10);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView3;

  public ContinuevideolayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the size of the bindings array: the constructor reads slots 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ContinuevideolayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed fields, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (ProgressBar) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        );
    // Clears the tags that located each view, now that the fields hold the views.
    this.image.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.sbVideo.setTag(null);
    this.textDuration.setTag(null);
    this.textSize.setTag(null);
    this.textVideoDuration.setTag(null);
    this.textVideoProgress.setTag(null);
    // Stores this binding on the root view, so it can be found again from that view.
    setRootTag(root);
    // Schedules the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the flag the mapping calls null, a rebind with no new variable. Plain assignment
      // drops other pending bits, but the 0x3 test still catches it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set means a bind has not run yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only viewModelContinue belongs here. Any other id, such as BR.viewModel, returns false so
    // the caller knows the variable was not taken.
    if (BR.viewModelContinue == variableId) {
      setViewModelContinue((VideoContinueContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The capitalised parameter name is used as it stands.
   */
  public void setViewModelContinue(@Nullable VideoContinueContentViewModel ViewModelContinue) {
    this.mViewModelContinue = ViewModelContinue;
    synchronized(this) {
      // OR keeps any bits that are already pending.
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear of the change before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModelContinue);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no field change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taken and cleared together under the lock, so a set made during this bind raises a bit for
    // the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoContinueContentViewModel viewModelContinue = mViewModelContinue;
    String viewModelContinueThumbnail = null;
    String viewModelContinueDuration = null;
    String viewModelContinueTitle = null;
    String viewModelContinueSize = null;
    String viewModelContinuePosition = null;
    String viewModelContinueRemaining = null;
    int viewModelContinueProgress = 0;

    // 0x3 is flag 0 with flag 1. After the constructor the flags are 0x2, and 0x2 & 0x3 is not 0,
    // so the views are bound even before any model is set.
    if ((dirtyFlags & 0x3L) != 0) {
      // Without a model, every text stays null and the progress stays 0.
      if (viewModelContinue != null) {
        viewModelContinueThumbnail = viewModelContinue.getThumbnail();
        viewModelContinueDuration = viewModelContinue.getDuration();
        viewModelContinueTitle = viewModelContinue.getTitle();
        viewModelContinueSize = viewModelContinue.getSize();
        viewModelContinuePosition = viewModelContinue.getPosition();
        viewModelContinueRemaining = viewModelContinue.getRemaining();
        viewModelContinueProgress = viewModelContinue.getProgress();
      }
      // app:thumbnail="@{viewModelContinue.thumbnail}"
      VideoContentViewModel.loadThumbnail(this.image, viewModelContinueThumbnail);
      this.textDuration.setText(viewModelContinueDuration);
      this.mboundView3.setText(viewModelContinueTitle);
      this.textSize.setText(viewModelContinueSize);
      this.textVideoProgress.setText(viewModelContinuePosition);
      this.textVideoDuration.setText(viewModelContinueRemaining);
      // The progress value from the model goes to the progress bar unchanged.
      this.sbVideo.setProgress(viewModelContinueProgress);
    }
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
   * any bind runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModelContinue
      flag 1 (0x2L): null
  flag mapping end*/
}
