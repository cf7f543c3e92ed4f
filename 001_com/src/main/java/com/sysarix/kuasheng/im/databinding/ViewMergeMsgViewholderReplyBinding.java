/*
 * Binds the view_merge_msg_viewholder_reply layout to final typed fields. Its LinearLayout root
 * contains two RoundedImageViews, an ImageView, two LinearLayouts, a FrameLayout and four
 * TextViews. The inflate overloads produce the tree and call bind, which takes the root as one
 * field, then resolves the ten children by id in declaration order and throws with the name of the
 * first absent one. Only a fully resolved set reaches the private constructor, so every field of
 * an instance refers to a view.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;
import com.sysarix.kuasheng.im.R;

public final class ViewMergeMsgViewholderReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contentReply is the root view itself, while layoutContentReply is a child found by id below
   * the root, so the two are different views.
   */
  @NonNull
  public final LinearLayout contentReply;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RoundedImageView ivMap;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final LinearLayout layoutContentReply;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final FrameLayout layoutMedia;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView replyedName;

  @NonNull
  public final TextView replyedText;

  @NonNull
  public final TextView tvLocation;

  private ViewMergeMsgViewholderReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentReply, @NonNull RoundedImageView ivCover,
      @NonNull RoundedImageView ivMap, @NonNull ImageView ivVideoImage,
      @NonNull LinearLayout layoutContentReply, @NonNull LinearLayout layoutLocation,
      @NonNull FrameLayout layoutMedia, @NonNull TextView replyText, @NonNull TextView replyedName,
      @NonNull TextView replyedText, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.contentReply = contentReply;
    this.ivCover = ivCover;
    this.ivMap = ivMap;
    this.ivVideoImage = ivVideoImage;
    this.layoutContentReply = layoutContentReply;
    this.layoutLocation = layoutLocation;
    this.layoutMedia = layoutMedia;
    this.replyText = replyText;
    this.replyedName = replyedName;
    this.replyedText = replyedText;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root layout params from
    // the parent without adding it. addView does that only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast is the first step and sets no id, so a root of the wrong type throws
      // ClassCastException before any child lookup.
      LinearLayout contentReply = (LinearLayout) rootView;

      id = R.id.iv_cover;
      // The lookup's result type is inferred from the variable. A view with this id that is not a
      // RoundedImageView therefore fails with ClassCastException, not with the missing-view
      // exception.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_map;
      RoundedImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      ImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.layout_content_reply;
      LinearLayout layoutContentReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentReply == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_media;
      FrameLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.replyed_name;
      TextView replyedName = ViewBindings.findChildViewById(rootView, id);
      if (replyedName == null) {
        break missingId;
      }

      id = R.id.replyed_text;
      TextView replyedText = ViewBindings.findChildViewById(rootView, id);
      if (replyedText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // All ten lookups succeeded here. The root is cast again for the rootView argument, which
      // gives the same object as contentReply.
      return new ViewMergeMsgViewholderReplyBinding((LinearLayout) rootView, contentReply, ivCover,
          ivMap, ivVideoImage, layoutContentReply, layoutLocation, layoutMedia, replyText,
          replyedName, replyedText, tvLocation);
    }
    // For example, a layout missing layout_media stops with id equal to R.id.layout_media, so the
    // message names it and the lookups from reply_text onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
