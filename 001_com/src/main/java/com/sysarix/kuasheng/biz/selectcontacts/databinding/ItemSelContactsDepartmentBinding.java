/*
 * Wraps the item_sel_contacts_department layout, a ConstraintLayout row, in typed fields. The
 * fields cover a head image frame, a check box, cancel and next icons, two touch areas and three
 * text views. Both inflate overloads end in bind, which looks up eleven children in a fixed order
 * and throws on the first one absent. A returned binding therefore has every field set, and since
 * all fields are final it stays tied to one inflated row.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class ItemSelContactsDepartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView imgHead;

  /**
   * Typed as a check box rather than an image view, so it carries a checked state despite its
   * name.
   */
  @NonNull
  public final AppCompatCheckBox imgSelect;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRightNext;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking it up, so
   * the two fields never differ.
   */
  @NonNull
  public final ConstraintLayout rootSelectView;

  @NonNull
  public final View touchCheck;

  @NonNull
  public final View touchNext;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemSelContactsDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHead, @NonNull ImageView imgHead,
      @NonNull AppCompatCheckBox imgSelect, @NonNull ImageView ivCancel,
      @NonNull ImageView ivRightNext, @NonNull LinearLayout nameLayout,
      @NonNull ConstraintLayout rootSelectView, @NonNull View touchCheck, @NonNull View touchNext,
      @NonNull TextView tvDepartment, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.imgHead = imgHead;
    this.imgSelect = imgSelect;
    this.ivCancel = ivCancel;
    this.ivRightNext = ivRightNext;
    this.nameLayout = nameLayout;
    this.rootSelectView = rootSelectView;
    this.touchCheck = touchCheck;
    this.touchNext = touchNext;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelContactsDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelContactsDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to it happens below and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sel_contacts_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelContactsDepartmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the child that was not
    // found. Lookups follow the order shown: with img_head absent, the error names img_head even
    // if later children are missing too.
    missingId: {
      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      AppCompatCheckBox imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_right_next;
      ImageView ivRightNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRightNext == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // Not a lookup: findChildViewById searches only below rootView, so the root itself is taken
      // by casting. This step needs the layout's root to be a ConstraintLayout or it throws
      // ClassCastException.
      ConstraintLayout rootSelectView = (ConstraintLayout) rootView;

      id = R.id.touch_check;
      View touchCheck = ViewBindings.findChildViewById(rootView, id);
      if (touchCheck == null) {
        break missingId;
      }

      id = R.id.touch_next;
      View touchNext = ViewBindings.findChildViewById(rootView, id);
      if (touchNext == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The second cast of the same root repeats the one above, so it cannot fail once that one
      // passed.
      return new ItemSelContactsDepartmentBinding((ConstraintLayout) rootView, flHead, imgHead,
          imgSelect, ivCancel, ivRightNext, nameLayout, rootSelectView, touchCheck, touchNext,
          tvDepartment, tvName, tvNumber);
    }
    // getResourceName turns the numeric id left by the failed step into its full package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
