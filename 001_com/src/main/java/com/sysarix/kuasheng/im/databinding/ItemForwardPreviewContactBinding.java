/*
 * Binds one item_forward_preview_contact row: a RelativeLayout root around a head area, two
 * ImageView overlays and a name TextView. bind looks up the five children by id in a fixed order.
 * It stops at the first one that is absent and throws with its resource name; otherwise it builds
 * the holder. The root is stored twice, as the private root and as rootSelectView.
 */
package com.sysarix.kuasheng.im.databinding;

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

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemForwardPreviewContactBinding implements ViewBinding {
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
   * This field points at the root layout, not at a child. bind fills it with the cast rootView.
   */
  @NonNull
  public final RelativeLayout rootSelectView;

  /**
   * Only bind calls this constructor, and only after every view has been checked for null.
   */
  private ItemForwardPreviewContactBinding(@NonNull RelativeLayout rootView,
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
  public static ItemForwardPreviewContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout parameters. When attachToParent is true,
   * the root is added here, and the parent must then be non-null.
   */
  @NonNull
  public static ItemForwardPreviewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forward_preview_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardPreviewContactBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends the block; its id is then reported.
    int id;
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
      MaskImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.metalFrame;
      ImageView metalFrame = ViewBindings.findChildViewById(rootView, id);
      if (metalFrame == null) {
        break missingId;
      }

      // This is the final lookup. If all four earlier children are present but the name view is
      // not, the thrown message reports the name id.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This cast happens after the lookups, so a wrong root type shows up here only once all five
      // children were found.
      RelativeLayout rootSelectView = (RelativeLayout) rootView;

      return new ItemForwardPreviewContactBinding((RelativeLayout) rootView, actFrame, flHead,
          imgHead, metalFrame, name, rootSelectView);
    }
    // Control reaches here only by a break. This line converts the saved int id to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
