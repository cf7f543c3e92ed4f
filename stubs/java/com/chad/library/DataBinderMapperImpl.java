// Stands in for the data-binding mapper that the data-binding compiler generates for BaseRecyclerViewAdapterHelper (not in its aar).
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The library holds no data-binding layouts, so it binds none; its variable ids are the fields of
 * its BR class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return brName(BR.class, localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  static String brName(Class<?> br, int id) {
    for (Field field : br.getFields()) {
      try {
        if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class && field.getInt(null) == id) {
          return field.getName();
        }
      } catch (IllegalAccessException ignored) {
      }
    }
    return null;
  }
}
