/*
 * Binds the views of the link message layout without any data variables: inflate creates the
 * layout, and bind looks up the description, image and title by id and keeps them in final fields.
 * The root RelativeLayout is returned by getRoot() and is also exposed as linkContainer.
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

public final class MessageItemLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linkContainer;

  @NonNull
  public final TextView linkDesc;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final TextView linkTitle;

  private MessageItemLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linkContainer, @NonNull TextView linkDesc,
      @NonNull ImageView linkImage, @NonNull TextView linkTitle) {
    this.rootView = rootView;
    this.linkContainer = linkContainer;
    this.linkDesc = linkDesc;
    this.linkImage = linkImage;
    this.linkTitle = linkTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent only when asked; in that case parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.message_item_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemLinkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the first missing view for the
    // message below.
    missingId: {
      // The root needs no lookup because it is the link container itself.
      RelativeLayout linkContainer = (RelativeLayout) rootView;

      id = R.id.link_desc;
      TextView linkDesc = ViewBindings.findChildViewById(rootView, id);
      if (linkDesc == null) {
        break missingId;
      }

      id = R.id.link_image;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      return new MessageItemLinkBinding((RelativeLayout) rootView, linkContainer, linkDesc,
          linkImage, linkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning a binding with an absent view. For example,
    // a layout lacking link_title fails here after the description and image were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
