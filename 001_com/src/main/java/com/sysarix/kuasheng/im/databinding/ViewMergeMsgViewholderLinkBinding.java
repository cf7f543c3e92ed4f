/*
 * Binds the link message layout. inflate builds the tree from the link layout resource, and bind
 * finds the title, description and preview image under a RelativeLayout root. linkContainer is the
 * root itself, the same object that getRoot returns. Missing children end binding with a
 * NullPointerException carrying the resource name of the first absent ID.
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

public final class ViewMergeMsgViewholderLinkBinding implements ViewBinding {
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

  private ViewMergeMsgViewholderLinkBinding(@NonNull RelativeLayout rootView,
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
  public static ViewMergeMsgViewholderLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with the parent used only for layout parameters. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs first, so a root of another type throws ClassCastException before any child
      // lookup.
      RelativeLayout linkContainer = (RelativeLayout) rootView;

      // Lookup order is description, image, title. For example, a layout lacking both image and
      // title reports link_image.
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

      return new ViewMergeMsgViewholderLinkBinding((RelativeLayout) rootView, linkContainer,
          linkDesc, linkImage, linkTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
