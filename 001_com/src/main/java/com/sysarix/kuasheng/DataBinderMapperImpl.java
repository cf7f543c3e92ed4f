/*
 * Data-binding mapper for this package that binds no layouts of its own and instead lists the
 * mappers of the app's library modules. Both getDataBinder overloads look up the layout id in an
 * empty table, so they fall through to null, and getLayoutId likewise returns 0.
 * convertBrIdToString turns a BR id back into its variable name, using a table that mirrors the BR
 * constants.
 */
package com.sysarix.kuasheng;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table is empty, so get returns its default of 0 for every layout id, and the branches
   * below that need a positive id are never entered.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
          
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The array form checks for a null or empty view array before it reads the first view's tag.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for any tag that is absent from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 10 give the matching BR field names, and SparseArray.get returns null for any other
    // id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 14 matches the number of mappers added below, one per dependent module,
    // including the data-binding base adapters.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torrelia.app_work_circle.DataBinderMapperImpl());
    result.add(new com.torrelia.xfyun.DataBinderMapperImpl());
    result.add(new com.sysarix.android.app.site.DataBinderMapperImpl());
    result.add(new com.sysarix.kuangsheng.biz.medal.DataBinderMapperImpl());
    result.add(new com.sysarix.kuansheng.biz_profile.DataBinderMapperImpl());
    result.add(new com.sysarix.kuasheng.biz.debugtool.DataBinderMapperImpl());
    result.add(new com.sysarix.kuasheng.biz.home.DataBinderMapperImpl());
    result.add(new com.sysarix.kuasheng.biz.reactnative.DataBinderMapperImpl());
    result.add(new com.sysarix.kuasheng.common.ui.DataBinderMapperImpl());
    result.add(new com.sysarix.kuasheng.func.face.DataBinderMapperImpl());
    result.add(new com.sysarix.kuasheng.func.imsdk.DataBinderMapperImpl());
    result.add(new com.sysarix.kuasheng.im.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ackStatus");
      sKeys.put(2, "check");
      sKeys.put(3, "expand");
      sKeys.put(4, "message");
      sKeys.put(5, "playAudio");
      sKeys.put(6, "readStateBean");
      sKeys.put(7, "sendProgress");
      sKeys.put(8, "showLoading");
      sKeys.put(9, "translateContent");
      sKeys.put(10, "translateLoading");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
