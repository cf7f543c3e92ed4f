/*
 * Collects sixteen required views of the item_group_at_member layout, whose root is a
 * LinearLayout. Alongside standard image, text and layout classes, the list includes the custom
 * MaskImageView and WorkStatusView types. Inflation and lookup follow one path: either inflate
 * overload creates the tree and passes it to bind. bind resolves each child by id, stopping at the
 * first one that is absent, and only then builds the immutable holder. The fields are public, so
 * callers fill in the row's avatar, name, tag and status through them.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * Instances can only come from bind, so holding one guarantees that all sixteen views were present
 * and of the declared classes when it was built.
 */
public final class ItemGroupAtMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flHead;

  @NonNull
  public final AppCompatImageView ivAllIcon;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final ImageView ivWorkContent;

  @NonNull
  public final LinearLayout llClassify;

  @NonNull
  public final LinearLayout llMemberLayout;

  @NonNull
  public final ImageView medalLabel;

  @NonNull
  public final LinearLayout memberNameParent;

  @NonNull
  public final RelativeLayout rlAtAllMember;

  @NonNull
  public final AppCompatTextView tvClassify;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvWorkContent;

  @NonNull
  public final WorkStatusView viewWorkStatus;

  @NonNull
  public final LinearLayout workRootContent;

  private ItemGroupAtMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flHead, @NonNull AppCompatImageView ivAllIcon,
      @NonNull AppCompatImageView ivCheck, @NonNull MaskImageView ivHead,
      @NonNull AppCompatImageView ivTag, @NonNull ImageView ivWorkContent,
      @NonNull LinearLayout llClassify, @NonNull LinearLayout llMemberLayout,
      @NonNull ImageView medalLabel, @NonNull LinearLayout memberNameParent,
      @NonNull RelativeLayout rlAtAllMember, @NonNull AppCompatTextView tvClassify,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvWorkContent,
      @NonNull WorkStatusView viewWorkStatus, @NonNull LinearLayout workRootContent) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivAllIcon = ivAllIcon;
    this.ivCheck = ivCheck;
    this.ivHead = ivHead;
    this.ivTag = ivTag;
    this.ivWorkContent = ivWorkContent;
    this.llClassify = llClassify;
    this.llMemberLayout = llMemberLayout;
    this.medalLabel = medalLabel;
    this.memberNameParent = memberNameParent;
    this.rlAtAllMember = rlAtAllMember;
    this.tvClassify = tvClassify;
    this.tvName = tvName;
    this.tvWorkContent = tvWorkContent;
    this.viewWorkStatus = viewWorkStatus;
    this.workRootContent = workRootContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAtMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the same result as passing a null parent and false: a detached root with no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAtMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent, when present, only shapes the layout
    // parameters. A true attachToParent with a null parent fails at addView, after inflation has
    // already run.
    View root = inflater.inflate(R.layout.item_group_at_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAtMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If any of the sixteen lookups fails, control jumps past the constructor call, and id still
    // holds the identifier whose search just failed.
    missingId: {
      // Several resource ids use underscores while the fields use camel case. This lookup fills
      // flHead from fl_head, so error messages show names such as "fl_head", not the field name.
      id = R.id.fl_head;
      ConstraintLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.ivAllIcon;
      AppCompatImageView ivAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAllIcon == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // findChildViewById is generic, so the cast to MaskImageView happens at this assignment. A
      // view of another class under this id throws ClassCastException here instead of breaking out
      // of the block.
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_work_content;
      ImageView ivWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkContent == null) {
        break missingId;
      }

      id = R.id.llClassify;
      LinearLayout llClassify = ViewBindings.findChildViewById(rootView, id);
      if (llClassify == null) {
        break missingId;
      }

      id = R.id.llMemberLayout;
      LinearLayout llMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMemberLayout == null) {
        break missingId;
      }

      id = R.id.medalLabel;
      ImageView medalLabel = ViewBindings.findChildViewById(rootView, id);
      if (medalLabel == null) {
        break missingId;
      }

      id = R.id.memberNameParent;
      LinearLayout memberNameParent = ViewBindings.findChildViewById(rootView, id);
      if (memberNameParent == null) {
        break missingId;
      }

      id = R.id.rlAtAllMember;
      RelativeLayout rlAtAllMember = ViewBindings.findChildViewById(rootView, id);
      if (rlAtAllMember == null) {
        break missingId;
      }

      id = R.id.tvClassify;
      AppCompatTextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_work_content;
      TextView tvWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkContent == null) {
        break missingId;
      }

      id = R.id.view_work_status;
      // This line has the same type rule for the custom WorkStatusView, which is stored in
      // viewWorkStatus from the view_work_status id.
      WorkStatusView viewWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStatus == null) {
        break missingId;
      }

      id = R.id.work_root_content;
      LinearLayout workRootContent = ViewBindings.findChildViewById(rootView, id);
      if (workRootContent == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a layout that is missing a child is reported
      // by name even if its root has a different class.
      return new ItemGroupAtMemberBinding((LinearLayout) rootView, flHead, ivAllIcon, ivCheck,
          ivHead, ivTag, ivWorkContent, llClassify, llMemberLayout, medalLabel, memberNameParent,
          rlAtAllMember, tvClassify, tvName, tvWorkContent, viewWorkStatus, workRootContent);
    }
    // Example: if iv_work_content is the first absent id, every earlier lookup succeeded, and the
    // exception message ends with ":id/iv_work_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
