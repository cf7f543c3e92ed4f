/*
 * Wraps the comment-item layout in typed fields. inflate builds the tree from
 * R.layout.activity_work_circle_detail_comment_item and passes its root to bind. bind looks up six
 * child views by id and stores them, with the root, in a new instance whose fields never change
 * afterwards. Instances come only from inflate or bind, so a caller never holds a half-filled
 * binding. A missing child fails with a NullPointerException that names the id.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class ActivityWorkCircleDetailCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ActivityWorkCircleDetailCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommentIcon, @NonNull MaskImageView ivHead, @NonNull View line,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCommentIcon = ivCommentIcon;
    this.ivHead = ivHead;
    this.line = line;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * The narrower RelativeLayout return type is allowed because it overrides ViewBinding.getRoot
   * covariantly; it is the same object bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCircleDetailCommentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCircleDetailCommentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps the root detached until the check below. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_work_circle_detail_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleDetailCommentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    // Lookups run in this fixed order, so only the first gap is reported. For example, if
    // iv_comment_icon is found but iv_head is not, id equals R.id.iv_head at the break.
    missingId: {
      id = R.id.iv_comment_icon;
      ImageView ivCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIcon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded. A layout whose root is not a
      // RelativeLayout fails here with a ClassCastException rather than the missing-view error.
      return new ActivityWorkCircleDetailCommentItemBinding((RelativeLayout) rootView,
          ivCommentIcon, ivHead, line, tvContent, tvName, tvTime);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message shows which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
