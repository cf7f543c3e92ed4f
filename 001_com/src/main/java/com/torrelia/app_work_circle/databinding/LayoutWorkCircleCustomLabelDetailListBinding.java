/*
 * Holds typed references to the views of the layout_work_circle_custom_label_detail_list layout,
 * so callers reach them without their own id lookups. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up each of the thirteen child views by id in a fixed order. It
 * builds the binding only when every one is found, and otherwise throws at the first missing id.
 * An instance holds no state beyond these final references, all set once at construction.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.utils.SideBar;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot; every public field
 * is final and non-null once bind has returned.
 */
public final class LayoutWorkCircleCustomLabelDetailListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etLabelName;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView labelDescription1;

  @NonNull
  public final TextView labelDescription2;

  @NonNull
  public final LinearLayout llAddMembers;

  @NonNull
  public final RelativeLayout rlLabelNameItem;

  @NonNull
  public final RecyclerView rvEmploys;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvAddMemberItem;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling this.
   */
  private LayoutWorkCircleCustomLabelDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull EditText etLabelName, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClear, @NonNull TextView labelDescription1,
      @NonNull TextView labelDescription2, @NonNull LinearLayout llAddMembers,
      @NonNull RelativeLayout rlLabelNameItem, @NonNull RecyclerView rvEmploys,
      @NonNull SideBar sideBar, @NonNull TextView tvAddMember, @NonNull TextView tvAddMemberItem,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.divider = divider;
    this.etLabelName = etLabelName;
    this.ivAdd = ivAdd;
    this.ivClear = ivClear;
    this.labelDescription1 = labelDescription1;
    this.labelDescription2 = labelDescription2;
    this.llAddMembers = llAddMembers;
    this.rlLabelNameItem = rlLabelNameItem;
    this.rvEmploys = rvEmploys;
    this.sideBar = sideBar;
    this.tvAddMember = tvAddMember;
    this.tvAddMemberItem = tvAddMemberItem;
    this.tvPrompt = tvPrompt;
  }

  /**
   * Returns the same LinearLayout given to bind, so every field view sits in this tree, and adding
   * or removing the root moves them all together.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; layout attributes on the root element are only
   * turned into layout params when a parent is given.
   */
  @NonNull
  public static LayoutWorkCircleCustomLabelDetailListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkCircleCustomLabelDetailListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that inflate
    // returns the inflated root rather than the parent and bind receives the right view; the
    // parent here only supplies layout params.
    View root = inflater.inflate(R.layout.layout_work_circle_custom_label_detail_list, parent, false);
    // Passing true together with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkCircleCustomLabelDetailListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // Checks run in field order and stop at the first failure. For example, if etLabelName is
    // missing, the divider lookup has already succeeded, id holds R.id.etLabelName, and the eleven
    // views after it are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etLabelName;
      EditText etLabelName = ViewBindings.findChildViewById(rootView, id);
      if (etLabelName == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.labelDescription1;
      TextView labelDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription1 == null) {
        break missingId;
      }

      id = R.id.labelDescription2;
      TextView labelDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription2 == null) {
        break missingId;
      }

      id = R.id.llAddMembers;
      LinearLayout llAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (llAddMembers == null) {
        break missingId;
      }

      id = R.id.rlLabelNameItem;
      RelativeLayout rlLabelNameItem = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelNameItem == null) {
        break missingId;
      }

      id = R.id.rvEmploys;
      RecyclerView rvEmploys = ViewBindings.findChildViewById(rootView, id);
      if (rvEmploys == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tvAddMember;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tvAddMemberItem;
      TextView tvAddMemberItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMemberItem == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout, and that happens after the child lookups, not before.
      return new LayoutWorkCircleCustomLabelDetailListBinding((LinearLayout) rootView, divider,
          etLabelName, ivAdd, ivClear, labelDescription1, labelDescription2, llAddMembers,
          rlLabelNameItem, rvEmploys, sideBar, tvAddMember, tvAddMemberItem, tvPrompt);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; this line is reached only through a break, so id is always assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
