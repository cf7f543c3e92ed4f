/*
 * Holds typed references to every view in the item_sel_contacts_organization layout so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind, or a caller passes an existing root straight to bind. bind resolves each
 * required child by id in a fixed order and builds the holder only if all are present; otherwise
 * it throws naming the first id it could not find. After construction the fields never change and
 * all refer into the single tree returned by getRoot.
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

public final class ItemSelContactsOrganizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final AppCompatCheckBox imgSelect;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRightNext;

  @NonNull
  public final LinearLayout nameLayout;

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

  /**
   * Private so that every instance comes from bind, which has already checked each argument is
   * non-null.
   */
  private ItemSelContactsOrganizationBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSelContactsOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelContactsOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching, if
    // wanted, happens in the next step.
    View root = inflater.inflate(R.layout.item_sel_contacts_organization, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelContactsOrganizationBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the code after the labelled block knows which lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Only a full pass reaches the
    // return inside it.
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

      // Not looked up by id. The root itself fills this field, so rootSelectView and rootView are
      // the same object, and a root that is not a ConstraintLayout fails with ClassCastException.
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

      // Reached only when all eleven child lookups succeeded, so every @NonNull field gets a real
      // view.
      return new ItemSelContactsOrganizationBinding((ConstraintLayout) rootView, flHead, imgHead,
          imgSelect, ivCancel, ivRightNext, nameLayout, rootSelectView, touchCheck, touchNext,
          tvDepartment, tvName, tvNumber);
    }
    // Turns the numeric id into its resource name. For example, if only tv_department is missing,
    // the first eight lookups pass and the message names tv_department. Checks run in a fixed
    // order, so only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
