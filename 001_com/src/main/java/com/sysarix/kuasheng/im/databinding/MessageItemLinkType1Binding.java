/*
 * Holds typed references to the views of the message_item_link_type1 layout, which adds an edit
 * button and a second description line to the basic link card. Both inflate overloads end in bind,
 * which finds each required child by id in a fixed order and returns a binding only if every one
 * exists. Otherwise it throws a NullPointerException that names the first id it could not find.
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

public final class MessageItemLinkType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLinkEdit;

  @NonNull
  public final TextView linkAppName;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final TextView linkDesc;

  @NonNull
  public final TextView linkDesc1;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final TextView linkTitle;

  /**
   * Only bind calls this, after every child lookup succeeded, so all fields hold real views as the
   * annotations state.
   */
  private MessageItemLinkType1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLinkEdit, @NonNull TextView linkAppName,
      @NonNull LinearLayout linkContainer, @NonNull TextView linkDesc,
      @NonNull TextView linkDesc1, @NonNull ImageView linkImage, @NonNull TextView linkTitle) {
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
  public static MessageItemLinkType1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemLinkType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the new layout rather than the parent,
    // which bind needs. The manual addView then attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_link_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemLinkType1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the code after this block, where id still holds the id that
    // failed.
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

      // linkContainer is the root view itself, so there is no lookup or null check; the cast
      // throws ClassCastException if the root is not a LinearLayout.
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
      // Typed as a plain ImageView here, so any ImageView subclass in the layout satisfies it.
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      return new MessageItemLinkType1Binding((LinearLayout) rootView, btnLinkEdit, linkAppName,
          linkContainer, linkDesc, linkDesc1, linkImage, linkTitle);
    }
    // For example, if link_desc1 is absent, the checks for btn_link_edit, link_app_name and
    // link_desc pass first, and the exception then names link_desc1's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
