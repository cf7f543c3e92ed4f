/*
 * Holds typed references to a search history row with a close icon, a container, two text views
 * and a separating line view, and offers static inflate and bind calls. The calls without a
 * component take DataBindingUtil's default and forward to the deprecated-marked overloads. Those
 * pass item_site_search_history to the data binding library, which builds the concrete binding and
 * hands the five views to the protected constructor.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

public abstract class ItemSiteSearchHistoryBinding extends ViewDataBinding {
  public final ImageView ivClose;

  public final LinearLayout llContainer;

  public final TextView tvLabel;

  public final TextView tvName;

  /**
   * Typed as a plain View, so only View methods such as visibility are available on it without a
   * cast.
   */
  public final View vLine;

  /**
   * The five view arguments must arrive in this order: close icon, container, label, name, line.
   * Each is stored in the public field of the same name.
   */
  protected ItemSiteSearchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, LinearLayout llContainer, TextView tvLabel,
      TextView tvName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  public static ItemSiteSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so the result matches what the deprecated overload gives with
    // that same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSiteSearchHistoryBinding>inflateInternal(inflater, R.layout.item_site_search_history, root, attachToRoot, component);
  }

  public static ItemSiteSearchHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteSearchHistoryBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the returned root is detached and has no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemSiteSearchHistoryBinding>inflateInternal(inflater, R.layout.item_site_search_history, null, false, component);
  }

  public static ItemSiteSearchHistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteSearchHistoryBinding bind(View view, Object component) {
    // The view must come from item_site_search_history, since the library resolves the binding by
    // that layout before the cast.
    return (ItemSiteSearchHistoryBinding)bind(component, view, R.layout.item_site_search_history);
  }
}
