/*
 * Binds the view_message_gallery_conver_opt layout, a RelativeLayout root with ten children of
 * several widget types. inflate reads the layout and passes the root to bind, which resolves the
 * ten children by id in a fixed order. The container field is taken from the root itself. Any
 * absent child aborts the bind with a NullPointerException that names that child's id. A completed
 * binding holds every reference non-null, and the fields are never reassigned.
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

public final class ViewMessageGalleryConverOptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomPanel;

  /**
   * Same RelativeLayout as rootView; bind sets both from the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ImageView downloadOriginCancel;

  @NonNull
  public final LinearLayout downloadOriginPanel;

  @NonNull
  public final TextView downloadOriginProgress;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final ImageView ivLeftClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView scanOriginBtn;

  @NonNull
  public final FrameLayout showOriginPanel;

  /**
   * Argument order must match the call in bind, because several neighbours share a type: swapping
   * ivLeftClose and ivMore would still compile but wire each field to the other view.
   */
  private ViewMessageGalleryConverOptBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomPanel, @NonNull RelativeLayout container,
      @NonNull ImageView downloadImage, @NonNull ImageView downloadOriginCancel,
      @NonNull LinearLayout downloadOriginPanel, @NonNull TextView downloadOriginProgress,
      @NonNull ImageView galleryImage, @NonNull ImageView ivLeftClose, @NonNull ImageView ivMore,
      @NonNull TextView scanOriginBtn, @NonNull FrameLayout showOriginPanel) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.container = container;
    this.downloadImage = downloadImage;
    this.downloadOriginCancel = downloadOriginCancel;
    this.downloadOriginPanel = downloadOriginPanel;
    this.downloadOriginProgress = downloadOriginProgress;
    this.galleryImage = galleryImage;
    this.ivLeftClose = ivLeftClose;
    this.ivMore = ivMore;
    this.scanOriginBtn = scanOriginBtn;
    this.showOriginPanel = showOriginPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageGalleryConverOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout params without attaching, then adds the root only when
   * attachToParent is true; that path needs a non-null parent.
   */
  @NonNull
  public static ViewMessageGalleryConverOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_message_gallery_conver_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageGalleryConverOptBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.bottom_panel;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      // The cast comes after bottom_panel is found, so a ViewGroup root that is not a
      // RelativeLayout but contains bottom_panel throws ClassCastException here rather than the
      // missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.download_image;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.download_origin_cancel;
      ImageView downloadOriginCancel = ViewBindings.findChildViewById(rootView, id);
      if (downloadOriginCancel == null) {
        break missingId;
      }

      id = R.id.download_origin_panel;
      LinearLayout downloadOriginPanel = ViewBindings.findChildViewById(rootView, id);
      if (downloadOriginPanel == null) {
        break missingId;
      }

      id = R.id.download_origin_progress;
      TextView downloadOriginProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadOriginProgress == null) {
        break missingId;
      }

      id = R.id.gallery_image;
      ImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      // This id is spelled ivLeftClose, unlike the snake_case ids around it, so this reference
      // follows that exact name in the layout.
      id = R.id.ivLeftClose;
      ImageView ivLeftClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.scan_origin_btn;
      TextView scanOriginBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanOriginBtn == null) {
        break missingId;
      }

      id = R.id.show_origin_panel;
      FrameLayout showOriginPanel = ViewBindings.findChildViewById(rootView, id);
      if (showOriginPanel == null) {
        break missingId;
      }

      return new ViewMessageGalleryConverOptBinding((RelativeLayout) rootView, bottomPanel,
          container, downloadImage, downloadOriginCancel, downloadOriginPanel,
          downloadOriginProgress, galleryImage, ivLeftClose, ivMore, scanOriginBtn,
          showOriginPanel);
    }
    // Reports only the first absent id in lookup order; with download_image and iv_more both
    // missing, the message names download_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
