/*
 * Wraps the item_group_apply_notify layout, whose root is a LinearLayout holding thirteen required
 * children: one image, three nested layouts and nine text views. Callers get an instance from
 * either inflate overload, or from bind on a tree they inflated themselves. Every path ends in
 * bind, which checks each child in turn before the private constructor stores them. The object is
 * immutable afterwards, and getRoot returns the same LinearLayout that bind received.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * Each field is final and is assigned from a lookup that was already checked against null, so
 * callers can use any of them without their own null test. Visibility of pendingLayout,
 * resultLayout and normalTeamLayout is never touched here; callers decide which of them show.
 */
public final class ItemGroupApplyNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final LinearLayout normalTeamLayout;

  @NonNull
  public final LinearLayout pendingLayout;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvApproveName;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReject;

  @NonNull
  public final AppCompatTextView tvResultApproveName;

  @NonNull
  public final AppCompatTextView tvResultText;

  private ItemGroupApplyNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull LinearLayout normalTeamLayout,
      @NonNull LinearLayout pendingLayout, @NonNull RelativeLayout resultLayout,
      @NonNull AppCompatTextView tvAgree, @NonNull AppCompatTextView tvApproveName,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvReject, @NonNull AppCompatTextView tvResultApproveName,
      @NonNull AppCompatTextView tvResultText) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.normalTeamLayout = normalTeamLayout;
    this.pendingLayout = pendingLayout;
    this.resultLayout = resultLayout;
    this.tvAgree = tvAgree;
    this.tvApproveName = tvApproveName;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvReject = tvReject;
    this.tvResultApproveName = tvResultApproveName;
    this.tvResultText = tvResultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupApplyNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling the three-argument form with a null parent and false.
    // The root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupApplyNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still refusing to attach lets the inflater create layout parameters
    // that fit that parent. Attaching is then done by the explicit addView step. That step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_apply_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupApplyNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order. When several views are absent, only the earliest one in this
    // sequence is reported, because id is overwritten before each attempt and the break leaves it
    // unchanged.
    missingId: {
      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.normalTeamLayout;
      LinearLayout normalTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalTeamLayout == null) {
        break missingId;
      }

      id = R.id.pendingLayout;
      LinearLayout pendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingLayout == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvApproveName;
      AppCompatTextView tvApproveName = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReject;
      AppCompatTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvResultApproveName;
      AppCompatTextView tvResultApproveName = ViewBindings.findChildViewById(rootView, id);
      if (tvResultApproveName == null) {
        break missingId;
      }

      id = R.id.tvResultText;
      AppCompatTextView tvResultText = ViewBindings.findChildViewById(rootView, id);
      if (tvResultText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all thirteen lookups succeed. A root of another
      // class throws ClassCastException instead of the missing-view error.
      return new ItemGroupApplyNotifyBinding((LinearLayout) rootView, ivHead, normalTeamLayout,
          pendingLayout, resultLayout, tvAgree, tvApproveName, tvContent, tvCreateTime, tvDetail,
          tvName, tvReject, tvResultApproveName, tvResultText);
    }
    // For example, if only tvDetail is missing, the lookups for ivHead through tvCreateTime
    // succeed, id holds the id of tvDetail, and the exception message ends with ":id/tvDetail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
