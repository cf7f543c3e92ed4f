/*
 * Collects typed references to the fourteen named views of the popup_work_circle_like_comment
 * layout under a LinearLayout root. inflate builds the tree and hands the root to bind. bind looks
 * up every view in order and either returns a fully filled binding or throws at the first id it
 * cannot find. Several views come in image, container and text groups that share a suffix, but
 * each is a separate required lookup. Comment and report have no TextView field, so their image
 * and container are the only handles for them.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;

/**
 * Every public field is non-null after bind, so callers can use any of them without a null check.
 */
public final class PopupWorkCircleLikeCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivOffShelf;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivProhibition;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llOffShelf;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llProhibition;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView tvOffShelf;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvProhibition;

  /**
   * Argument order matches field order. Swapping two arguments of the same type, such as ivPraise
   * and ivProhibition, would still compile but assign the views to the wrong fields, so any change
   * must keep the call in bind in step.
   */
  private PopupWorkCircleLikeCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComment, @NonNull ImageView ivOffShelf, @NonNull ImageView ivPraise,
      @NonNull ImageView ivProhibition, @NonNull ImageView ivReport,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llOffShelf, @NonNull LinearLayout llPraise,
      @NonNull LinearLayout llProhibition, @NonNull LinearLayout llReport,
      @NonNull TextView tvOffShelf, @NonNull TextView tvPraise,
      @NonNull TextView tvProhibition) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivOffShelf = ivOffShelf;
    this.ivPraise = ivPraise;
    this.ivProhibition = ivProhibition;
    this.ivReport = ivReport;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.llOffShelf = llOffShelf;
    this.llPraise = llPraise;
    this.llProhibition = llProhibition;
    this.llReport = llReport;
    this.tvOffShelf = tvOffShelf;
    this.tvPraise = tvPraise;
    this.tvProhibition = tvProhibition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWorkCircleLikeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWorkCircleLikeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind needs; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.popup_work_circle_like_comment, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWorkCircleLikeCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // Lookups stop at the first missing view. For example, if the layout has no ll_praise, the
    // five ImageViews plus llBottom, llComment and llOffShelf have already been found, id holds
    // R.id.ll_praise, and the five ids after it are never searched.
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_off_shelf;
      ImageView ivOffShelf = ViewBindings.findChildViewById(rootView, id);
      if (ivOffShelf == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_prohibition;
      ImageView ivProhibition = ViewBindings.findChildViewById(rootView, id);
      if (ivProhibition == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_off_shelf;
      LinearLayout llOffShelf = ViewBindings.findChildViewById(rootView, id);
      if (llOffShelf == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_prohibition;
      LinearLayout llProhibition = ViewBindings.findChildViewById(rootView, id);
      if (llProhibition == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.tv_off_shelf;
      TextView tvOffShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvOffShelf == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_prohibition;
      TextView tvProhibition = ViewBindings.findChildViewById(rootView, id);
      if (tvProhibition == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new PopupWorkCircleLikeCommentBinding((LinearLayout) rootView, ivComment, ivOffShelf,
          ivPraise, ivProhibition, ivReport, llBottom, llComment, llOffShelf, llPraise,
          llProhibition, llReport, tvOffShelf, tvPraise, tvProhibition);
    }
    // Reached only through a break, so id names the first absent view; getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
