/*
 * Binds the fullest link message layout. inflate builds the tree, and bind resolves an edit
 * button, app name, two description lines, a preview image and a title under a LinearLayout root.
 * linkContainer and getRoot return the same root view. All six children are required, and binding
 * checks them in field order and throws on the first one missing.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewMergeMsgViewholderLinkTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView used as the edit control. Binding gives it no listener, so callers must attach one.
   */
  @NonNull
  public final TextView btnLinkEdit;

  @NonNull
  public final TextView linkAppName;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final TextView linkDesc;

  /**
   * A second description line, bound separately from linkDesc under its own ID.
   */
  @NonNull
  public final TextView linkDesc1;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final TextView linkTitle;

  private ViewMergeMsgViewholderLinkTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLinkEdit, @NonNull TextView linkAppName,
      @NonNull LinearLayout linkContainer, @NonNull TextView linkDesc, @NonNull TextView linkDesc1,
      @NonNull ImageView linkImage, @NonNull TextView linkTitle) {
    this.rootView = rootView;
    this.btnLinkEdit = btnLinkEdit;
    this.linkAppName = linkAppName;
    this.linkContainer = linkContainer;
    this.linkDesc = linkDesc;
    this.linkDesc1 = linkDesc1;
    this.linkImage = linkImage;
    this.linkTitle = linkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderLinkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderLinkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below. A null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_link_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderLinkTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in sequence. For instance, if link_desc1 and link_title are both absent,
    // the block breaks at link_desc1 and the message names only that ID.
    missingId: {
      id = R.id.btn_link_edit;
      TextView btnLinkEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkEdit == null) {
        break missingId;
      }

      id = R.id.link_app_name;
      TextView linkAppName = ViewBindings.findChildViewById(rootView, id);
      if (linkAppName == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a root that is not a LinearLayout is detected only
      // once btn_link_edit and link_app_name are found.
      LinearLayout linkContainer = (LinearLayout) rootView;

      id = R.id.link_desc;
      TextView linkDesc = ViewBindings.findChildViewById(rootView, id);
      if (linkDesc == null) {
        break missingId;
      }

      id = R.id.link_desc1;
      TextView linkDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (linkDesc1 == null) {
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

      return new ViewMergeMsgViewholderLinkTypeBinding((LinearLayout) rootView, btnLinkEdit,
          linkAppName, linkContainer, linkDesc, linkDesc1, linkImage, linkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
