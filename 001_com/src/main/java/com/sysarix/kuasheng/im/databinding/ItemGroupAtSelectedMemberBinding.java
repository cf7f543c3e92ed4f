/*
 * Binds the item_group_at_selected_member layout, a LinearLayout root with five required children:
 * a ConstraintLayout, a MaskImageView, two image views and a name label. The inflate overloads
 * create the tree and give it to bind. bind checks the children in declaration order and either
 * returns the holder or throws, naming the first absent id. The fields never change after
 * construction.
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
import com.sysarix.kuasheng.im.R;

public final class ItemGroupAtSelectedMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flHead;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemGroupAtSelectedMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flHead, @NonNull MaskImageView ivHead,
      @NonNull AppCompatImageView ivRemove, @NonNull AppCompatImageView ivTag,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivHead = ivHead;
    this.ivRemove = ivRemove;
    this.ivTag = ivTag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAtSelectedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root returns detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAtSelectedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_group_at_selected_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAtSelectedMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // fl_head is the only id here that differs from its field name, flHead. A missing fl_head is
      // reported under the underscore name.
      id = R.id.fl_head;
      ConstraintLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.ivHead;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed. A root of another
      // class throws ClassCastException.
      return new ItemGroupAtSelectedMemberBinding((LinearLayout) rootView, flHead, ivHead, ivRemove,
          ivTag, tvName);
    }
    // For example, if ivRemove is absent, fl_head and ivHead were found, and the message ends with
    // ":id/ivRemove". Lookups after the missing one are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
