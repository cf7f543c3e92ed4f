/*
 * Holds a typed reference to the single text view of the item_site_vedio_title_lable layout, and
 * offers static inflate and bind calls for it. The overloads without a component take
 * DataBindingUtil's current default and forward to the deprecated-marked overloads. Those pass the
 * layout to the data binding library, which builds the concrete binding and supplies the text view
 * through the protected constructor.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

public abstract class ItemSiteVedioTitleLableBinding extends ViewDataBinding {
  /**
   * The only view the binding exposes apart from the root that ViewDataBinding already holds.
   */
  public final TextView tvSiteLabelItem;

  /**
   * The local field count goes straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected ItemSiteVedioTitleLableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSiteLabelItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSiteLabelItem = tvSiteLabelItem;
  }

  public static ItemSiteVedioTitleLableBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and otherwise behaves like the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteVedioTitleLableBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSiteVedioTitleLableBinding>inflateInternal(inflater, R.layout.item_site_vedio_title_lable, root, attachToRoot, component);
  }

  public static ItemSiteVedioTitleLableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteVedioTitleLableBinding inflate(LayoutInflater inflater, Object component) {
    // The item is inflated with no parent, so the returned root is unattached and the caller adds
    // it where it belongs.
    return ViewDataBinding.<ItemSiteVedioTitleLableBinding>inflateInternal(inflater, R.layout.item_site_vedio_title_lable, null, false, component);
  }

  public static ItemSiteVedioTitleLableBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteVedioTitleLableBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must be the root of
    // item_site_vedio_title_lable.
    return (ItemSiteVedioTitleLableBinding)bind(component, view, R.layout.item_site_vedio_title_lable);
  }
}
