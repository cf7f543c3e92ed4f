/*
 * Binds the views of the message_item_video layout to typed final fields, so callers reach them
 * without repeated lookups. Callers either call inflate, which creates the layout and passes its
 * root to bind, or call bind on a root they already have. bind looks up each required child in a
 * fixed order and wraps the progressContainer child in its own MessageItemThumbProgressWxBinding.
 * It builds the object only when every view is found; otherwise it throws a NullPointerException
 * that names the first missing child.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.MsgThumbImageView;

public final class MessageItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelImg;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final View markView;

  @NonNull
  public final MsgThumbImageView messageItemThumbThumbnail;

  @NonNull
  public final TextView msgTotalSize;

  @NonNull
  public final TextView msgTransUpRatio;

  @NonNull
  public final TextView percentData;

  /**
   * A nested binding for the progressContainer child, so that part's own views are reached through
   * it rather than as fields of this class.
   */
  @NonNull
  public final MessageItemThumbProgressWxBinding progressContainer;

  @NonNull
  public final FrameLayout rlTransAndTimeContent;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final RelativeLayout thumbContainer;

  @NonNull
  public final FrameLayout thumbTopContent;

  @NonNull
  public final FrameLayout topContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, and only after every argument has been found
   * non-null.
   */
  private MessageItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelImg,
      @NonNull LinearLayout llStart, @NonNull View markView,
      @NonNull MsgThumbImageView messageItemThumbThumbnail, @NonNull TextView msgTotalSize,
      @NonNull TextView msgTransUpRatio, @NonNull TextView percentData,
      @NonNull MessageItemThumbProgressWxBinding progressContainer,
      @NonNull FrameLayout rlTransAndTimeContent, @NonNull RelativeLayout thumbContainer,
      @NonNull FrameLayout thumbTopContent, @NonNull FrameLayout topContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cancelImg = cancelImg;
    this.llStart = llStart;
    this.markView = markView;
    this.messageItemThumbThumbnail = messageItemThumbThumbnail;
    this.msgTotalSize = msgTotalSize;
    this.msgTransUpRatio = msgTransUpRatio;
    this.percentData = percentData;
    this.progressContainer = progressContainer;
    this.rlTransAndTimeContent = rlTransAndTimeContent;
    this.thumbContainer = thumbContainer;
    this.thumbTopContent = thumbTopContent;
    this.topContent = topContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static MessageItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the XML root's layout attributes become layout params.
    // Attaching stays false so that inflate returns the new root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.message_item_video, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.cancelImg;
      ImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.mark_view;
      View markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.message_item_thumb_thumbnail;
      MsgThumbImageView messageItemThumbThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbThumbnail == null) {
        break missingId;
      }

      id = R.id.msgTotalSize;
      TextView msgTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (msgTotalSize == null) {
        break missingId;
      }

      id = R.id.msgTransUpRatio;
      TextView msgTransUpRatio = ViewBindings.findChildViewById(rootView, id);
      if (msgTransUpRatio == null) {
        break missingId;
      }

      id = R.id.percentData;
      TextView percentData = ViewBindings.findChildViewById(rootView, id);
      if (percentData == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      // Binding the nested layout runs its own required-view checks, so a view missing inside it
      // fails here, before the later ids of this layout are checked.
      MessageItemThumbProgressWxBinding binding_progressContainer = MessageItemThumbProgressWxBinding.bind(progressContainer);

      id = R.id.rl_trans_and_time_content;
      FrameLayout rlTransAndTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (rlTransAndTimeContent == null) {
        break missingId;
      }

      // This container is the root itself, so it is taken by cast rather than looked up among the
      // children.
      RelativeLayout thumbContainer = (RelativeLayout) rootView;

      id = R.id.thumb_top_content;
      FrameLayout thumbTopContent = ViewBindings.findChildViewById(rootView, id);
      if (thumbTopContent == null) {
        break missingId;
      }

      id = R.id.topContent;
      FrameLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and thumbContainer both receive the same root object.
      return new MessageItemVideoBinding((RelativeLayout) rootView, cancelImg, llStart, markView,
          messageItemThumbThumbnail, msgTotalSize, msgTransUpRatio, percentData,
          binding_progressContainer, rlTransAndTimeContent, thumbContainer, thumbTopContent,
          topContent, tvTime);
    }
    // Only the first missing id is reported. For example, if ll_start is absent, id still holds
    // R.id.ll_start, and the message ends with that resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
