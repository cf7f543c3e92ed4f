/*
 * Holds typed references to a list item made of a linear container and one text view, and gives
 * static inflate and bind entry points for it. The short inflate overloads and bind(View) add the
 * default binding component from DataBindingUtil and forward to the overloads marked deprecated.
 * Those overloads pass the fixed item_site_filter_label layout to the data binding library, which
 * builds a concrete subclass and hands it the found views through the protected constructor.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

public abstract class ItemSiteFilterLabelBinding extends ViewDataBinding {
  /**
   * Outer container of the item, stored exactly as the subclass passes it in.
   */
  public final LinearLayout llItem;

  public final TextView tvCalendarClash;

  protected ItemSiteFilterLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItem, TextView tvCalendarClash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvCalendarClash = tvCalendarClash;
  }

  public static ItemSiteFilterLabelBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the component filled in from DataBindingUtil's current
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteFilterLabelBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSiteFilterLabelBinding>inflateInternal(inflater, R.layout.item_site_filter_label, root, attachToRoot, component);
  }

  public static ItemSiteFilterLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteFilterLabelBinding inflate(LayoutInflater inflater, Object component) {
    // Passing a null parent with attach set to false gives a root with no parent, so the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ItemSiteFilterLabelBinding>inflateInternal(inflater, R.layout.item_site_filter_label, null, false, component);
  }

  public static ItemSiteFilterLabelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteFilterLabelBinding bind(View view, Object component) {
    // The view must be the root of this layout, because the library looks the binding up by this
    // layout resource and the result is cast to this type.
    return (ItemSiteFilterLabelBinding)bind(component, view, R.layout.item_site_filter_label);
  }
}
