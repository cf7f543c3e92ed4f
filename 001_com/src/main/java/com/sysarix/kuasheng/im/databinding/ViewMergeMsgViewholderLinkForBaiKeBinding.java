/*
 * Binds a link message variant that adds an app-name line and uses MaskImageView for the preview
 * image. inflate builds the tree, and bind resolves four children under a LinearLayout root.
 * linkContainer is the root itself, shared with getRoot. Each child is required, and binding stops
 * at the first absent ID.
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

public final class ViewMergeMsgViewholderLinkForBaiKeBinding implements ViewBinding {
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

  private ViewMergeMsgViewholderLinkForBaiKeBinding(@NonNull LinearLayout rootView,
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
  public static ViewMergeMsgViewholderLinkForBaiKeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderLinkForBaiKeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching happens below. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_link_for_bai_ke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderLinkForBaiKeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run app name, description, image, title. id always holds the last ID tried, so a
    // break names exactly the one that is missing.
    missingId: {
      id = R.id.link_app_name;
      TextView linkAppName = ViewBindings.findChildViewById(rootView, id);
      if (linkAppName == null) {
        break missingId;
      }

      // The cast runs after the app-name lookup succeeds, so a non-LinearLayout root fails here
      // with ClassCastException only when link_app_name exists.
      LinearLayout linkContainer = (LinearLayout) rootView;

      id = R.id.link_desc;
      TextView linkDesc = ViewBindings.findChildViewById(rootView, id);
      if (linkDesc == null) {
        break missingId;
      }

      id = R.id.link_image;
      // The found view is assigned as MaskImageView. If the view with this ID has another type,
      // the assignment throws ClassCastException instead of producing a missing-ID error.
      MaskImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      return new ViewMergeMsgViewholderLinkForBaiKeBinding((LinearLayout) rootView, linkAppName,
          linkContainer, linkDesc, linkImage, linkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
