/*
 * Maps this module's layout resource ids to the data-binding classes that bind them. A layout id
 * is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then
 * checked against the expected tag string before the matching binding is built. getLayoutId goes
 * the other way, from tag to resource id. collectDependencies gives the data-binding library two
 * more mappers to consult.
 */
package com.sysarix.kuasheng.common.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.common.ui.databinding.ItemBottomBinderDividerBindingImpl;
import com.sysarix.kuasheng.common.ui.databinding.ItemBottomBinderLabelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMBOTTOMBINDERDIVIDER = 1;

  private static final int LAYOUT_ITEMBOTTOMBINDERLABEL = 2;

  /**
   * An unmapped layout id returns SparseIntArray's default of 0, which is why the local constants
   * start at 1 and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_binder_divider, LAYOUT_ITEMBOTTOMBINDERDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_binder_label, LAYOUT_ITEMBOTTOMBINDERLABEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view from a known layout that has no tag cannot be matched to a binding, so this
        // throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMBOTTOMBINDERDIVIDER: {
          // Only the `_0` tag is accepted; any other tag on a known layout throws instead of
          // falling through to null.
          if("layout/item_bottom_binder_divider_0".equals(tag)) {
            return new ItemBottomBinderDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_binder_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMBINDERLABEL: {
          if("layout/item_bottom_binder_label_0".equals(tag)) {
            return new ItemBottomBinderLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_binder_label is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so any call that gets past the tag check returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same "no layout" value that getDataBinder tests for.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id gets null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/item_bottom_binder_divider_0", R.layout.item_bottom_binder_divider);
      sKeys.put("layout/item_bottom_binder_label_0", R.layout.item_bottom_binder_label);
    }
  }
}
