/*
 * Gives typed access to the views of the activity_work_circle_message_item layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * twelve descendant views by id in a fixed order and passes them to the private constructor, so a
 * binding exists only once every one was found. The fields are final and set once. A missing id
 * ends bind with a NullPointerException that carries that id's resource name.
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

public final class ActivityWorkCircleMessageItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to LinearLayout
   * only after all twelve lookups succeed, so a root of another type fails there with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final ImageView ivVideoFirstFrame;

  @NonNull
  public final RelativeLayout llRootComment;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameSub;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToEmployee;

  private ActivityWorkCircleMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent, @NonNull MaskImageView ivHead,
      @NonNull ImageView ivVideoFirstFrame, @NonNull RelativeLayout llRootComment,
      @NonNull RelativeLayout relContent, @NonNull TextView tvComment, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvNameSub, @NonNull TextView tvReplyContent,
      @NonNull TextView tvTime, @NonNull TextView tvToEmployee) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.ivVideoFirstFrame = ivVideoFirstFrame;
    this.llRootComment = llRootComment;
    this.relContent = relContent;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNameSub = tvNameSub;
    this.tvReplyContent = tvReplyContent;
    this.tvTime = tvTime;
    this.tvToEmployee = tvToEmployee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, and the returned
   * root is attached to nothing.
   */
  @NonNull
  public static ActivityWorkCircleMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCircleMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets the parent supply layout
    // params. inflate still returns the layout's own root instead of the parent, and that root is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_work_circle_message_item, parent, false);
    // A true flag with a null parent throws here on parent.addView, so a parent is required
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing id; only the
    // return at its end leaves normally. For example, if tv_name and tv_time were both absent, the
    // break at tv_name fires first and the message names tv_name only.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_video_first_frame;
      ImageView ivVideoFirstFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFirstFrame == null) {
        break missingId;
      }

      id = R.id.ll_root_comment;
      RelativeLayout llRootComment = ViewBindings.findChildViewById(rootView, id);
      if (llRootComment == null) {
        break missingId;
      }

      id = R.id.rel_content;
      RelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.tv_name_sub;
      TextView tvNameSub = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSub == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_employee;
      TextView tvToEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvToEmployee == null) {
        break missingId;
      }

      return new ActivityWorkCircleMessageItemBinding((LinearLayout) rootView, ivContent, ivHead,
          ivVideoFirstFrame, llRootComment, relContent, tvComment, tvContent, tvName, tvNameSub,
          tvReplyContent, tvTime, tvToEmployee);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException even though nothing null was dereferenced, so
    // catch blocks around inflate or bind must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
