/*
 * Turns a VideoContentViewModel into the grid item's thumbnail, its visibility and its texts.
 * setViewModel and invalidateAll mark dirty bits and request a rebind. The runtime later calls
 * executeBindings, which takes and clears the bits under the lock and, if either bit is set,
 * pushes every view-model value into the views in one pass. Reads and writes of mDirtyFlags are
 * synchronized on the binding, so setters called from other threads do not lose bits.
 */
package com.example.videoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.videoplayer.BR;
import com.example.videoplayer.R;
import com.example.videoplayer.fragment.VideoContentViewModel;

/** list_video_grid's binding as the data-binding compiler writes it. */
public class ListVideoGridBindingImpl extends ListVideoGridBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // imgVideoSetting has no expression, so it is found by its ID and stored in slot 5 of the
    // six-slot array; the other children are found through their binding tags.
    sViewsWithIds.put(R.id.imgVideoSetting, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ListVideoGridBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ListVideoGridBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.image.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textDuration.setTag(null);
    this.textInfo.setTag(null);
    this.textTitle.setTag(null);
    // Stores this binding on the root view so it can later be recovered from that view.
    setRootTag(root);
    // Starts with bit 1 set, so the first executeBindings pushes values even before any view model
    // is given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((VideoContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable VideoContentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoContentViewModel viewModel = mViewModel;
    String viewModelThumbnail = null;
    boolean viewModelShowThumbnail = false;
    String viewModelDuration = null;
    String viewModelTitle = null;
    String viewModelInfo = null;

    // Example: after construction the flags are 0x2; setViewModel ORs in 0x1, making 0x3. The mask
    // matches either bit, so one pass binds all the views and the flags return to 0.
    if ((dirtyFlags & 0x3L) != 0) {
      // With no view model the values stay null and false, so the image is hidden and the three
      // texts are cleared.
      if (viewModel != null) {
        viewModelThumbnail = viewModel.getThumbnail();
        viewModelShowThumbnail = viewModel.getShowThumbnail();
        viewModelDuration = viewModel.getDuration();
        viewModelTitle = viewModel.getTitle();
        viewModelInfo = viewModel.getInfo();
      }
      // app:thumbnail="@{viewModel.thumbnail}"
      VideoContentViewModel.loadThumbnail(this.image, viewModelThumbnail);
      this.image.setVisibility(viewModelShowThumbnail ? View.VISIBLE : View.GONE);
      this.textDuration.setText(viewModelDuration);
      this.textInfo.setText(viewModelInfo);
      this.textTitle.setText(viewModelTitle);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
