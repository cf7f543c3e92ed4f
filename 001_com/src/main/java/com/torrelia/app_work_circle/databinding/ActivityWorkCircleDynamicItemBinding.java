/*
 * Binds one dynamic-feed item layout. inflate creates the tree from
 * R.layout.activity_work_circle_dynamic_item, and bind looks up fifteen children by id in a fixed
 * order. It then casts the root to RelativeLayout and builds an instance whose public final fields
 * expose each view. Several fields use custom view classes: CommentListView, PraiseView,
 * ExpandTextView, WorkCircleMediaView and MaskImageView. For those, the layout must supply
 * matching classes under the same ids. The first missing id aborts binding with a
 * NullPointerException naming it, and no partial binding is returned.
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
import com.torrelia.workcircle.view.CommentListView;
import com.torrelia.workcircle.view.ExpandTextView;
import com.torrelia.workcircle.view.PraiseView;
import com.torrelia.workcircle.view.WorkCircleMediaView;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class ActivityWorkCircleDynamicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a custom view, so the element under comment_view must be a CommentListView or a
   * subclass for the implicit cast in bind to succeed.
   */
  @NonNull
  public final CommentListView commentView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerPraiseComment;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final WorkCircleMediaView layoutNineGridPic;

  @NonNull
  public final LinearLayout praiseCommentLayout;

  @NonNull
  public final PraiseView praiseView;

  @NonNull
  public final RelativeLayout relAction;

  /**
   * Declared as ExpandTextView, not TextView, so callers reach that class's own methods without
   * casting. The layout must supply that class under tv_content.
   */
  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView tvVisible;

  /**
   * Only bind calls this constructor, and it does so once every lookup has returned a view. This
   * is why every field can be marked NonNull.
   */
  private ActivityWorkCircleDynamicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentListView commentView, @NonNull View divider,
      @NonNull View dividerPraiseComment, @NonNull MaskImageView ivHead, @NonNull ImageView ivMore,
      @NonNull WorkCircleMediaView layoutNineGridPic, @NonNull LinearLayout praiseCommentLayout,
      @NonNull PraiseView praiseView, @NonNull RelativeLayout relAction,
      @NonNull ExpandTextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvRecommend, @NonNull TextView tvTime, @NonNull ImageView tvVisible) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.divider = divider;
    this.dividerPraiseComment = dividerPraiseComment;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.layoutNineGridPic = layoutNineGridPic;
    this.praiseCommentLayout = praiseCommentLayout;
    this.praiseView = praiseView;
    this.relAction = relAction;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvRecommend = tvRecommend;
    this.tvTime = tvTime;
    this.tvVisible = tvVisible;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root with its concrete RelativeLayout type, which lets callers add or adjust
    // children without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityWorkCircleDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCircleDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater while passing false means layout params come from the parent's
    // type, but the view is added only by the explicit addView below. If attachToParent is true
    // with a null parent, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_work_circle_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleDynamicItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns fifteen sequential null checks into one exit. Because id is
    // reassigned before each lookup, it holds the failing constant when a break occurs. For
    // example, if comment_view, divider and divider_praise_comment are found but iv_head is not,
    // the exception names iv_head.
    missingId: {
      // R.id.comment_view is one int shared across the app, but the search covers only rootView's
      // subtree. Views with the same id in other inflated items are therefore never picked up.
      id = R.id.comment_view;
      CommentListView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_praise_comment;
      View dividerPraiseComment = ViewBindings.findChildViewById(rootView, id);
      if (dividerPraiseComment == null) {
        break missingId;
      }

      id = R.id.iv_head;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_nine_grid_pic;
      WorkCircleMediaView layoutNineGridPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutNineGridPic == null) {
        break missingId;
      }

      id = R.id.praise_comment_layout;
      LinearLayout praiseCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseCommentLayout == null) {
        break missingId;
      }

      id = R.id.praise_view;
      PraiseView praiseView = ViewBindings.findChildViewById(rootView, id);
      if (praiseView == null) {
        break missingId;
      }

      id = R.id.rel_action;
      RelativeLayout relAction = ViewBindings.findChildViewById(rootView, id);
      if (relAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // A view of another class under tv_content fails the implicit cast at this assignment with a
      // ClassCastException, before the null check runs.
      ExpandTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_visible;
      ImageView tvVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvVisible == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The RelativeLayout cast is the last check,
      // and a different root type throws a ClassCastException here.
      return new ActivityWorkCircleDynamicItemBinding((RelativeLayout) rootView, commentView,
          divider, dividerPraiseComment, ivHead, ivMore, layoutNineGridPic, praiseCommentLayout,
          praiseView, relAction, tvContent, tvDelete, tvName, tvRecommend, tvTime, tvVisible);
    }
    // The numeric id becomes its full package:type/entry resource name so the exception identifies
    // the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
