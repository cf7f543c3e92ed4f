/*
 * Holds typed references to the views of the message_item_link_for_bai_ke layout, whose root
 * LinearLayout also serves as linkContainer. Both inflate overloads end in bind, which looks up
 * each required child by id and builds the binding only when all are found, otherwise throwing
 * with the name of the first missing id.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class MessageItemLinkForBaiKeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkAppName;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final TextView linkDesc;

  @NonNull
  public final MaskImageView linkImage;

  @NonNull
  public final TextView linkTitle;

  private MessageItemLinkForBaiKeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linkAppName, @NonNull LinearLayout linkContainer,
      @NonNull TextView linkDesc, @NonNull MaskImageView linkImage, @NonNull TextView linkTitle) {
    this.rootView = rootView;
    this.linkAppName = linkAppName;
    this.linkContainer = linkContainer;
    this.linkDesc = linkDesc;
    this.linkImage = linkImage;
    this.linkTitle = linkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemLinkForBaiKeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is returned
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemLinkForBaiKeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attachment is done by hand so that
    // bind gets the inflated root rather than the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_link_for_bai_ke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemLinkForBaiKeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still naming the view that was missing.
    missingId: {
      id = R.id.link_app_name;
      TextView linkAppName = ViewBindings.findChildViewById(rootView, id);
      if (linkAppName == null) {
        break missingId;
      }

      // The root itself is linkContainer, so no lookup is needed; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout linkContainer = (LinearLayout) rootView;

      id = R.id.link_desc;
      TextView linkDesc = ViewBindings.findChildViewById(rootView, id);
      if (linkDesc == null) {
        break missingId;
      }

      id = R.id.link_image;
      MaskImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      return new MessageItemLinkForBaiKeBinding((LinearLayout) rootView, linkAppName, linkContainer,
          linkDesc, linkImage, linkTitle);
    }
    // Lookups run in a fixed order, so only the first absent view is reported: if link_desc is
    // missing, id still holds R.id.link_desc and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
