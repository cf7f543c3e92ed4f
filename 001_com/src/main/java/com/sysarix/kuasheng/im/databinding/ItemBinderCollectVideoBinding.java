/*
 * Binds the video item layout, a FrameLayout root with a thumbnail view and a LinearLayout that
 * the layout names as a loss indicator. Both inflate overloads end in bind. It looks up the two
 * children and then assigns the root to vgVideo, so the root is reachable both as getRoot() and as
 * that field.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.MsgThumbImageView;

public final class ItemBinderCollectVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llLose;

  @NonNull
  public final MsgThumbImageView messageItemThumbThumbnail;

  /**
   * The root view itself, not a child: bind assigns rootView here, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final FrameLayout vgVideo;

  private ItemBinderCollectVideoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llLose, @NonNull MsgThumbImageView messageItemThumbThumbnail,
      @NonNull FrameLayout vgVideo) {
    this.rootView = rootView;
    this.llLose = llLose;
    this.messageItemThumbThumbnail = messageItemThumbThumbnail;
    this.vgVideo = vgVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderCollectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderCollectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the new root, which bind expects.
    View root = inflater.inflate(R.layout.item_binder_collect_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderCollectVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.ll_lose;
      LinearLayout llLose = ViewBindings.findChildViewById(rootView, id);
      if (llLose == null) {
        break missingId;
      }

      id = R.id.message_item_thumb_thumbnail;
      MsgThumbImageView messageItemThumbThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbThumbnail == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so an absent child is reported before a
      // root of the wrong type raises ClassCastException.
      FrameLayout vgVideo = (FrameLayout) rootView;

      return new ItemBinderCollectVideoBinding((FrameLayout) rootView, llLose,
          messageItemThumbThumbnail, vgVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
