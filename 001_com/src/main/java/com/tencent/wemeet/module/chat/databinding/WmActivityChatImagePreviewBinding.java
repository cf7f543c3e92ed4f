/*
 * Binds the chat image preview layout. Its root is a ChattingImagePreviewView holding a zoomable
 * PhotoView, a save-local icon, expired and loading containers, and a progress bar. inflate
 * creates the root and delegates to bind. bind looks up each required child by id in a fixed order
 * and builds the binding only if all five are present. Otherwise it throws a NullPointerException
 * naming the first missing id, so every field of a constructed binding is non-null.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.activity.ChattingImagePreviewView;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.photoview.PhotoView;

public final class WmActivityChatImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ChattingImagePreviewView rootView;

  /**
   * This is the same object as rootView, exposed again under its layout id name.
   */
  @NonNull
  public final ChattingImagePreviewView chatImagePreview;

  @NonNull
  public final PhotoView ivLarge;

  @NonNull
  public final ImageView ivSaveLocal;

  @NonNull
  public final LinearLayout layoutExpired;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ProgressBar pbLoading;

  private WmActivityChatImagePreviewBinding(@NonNull ChattingImagePreviewView rootView,
      @NonNull ChattingImagePreviewView chatImagePreview, @NonNull PhotoView ivLarge,
      @NonNull ImageView ivSaveLocal, @NonNull LinearLayout layoutExpired,
      @NonNull LinearLayout layoutLoading, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.chatImagePreview = chatImagePreview;
    this.ivLarge = ivLarge;
    this.ivSaveLocal = ivSaveLocal;
    this.layoutExpired = layoutExpired;
    this.layoutLoading = layoutLoading;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ChattingImagePreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only when asked, through addView
    // below.
    View root = inflater.inflate(R.layout.wm_activity_chat_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityChatImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is this view itself, so it is cast rather than searched for. A root of another
      // class throws ClassCastException here, before any id check.
      ChattingImagePreviewView chatImagePreview = (ChattingImagePreviewView) rootView;

      id = R.id.ivLarge;
      // findChildViewById searches below the root and returns null when the id is absent. A view
      // with this id but of another class fails at the assignment with ClassCastException instead.
      PhotoView ivLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivLarge == null) {
        break missingId;
      }

      id = R.id.ivSaveLocal;
      ImageView ivSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveLocal == null) {
        break missingId;
      }

      id = R.id.layoutExpired;
      LinearLayout layoutExpired = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpired == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is passed twice, once as the root
      // and once as chatImagePreview.
      return new WmActivityChatImagePreviewBinding((ChattingImagePreviewView) rootView,
          chatImagePreview, ivLarge, ivSaveLocal, layoutExpired, layoutLoading, pbLoading);
    }
    // id still holds the failed lookup. For example, a layout lacking ivSaveLocal gives a message
    // ending in :id/ivSaveLocal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
