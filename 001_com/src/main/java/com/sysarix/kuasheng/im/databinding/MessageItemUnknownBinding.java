/*
 * View binding for the unsupported-message item layout with a RelativeLayout root. inflate
 * inflates detached, adds the view to the parent only if asked, then calls bind. bind looks up an
 * image and two text views in order and stops at the first one missing, throwing
 * NullPointerException with its resource name.
 */
package com.sysarix.kuasheng.im.databinding;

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

import com.sysarix.kuasheng.im.R;

public final class MessageItemUnknownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView messageItemUnsupportImage;

  @NonNull
  public final TextView unsupportDescIv;

  @NonNull
  public final TextView unsupportTitleTv;

  private MessageItemUnknownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView messageItemUnsupportImage, @NonNull TextView unsupportDescIv,
      @NonNull TextView unsupportTitleTv) {
    this.rootView = rootView;
    this.messageItemUnsupportImage = messageItemUnsupportImage;
    this.unsupportDescIv = unsupportDescIv;
    this.unsupportTitleTv = unsupportTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.message_item_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemUnknownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the id is set before each one, so when several views are
    // missing, the error names only the first.
    missingId: {
      id = R.id.message_item_unsupport_image;
      ImageView messageItemUnsupportImage = ViewBindings.findChildViewById(rootView, id);
      if (messageItemUnsupportImage == null) {
        break missingId;
      }

      id = R.id.unsupport_desc_iv;
      TextView unsupportDescIv = ViewBindings.findChildViewById(rootView, id);
      if (unsupportDescIv == null) {
        break missingId;
      }

      id = R.id.unsupport_title_tv;
      TextView unsupportTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (unsupportTitleTv == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout root has another
      // type.
      return new MessageItemUnknownBinding((RelativeLayout) rootView, messageItemUnsupportImage,
          unsupportDescIv, unsupportTitleTv);
    }
    // Converts the failing id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
