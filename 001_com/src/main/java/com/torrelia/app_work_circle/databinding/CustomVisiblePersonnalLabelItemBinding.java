/*
 * Declares the typed view references for the visible-personnal label item layout, along with the
 * static entry points that create or attach a binding for it. Each inflate or bind overload
 * without a component argument fetches DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin hands the layout id to the ViewDataBinding machinery, which builds
 * the concrete subclass. The subclass then fills the final fields through the protected
 * constructor.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.app_work_circle.R;

public abstract class CustomVisiblePersonnalLabelItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llItemRootView;

  @NonNull
  public final LinearLayout llMiddleContent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already resolved from the inflated tree and are only stored here.
   */
  protected CustomVisiblePersonnalLabelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLeft, ImageView ivRight, TextView labelDescription,
      TextView labelName, View line4, LinearLayout llItemRootView, LinearLayout llMiddleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.labelDescription = labelDescription;
    this.labelName = labelName;
    this.line4 = line4;
    this.llItemRootView = llItemRootView;
    this.llMiddleContent = llMiddleContent;
  }

  @NonNull
  public static CustomVisiblePersonnalLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.custom_visible_personnal_label_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CustomVisiblePersonnalLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.custom_visible_personnal_label_item under root, attaches
    // it only when attachToRoot is true, and returns the binding registered for that layout.
    return ViewDataBinding.<CustomVisiblePersonnalLabelItemBinding>inflateInternal(inflater, R.layout.custom_visible_personnal_label_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomVisiblePersonnalLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.custom_visible_personnal_label_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CustomVisiblePersonnalLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Takes the same path as the four-argument overload but with no parent, so the returned tree
    // carries no parent layout params and is not attached anywhere.
    return ViewDataBinding.<CustomVisiblePersonnalLabelItemBinding>inflateInternal(inflater, R.layout.custom_visible_personnal_label_item, null, false, component);
  }

  public static CustomVisiblePersonnalLabelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CustomVisiblePersonnalLabelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id on an existing view. The cast
    // assumes that binding extends this class.
    return (CustomVisiblePersonnalLabelItemBinding)bind(component, view, R.layout.custom_visible_personnal_label_item);
  }
}
