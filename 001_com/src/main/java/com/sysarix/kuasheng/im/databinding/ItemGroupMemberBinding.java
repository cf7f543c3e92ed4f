/*
 * Binds the item_group_member layout, whose root is a LinearLayout, to seven children: a
 * ConstraintLayout head container, check, head and tag images, a divider View, a name text and a
 * WorkStatusView. bind searches for them by ID in declaration order and builds the binding only
 * when all seven exist. Otherwise it throws, naming the first absent one. The inflate overloads
 * create the view tree and pass it to bind.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;
import com.sysarix.kuasheng.im.R;

public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flHead;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final View marginDivider;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final WorkStatusView viewWorkStatus;

  private ItemGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout flHead,
      @NonNull AppCompatImageView ivCheck, @NonNull MaskImageView ivHead,
      @NonNull AppCompatImageView ivTag, @NonNull View marginDivider,
      @NonNull AppCompatTextView tvName, @NonNull WorkStatusView viewWorkStatus) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivCheck = ivCheck;
    this.ivHead = ivHead;
    this.ivTag = ivTag;
    this.marginDivider = marginDivider;
    this.tvName = tvName;
    this.viewWorkStatus = viewWorkStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers without a container; the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the parent can build layout params. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups fixes which ID is reported. If both ivTag and tvName are missing, ivTag
    // is checked first, so the message names ivTag's resource.
    missingId: {
      id = R.id.fl_head;
      ConstraintLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivHead;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.margin_divider;
      View marginDivider = ViewBindings.findChildViewById(rootView, id);
      if (marginDivider == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last of the seven checks; reaching the return below means every view passed to the
      // constructor is non-null.
      id = R.id.view_work_status;
      WorkStatusView viewWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStatus == null) {
        break missingId;
      }

      // The LinearLayout cast is the final check and fails with ClassCastException only after all
      // seven lookups succeed.
      return new ItemGroupMemberBinding((LinearLayout) rootView, flHead, ivCheck, ivHead, ivTag,
          marginDivider, tvName, viewWorkStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
