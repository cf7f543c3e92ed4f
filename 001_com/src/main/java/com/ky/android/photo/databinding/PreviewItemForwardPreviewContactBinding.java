/*
 * Binds the preview_item_forward_preview_contact layout to six typed fields plus its
 * RelativeLayout root. bind looks up actFrame, fl_head, img_head, metalFrame and name in that
 * order, then takes the root itself as rootSelectView. If any lookup returns null it throws
 * NullPointerException naming that id. inflate creates the tree and passes it to bind.
 */
package com.ky.android.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.android.photo.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class PreviewItemForwardPreviewContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actFrame;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final MaskImageView imgHead;

  @NonNull
  public final ImageView metalFrame;

  @NonNull
  public final TextView name;

  /**
   * Same object as the root, so changes made through this field and through getRoot affect one
   * view.
   */
  @NonNull
  public final RelativeLayout rootSelectView;

  private PreviewItemForwardPreviewContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actFrame, @NonNull FrameLayout flHead, @NonNull MaskImageView imgHead,
      @NonNull ImageView metalFrame, @NonNull TextView name,
      @NonNull RelativeLayout rootSelectView) {
    this.rootView = rootView;
    this.actFrame = actFrame;
    this.flHead = flHead;
    this.imgHead = imgHead;
    this.metalFrame = metalFrame;
    this.name = name;
    this.rootSelectView = rootSelectView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewItemForwardPreviewContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewItemForwardPreviewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.preview_item_forward_preview_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewItemForwardPreviewContactBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still naming that view.
    missingId: {
      id = R.id.actFrame;
      ImageView actFrame = ViewBindings.findChildViewById(rootView, id);
      if (actFrame == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.img_head;
      // A child with this id that is not a MaskImageView fails the cast with ClassCastException
      // rather than reaching the error path.
      MaskImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.metalFrame;
      ImageView metalFrame = ViewBindings.findChildViewById(rootView, id);
      if (metalFrame == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Taken after the five lookups, so a wrong root type is reported only once all children have
      // been found.
      RelativeLayout rootSelectView = (RelativeLayout) rootView;

      return new PreviewItemForwardPreviewContactBinding((RelativeLayout) rootView, actFrame, flHead,
          imgHead, metalFrame, name, rootSelectView);
    }
    // getResourceName yields the package:type/entry form; for example, the message names the name
    // entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
