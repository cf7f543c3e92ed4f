/*
 * Declares the data-binding base for the item_bottom_binder_divider layout, whose only exposed
 * view is the FrameLayout flRoot. It extends ViewDataBinding, so instances come from the library's
 * inflateInternal and layout-keyed bind, which return a concrete subclass. The overloads without a
 * component pass DataBindingUtil's default component into the deprecated overloads that take one.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.common.ui.R;

public abstract class ItemBottomBinderDividerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  /**
   * Subclasses pass flRoot already resolved. _localFieldCount is the number of observed fields the
   * subclass tracks.
   */
  protected ItemBottomBinderDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout flRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
  }

  @NonNull
  public static ItemBottomBinderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomBinderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot false, root still supplies layout params to the inflated
    // view without adopting it.
    return ViewDataBinding.<ItemBottomBinderDividerBinding>inflateInternal(inflater, R.layout.item_bottom_binder_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomBinderDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomBinderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomBinderDividerBinding>inflateInternal(inflater, R.layout.item_bottom_binder_divider, null, false, component);
  }

  public static ItemBottomBinderDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomBinderDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an existing view by layout id and casts it, so the view must come
    // from item_bottom_binder_divider.
    return (ItemBottomBinderDividerBinding)bind(component, view, R.layout.item_bottom_binder_divider);
  }
}
