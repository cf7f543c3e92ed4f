/*
 * Declares the typed view fields for the label-employee item layout: an avatar MaskImageView, a
 * delete ImageView and a TextView. It also provides the static entry points that inflate or bind
 * that layout through the data-binding runtime. Every overload passes the same layout id, and the
 * object returned is built from the concrete subclass in
 * ItemBinderWorkCircleLabelEmployeeBindingImpl. The protected constructor receives views already
 * found by that subclass and only stores them.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public abstract class ItemBinderWorkCircleLabelEmployeeBinding extends ViewDataBinding {
  @NonNull
  public final MaskImageView ivWorkCircleAvatar;

  @NonNull
  public final ImageView ivWorkCircleDel;

  @NonNull
  public final TextView ivWorkCircleName;

  protected ItemBinderWorkCircleLabelEmployeeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaskImageView ivWorkCircleAvatar, ImageView ivWorkCircleDel,
      TextView ivWorkCircleName) {
    // _localFieldCount tells the base class how many observable fields it tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWorkCircleAvatar = ivWorkCircleAvatar;
    this.ivWorkCircleDel = ivWorkCircleDel;
    this.ivWorkCircleName = ivWorkCircleName;
  }

  @NonNull
  public static ItemBinderWorkCircleLabelEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component so callers need not pass one; the overload below
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_binder_work_circle_label_employee, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBinderWorkCircleLabelEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it if attachToRoot is set, and
    // returns the binding the runtime creates for this layout id.
    return ViewDataBinding.<ItemBinderWorkCircleLabelEmployeeBinding>inflateInternal(inflater, R.layout.item_binder_work_circle_label_employee, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinderWorkCircleLabelEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, leaving the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_binder_work_circle_label_employee, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBinderWorkCircleLabelEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent and no
    // parent-derived layout params.
    return ViewDataBinding.<ItemBinderWorkCircleLabelEmployeeBinding>inflateInternal(inflater, R.layout.item_binder_work_circle_label_employee, null, false, component);
  }

  public static ItemBinderWorkCircleLabelEmployeeBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBinderWorkCircleLabelEmployeeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind maps the view to the binding for this layout id; the cast narrows that to this
    // type.
    return (ItemBinderWorkCircleLabelEmployeeBinding)bind(component, view, R.layout.item_binder_work_circle_label_employee);
  }
}
