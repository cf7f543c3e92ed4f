/*
 * Gives typed access to the views of the reply item layout, where a reply's text sits beside the
 * quoted message's name, text, cover, map and location. Callers obtain an instance from either
 * inflate overload or from bind on an existing view; both inflate paths end in bind, which looks
 * up every child once and fails on the first one that is absent. All references are final and set
 * only in the private constructor, so a binding stays tied to one view tree. Fields then give
 * direct access without repeated findViewById calls.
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

public final class ItemBinderCollectReplyBinding implements ViewBinding {
  /**
   * The same object as nimMessageReply, because bind casts the root itself into both; getRoot
   * returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final View nimMessageGuideBar;

  @NonNull
  public final View nimMessageItemLine;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot() refer to one
   * view.
   */
  @NonNull
  public final LinearLayout nimMessageReply;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNameReplyed;

  @NonNull
  public final TextView tvTextReply;

  @NonNull
  public final TextView tvTextReplyed;

  private ItemBinderCollectReplyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull RoundedImageView ivMap,
      @NonNull ImageView ivVideoImage, @NonNull LinearLayout layoutContentReply,
      @NonNull LinearLayout layoutLocation, @NonNull FrameLayout layoutMedia,
      @NonNull View nimMessageGuideBar, @NonNull View nimMessageItemLine,
      @NonNull LinearLayout nimMessageReply, @NonNull TextView tvLocation,
      @NonNull TextView tvNameReplyed, @NonNull TextView tvTextReply,
      @NonNull TextView tvTextReplyed) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMap = ivMap;
    this.ivVideoImage = ivVideoImage;
    this.layoutContentReply = layoutContentReply;
    this.layoutLocation = layoutLocation;
    this.layoutMedia = layoutMedia;
    this.nimMessageGuideBar = nimMessageGuideBar;
    this.nimMessageItemLine = nimMessageItemLine;
    this.nimMessageReply = nimMessageReply;
    this.tvLocation = tvLocation;
    this.tvNameReplyed = tvNameReplyed;
    this.tvTextReply = tvTextReply;
    this.tvTextReplyed = tvTextReplyed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderCollectReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot turn the root's layout_* attributes into
    // LayoutParams, so callers that later add the view to a container supply their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderCollectReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets matching LayoutParams, but always with attach false: with
    // true, inflate would return the parent rather than the new root, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.item_binder_collect_reply, parent, false);
    // True here requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderCollectReplyBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    // Each failed check breaks out with id still holding the id just tried, so the error names the
    // first absent view in this fixed order; with both iv_cover and tv_location absent, only
    // iv_cover is reported.
    missingId: {
      id = R.id.iv_cover;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
      // which is why the root-level field below is cast rather than looked up.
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

      id = R.id.nim_message_guide_bar;
      View nimMessageGuideBar = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageGuideBar == null) {
        break missingId;
      }

      id = R.id.nim_message_item_line;
      View nimMessageItemLine = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-id error, and only after the eight lookups above have succeeded.
      LinearLayout nimMessageReply = (LinearLayout) rootView;

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name_replyed;
      TextView tvNameReplyed = ViewBindings.findChildViewById(rootView, id);
      if (tvNameReplyed == null) {
        break missingId;
      }

      id = R.id.tv_text_reply;
      TextView tvTextReply = ViewBindings.findChildViewById(rootView, id);
      if (tvTextReply == null) {
        break missingId;
      }

      id = R.id.tv_text_replyed;
      TextView tvTextReplyed = ViewBindings.findChildViewById(rootView, id);
      if (tvTextReplyed == null) {
        break missingId;
      }

      return new ItemBinderCollectReplyBinding((LinearLayout) rootView, ivCover, ivMap,
          ivVideoImage, layoutContentReply, layoutLocation, layoutMedia, nimMessageGuideBar,
          nimMessageItemLine, nimMessageReply, tvLocation, tvNameReplyed, tvTextReply,
          tvTextReplyed);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // There is no partial binding: one absent view aborts the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
