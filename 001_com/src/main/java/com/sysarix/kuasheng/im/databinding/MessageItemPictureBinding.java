/*
 * Wraps the message_item_picture layout, a FrameLayout holding a thumbnail image, a percentage
 * text and an included progress view. bind finds each child by id and wraps the progress view in
 * its own MessageItemThumbProgressWxBinding. It stores that nested binding rather than the raw
 * view, so callers reach the progress view's children through progressContainer. The root serves
 * both getRoot and thumbContainer.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class MessageItemPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView messageItemThumbThumbnail;

  @NonNull
  public final TextView percentData;

  /**
   * Holds a nested binding, not a View; its own root is the view found under
   * R.id.progressContainer.
   */
  @NonNull
  public final MessageItemThumbProgressWxBinding progressContainer;

  @NonNull
  public final FrameLayout thumbContainer;

  private MessageItemPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView messageItemThumbThumbnail, @NonNull TextView percentData,
      @NonNull MessageItemThumbProgressWxBinding progressContainer,
      @NonNull FrameLayout thumbContainer) {
    this.rootView = rootView;
    this.messageItemThumbThumbnail = messageItemThumbThumbnail;
    this.percentData = percentData;
    this.progressContainer = progressContainer;
    this.thumbContainer = thumbContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_item_thumb_thumbnail;
      ImageView messageItemThumbThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbThumbnail == null) {
        break missingId;
      }

      id = R.id.percentData;
      TextView percentData = ViewBindings.findChildViewById(rootView, id);
      if (percentData == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      // Typed as a plain View since it is only handed to the nested bind below.
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing container is reported here
      // under progressContainer. Anything that bind itself rejects surfaces from inside that call.
      MessageItemThumbProgressWxBinding binding_progressContainer = MessageItemThumbProgressWxBinding.bind(progressContainer);

      FrameLayout thumbContainer = (FrameLayout) rootView;

      return new MessageItemPictureBinding((FrameLayout) rootView, messageItemThumbThumbnail,
          percentData, binding_progressContainer, thumbContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
