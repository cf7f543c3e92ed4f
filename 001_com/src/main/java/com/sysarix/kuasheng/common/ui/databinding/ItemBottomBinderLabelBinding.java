/*
 * Declares the data-binding base for the item_bottom_binder_label layout, exposing its
 * AppCompatTextView as tvLabel. Instances come from ViewDataBinding's inflateInternal or its
 * layout-keyed bind, which supply a concrete subclass. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.common.ui.R;

public abstract class ItemBottomBinderLabelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * tvLabel arrives already resolved from the subclass; this class only stores it.
   */
  protected ItemBottomBinderLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull AppCompatTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ItemBottomBinderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomBinderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params; when it is true, the
    // inflated view is added to root.
    return ViewDataBinding.<ItemBottomBinderLabelBinding>inflateInternal(inflater, R.layout.item_bottom_binder_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomBinderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomBinderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is returned detached.
    return ViewDataBinding.<ItemBottomBinderLabelBinding>inflateInternal(inflater, R.layout.item_bottom_binder_label, null, false, component);
  }

  public static ItemBottomBinderLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomBinderLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_bottom_binder_label; the result of the
    // layout-keyed lookup is cast to this type.
    return (ItemBottomBinderLabelBinding)bind(component, view, R.layout.item_bottom_binder_label);
  }
}
