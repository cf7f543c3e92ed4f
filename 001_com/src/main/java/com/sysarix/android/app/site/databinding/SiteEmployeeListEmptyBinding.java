/*
 * Declares the abstract data binding for the employee-list empty layout, which exposes no child
 * views. The inflate and bind factories without a component fetch DataBindingUtil's default
 * component. They then call the deprecated variants, which hand the site_employee_list_empty
 * resource id to ViewDataBinding. SiteEmployeeListEmptyBindingImpl is the subclass these calls
 * produce.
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

public abstract class SiteEmployeeListEmptyBinding extends ViewDataBinding {
  protected SiteEmployeeListEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observed fields. SiteEmployeeListEmptyBindingImpl passes
    // 0, so nothing is tracked.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SiteEmployeeListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SiteEmployeeListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SiteEmployeeListEmptyBinding>inflateInternal(inflater, R.layout.site_employee_list_empty, root, attachToRoot, component);
  }

  @NonNull
  public static SiteEmployeeListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SiteEmployeeListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and the caller must add it to a
    // container.
    return ViewDataBinding.<SiteEmployeeListEmptyBinding>inflateInternal(inflater, R.layout.site_employee_list_empty, null, false, component);
  }

  public static SiteEmployeeListEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SiteEmployeeListEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast here, which expects the view to carry this layout's binding.
    return (SiteEmployeeListEmptyBinding)bind(component, view, R.layout.site_employee_list_empty);
  }
}
