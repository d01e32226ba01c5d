/*
 * Maps layout resource ids to this module's generated binding classes. getDataBinder turns a
 * resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's
 * tag against the expected "layout/<name>_0" string before building the matching binding.
 * getLayoutId goes the other way, from tag string to resource id, and collectDependencies adds the
 * base adapters mapper so its bindings are looked up as well.
 */
package com.norvano.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvano.video.databinding.NorvanoVideoFinishLayoutBindingImpl;
import com.norvano.video.databinding.ItemNorvanoVideoViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and the checks
   * below treat 0 as an unknown layout.
   */
  private static final int LAYOUT_CAPINGVIDEOFINISHLAYOUT = 1;

  private static final int LAYOUT_ITEMCAPINGVIDEOVIEW = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.norvano_video_finish_layout, LAYOUT_CAPINGVIDEOFINISHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_norvano_video_view, LAYOUT_ITEMCAPINGVIDEOVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id that is not in the table gives 0, so the method skips the tag check and returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws, whereas an unknown layout id only returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CAPINGVIDEOFINISHLAYOUT: {
          // The tag must match exactly; a view tagged "layout/norvano_video_finish_layout_1"
          // reaches the IllegalArgumentException below.
          if ("layout/norvano_video_finish_layout_0".equals(tag)) {
            return new NorvanoVideoFinishLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for norvano_video_finish_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAPINGVIDEOVIEW: {
          if ("layout/item_norvano_video_view_0".equals(tag)) {
            return new ItemNorvanoVideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_norvano_video_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a missing tag on views[0] throws; every other path, known layout or not, ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags that are not in the map give null, which becomes 0, the same "unknown" value as the
    // sparse lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key, which maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder classes are initialised on first use, so their maps are built on the first
   * call to convertBrIdToString or getLayoutId.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/norvano_video_finish_layout_0", R.layout.norvano_video_finish_layout);
      sKeys.put("layout/item_norvano_video_view_0", R.layout.item_norvano_video_view);
    }
  }
}
