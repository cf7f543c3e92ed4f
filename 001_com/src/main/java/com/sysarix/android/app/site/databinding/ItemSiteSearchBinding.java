/*
 * Holds typed references to a search result item with two text views, and offers static inflate
 * and bind calls for it. The overloads without a component use DataBindingUtil's default and
 * forward to the ones marked deprecated. Those pass item_site_search to the data binding library,
 * whose concrete subclass receives the two text views through the protected constructor and stores
 * them in the public fields.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

public abstract class ItemSiteSearchBinding extends ViewDataBinding {
  public final TextView tvLabel;

  public final TextView tvName;

  /**
   * Protected, so instances come from a subclass or from this package; each view argument lands in
   * the public field of the same name.
   */
  protected ItemSiteSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  public static ItemSiteSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the new item is added to root, so root must be non-null in that
    // case.
    return ViewDataBinding.<ItemSiteSearchBinding>inflateInternal(inflater, R.layout.item_site_search, root, attachToRoot, component);
  }

  public static ItemSiteSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteSearchBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent means no parent layout parameters are applied to the new root, and the root is
    // returned unattached.
    return ViewDataBinding.<ItemSiteSearchBinding>inflateInternal(inflater, R.layout.item_site_search, null, false, component);
  }

  public static ItemSiteSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteSearchBinding bind(View view, Object component) {
    // Only a root inflated from item_site_search gives a binding of this type, because the lookup
    // uses that layout id before the cast.
    return (ItemSiteSearchBinding)bind(component, view, R.layout.item_site_search);
  }
}
