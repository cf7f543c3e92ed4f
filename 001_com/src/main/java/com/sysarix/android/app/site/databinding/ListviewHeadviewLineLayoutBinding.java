/*
 * Declares the abstract data binding for a layout that has no named child views. Every static
 * factory ends in ViewDataBinding's inflateInternal or bind with the listview_headview_line_layout
 * resource. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * call the deprecated overloads that take one explicitly. ListviewHeadviewLineLayoutBindingImpl
 * supplies the concrete wiring.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

public abstract class ListviewHeadviewLineLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ListviewHeadviewLineLayoutBindingImpl passes 0.
   */
  protected ListviewHeadviewLineLayoutBinding(
      Object _bindingComponent
      , View _root
      , int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListviewHeadviewLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListviewHeadviewLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListviewHeadviewLineLayoutBinding>inflateInternal(inflater, R.layout.listview_headview_line_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListviewHeadviewLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListviewHeadviewLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached and gets
    // no layout params from a parent.
    return ViewDataBinding.<ListviewHeadviewLineLayoutBinding>inflateInternal(inflater, R.layout.listview_headview_line_layout, null, false, component);
  }

  public static ListviewHeadviewLineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewHeadviewLineLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so this cast expects the view to come from
    // this same layout resource.
    return (ListviewHeadviewLineLayoutBinding)bind(component, view, R.layout.listview_headview_line_layout);
  }
}
