/*
 * Maps the app's two data-binding layouts to their binding classes, and maps back from tags and
 * variable ids. getDataBinder first turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one tag string that
 * layout accepts before it builds the binding. getLayoutId goes from a tag string to the layout
 * resource. convertBrIdToString gives a variable id's name, in the same order as the BR constants.
 */
package com.example.videoplayer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videoplayer.databinding.ContinuevideolayoutBindingImpl;
import com.example.videoplayer.databinding.ListVideoGridBindingImpl;

/** The app's data-binding layouts, as the data-binding compiler writes the mapper. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_CONTINUEVIDEOLAYOUT = 1;

  private static final int LAYOUT_LISTVIDEOGRID = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.continuevideolayout, LAYOUT_CONTINUEVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_video_grid, LAYOUT_LISTVIDEOGRID);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, skips the tag check and falls through to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required before the switch: without a tag the view cannot be matched, so it
      // fails here instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTINUEVIDEOLAYOUT: {
          // A tag that names another layout is rejected with an exception, so the view is never
          // bound to the wrong class.
          if ("layout/continuevideolayout_0".equals(tag)) {
            return new ContinuevideolayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for continuevideolayout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIDEOGRID: {
          if ("layout/list_video_grid_0".equals(tag)) {
            return new ListVideoGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_video_grid is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * This form returns null on every call, so bindings over several root views are never made here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/continuevideolayout_0":
        return R.layout.continuevideolayout;
      case "layout/list_video_grid_0":
        return R.layout.list_video_grid;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Array positions match the BR values: 2 gives "viewModelContinue", while 3 or -1 fall outside
    // the range and give null.
    String[] keys = {"_all", "viewModel", "viewModelContinue"};
    return localId >= 0 && localId < keys.length ? keys[localId] : null;
  }
}
