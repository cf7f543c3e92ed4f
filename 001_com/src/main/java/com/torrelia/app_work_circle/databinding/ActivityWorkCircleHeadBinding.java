/*
 * Binds the top header layout. inflate builds the tree from R.layout.activity_work_circle_head,
 * and bind finds eight children by id. bind then casts the root to LinearLayout, unlike the
 * RelativeLayout roots in the sibling item bindings. The result is an instance with public final
 * fields for each view. Binding fails at the first missing id with a NullPointerException that
 * names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class ActivityWorkCircleHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headDivider;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final MaskImageView ivHead;

  /**
   * The view under iv_notice_head1 must be a MaskImageView or subclass, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final MaskImageView ivNoticeHead1;

  @NonNull
  public final LinearLayout llNewMsg;

  @NonNull
  public final RelativeLayout rlHeadBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalMsg;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ActivityWorkCircleHeadBinding(@NonNull LinearLayout rootView,
      @NonNull View headDivider, @NonNull ImageView ivBg, @NonNull MaskImageView ivHead,
      @NonNull MaskImageView ivNoticeHead1, @NonNull LinearLayout llNewMsg,
      @NonNull RelativeLayout rlHeadBg, @NonNull TextView tvName, @NonNull TextView tvTotalMsg) {
    this.rootView = rootView;
    this.headDivider = headDivider;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivNoticeHead1 = ivNoticeHead1;
    this.llNewMsg = llNewMsg;
    this.rlHeadBg = rlHeadBg;
    this.tvName = tvName;
    this.tvTotalMsg = tvTotalMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCircleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCircleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_work_circle_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break leaves id set to that lookup's constant. For example, if
    // head_divider and iv_bg are found but iv_head is missing, the error names iv_head, and later
    // ids such as tv_total_msg are never checked.
    missingId: {
      id = R.id.head_divider;
      View headDivider = ViewBindings.findChildViewById(rootView, id);
      if (headDivider == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_notice_head1;
      MaskImageView ivNoticeHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeHead1 == null) {
        break missingId;
      }

      id = R.id.ll_new_msg;
      LinearLayout llNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (llNewMsg == null) {
        break missingId;
      }

      id = R.id.rl_head_bg;
      RelativeLayout rlHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_msg;
      TextView tvTotalMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMsg == null) {
        break missingId;
      }

      // The root is cast only after all eight children are present. A root that is not a
      // LinearLayout throws a ClassCastException here.
      return new ActivityWorkCircleHeadBinding((LinearLayout) rootView, headDivider, ivBg, ivHead,
          ivNoticeHead1, llNewMsg, rlHeadBg, tvName, tvTotalMsg);
    }
    // getResourceName converts the int into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
