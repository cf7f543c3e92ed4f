/*
 * Maps this module's layout resources and their root-view tags to binding classes for the androidx
 * data-binding runtime, and lists four other mappers to consult as well. Only metal_list_item is
 * registered. A static table turns its resource id into a local index, the index picks the binding
 * class, and the view's tag must equal the expected string. getLayoutId works the other way, from
 * tag to resource id, and convertBrIdToString resolves property ids to names.
 */
package com.sysarix.kuangsheng.biz.medal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuangsheng.biz.medal.databinding.MetalListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local index starts at 1 because SparseIntArray.get returns 0 for unknown keys, and 0 must
   * mean "not ours".
   */
  private static final int LAYOUT_METALLISTITEM = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.kuangsheng.biz.medal.R.layout.metal_list_item, LAYOUT_METALLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A 0 here means the layout is not registered in this table, so the method falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_METALLISTITEM: {
          // Any tag other than this exact string is rejected with an exception rather than bound.
          if ("layout/metal_list_item_0".equals(tag)) {
            return new MetalListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_list_item is invalid. Received: " + tag);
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
    }
    // Whatever the tag, this method returns null. Only the null-tag case throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0 instead of null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torrelia.xfyun.DataBinderMapperImpl());
    result.add(new com.sysarix.kuasheng.common.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/metal_list_item_0", com.sysarix.kuangsheng.biz.medal.R.layout.metal_list_item);
    }
  }
}
