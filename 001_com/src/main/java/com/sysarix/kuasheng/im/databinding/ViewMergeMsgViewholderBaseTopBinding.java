/*
 * Binds a layout whose content is inflated straight into a given parent, so the parent itself
 * serves as the binding's root. inflate adds the layout's views to parent and then binds against
 * parent. bind finds the head image, name text and time text by id, and throws a
 * NullPointerException naming the first one absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ViewMergeMsgViewholderBaseTopBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind receives, with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaskImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private ViewMergeMsgViewholderBaseTopBinding(@NonNull View rootView,
      @NonNull MaskImageView headImage, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderBaseTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the views are attached to parent; without a parent there is nowhere to add
    // them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent when parent is non-null, so the layout's
    // children become parent's children.
    inflater.inflate(R.layout.view_merge_msg_viewholder_base_top, parent);
    // Binding parent rather than an inflated root means the lookups search parent's whole subtree,
    // not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static ViewMergeMsgViewholderBaseTopBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.head_image;
      MaskImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ViewMergeMsgViewholderBaseTopBinding(rootView, headImage, nameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
