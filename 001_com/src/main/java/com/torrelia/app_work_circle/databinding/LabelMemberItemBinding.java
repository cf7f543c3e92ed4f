/*
 * Declares typed fields for the label-member list item and static entry points that inflate or
 * bind that layout through the data-binding runtime. The item pairs a letter header with a member
 * row (avatar, name, divider) and a delete area with an icon and a text. The concrete
 * LabelMemberItemBindingImpl finds the views and passes them in through the protected constructor,
 * which only stores them. Every inflate and bind overload uses the same layout id, so they differ
 * only in parent, attach flag and component.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public abstract class LabelMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final MaskImageView imgHead;

  /**
   * Per LabelMemberItemBindingImpl, this is the layout's root view itself, taken from slot 0 of
   * the bindings array.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llRootDelete;

  @NonNull
  public final View marginDivider;

  @NonNull
  public final LinearLayout memberItemParent;

  /**
   * Unlike itemRootView, root1 is a nested LinearLayout despite its name; it fills slot 1.
   */
  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvName;

  protected LabelMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaskImageView imgHead, RelativeLayout itemRootView, ImageView ivDel,
      LinearLayout llRootDelete, View marginDivider, LinearLayout memberItemParent,
      LinearLayout root1, TextView tvDelete, TextView tvLetter, TextView tvName) {
    // The subclass passes 0 local fields, so the base class observes nothing for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.itemRootView = itemRootView;
    this.ivDel = ivDel;
    this.llRootDelete = llRootDelete;
    this.marginDivider = marginDivider;
    this.memberItemParent = memberItemParent;
    this.root1 = root1;
    this.tvDelete = tvDelete;
    this.tvLetter = tvLetter;
    this.tvName = tvName;
  }

  @NonNull
  public static LabelMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so ordinary callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.label_member_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LabelMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under root, attaches only when attachToRoot is true, and returns
    // the binding built for this layout id.
    return ViewDataBinding.<LabelMemberItemBinding>inflateInternal(inflater, R.layout.label_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static LabelMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.label_member_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LabelMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LabelMemberItemBinding>inflateInternal(inflater, R.layout.label_member_item, null, false, component);
  }

  public static LabelMemberItemBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LabelMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this layout id; the cast narrows it to
    // this type.
    return (LabelMemberItemBinding)bind(component, view, R.layout.label_member_item);
  }
}
