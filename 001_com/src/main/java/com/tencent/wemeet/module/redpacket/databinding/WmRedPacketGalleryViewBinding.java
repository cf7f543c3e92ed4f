/*
 * Binds the red packet gallery layout, which is inflated straight into a caller-supplied parent
 * that then serves as the binding's root. inflate attaches the layout's views under that parent
 * and calls bind on the parent itself, so getRoot returns the parent rather than a view taken from
 * the layout. bind looks up six children in a fixed order and throws, naming the first missing id,
 * if any of them is absent.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.sdk.view.discretescrollview.DiscreteScrollView;

import java.util.Objects;

public final class WmRedPacketGalleryViewBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so any view that holds the expected children can be bound.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRedPacketGuideLine;

  @NonNull
  public final DiscreteScrollView rvRedPacket;

  @NonNull
  public final TextView tvNewRedPacketComing;

  @NonNull
  public final TextView tvRedPacketGuideHint;

  @NonNull
  public final TextView tvRedPacketGuideLeftStroke;

  @NonNull
  public final TextView tvRedPacketHint;

  private WmRedPacketGalleryViewBinding(@NonNull View rootView,
      @NonNull ImageView ivRedPacketGuideLine, @NonNull DiscreteScrollView rvRedPacket,
      @NonNull TextView tvNewRedPacketComing, @NonNull TextView tvRedPacketGuideHint,
      @NonNull TextView tvRedPacketGuideLeftStroke, @NonNull TextView tvRedPacketHint) {
    this.rootView = rootView;
    this.ivRedPacketGuideLine = ivRedPacketGuideLine;
    this.rvRedPacket = rvRedPacket;
    this.tvNewRedPacketComing = tvNewRedPacketComing;
    this.tvRedPacketGuideHint = tvRedPacketGuideHint;
    this.tvRedPacketGuideLeftStroke = tvRedPacketGuideLeftStroke;
    this.tvRedPacketHint = tvRedPacketHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmRedPacketGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the root. A null parent throws
    // NullPointerException with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so this method needs no
    // separate addView call or attach flag.
    inflater.inflate(R.layout.wm_red_packet_gallery_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmRedPacketGalleryViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out with id still set, so the ids
      // after it are not checked.
      id = R.id.ivRedPacketGuideLine;
      ImageView ivRedPacketGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketGuideLine == null) {
        break missingId;
      }

      id = R.id.rvRedPacket;
      DiscreteScrollView rvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (rvRedPacket == null) {
        break missingId;
      }

      id = R.id.tvNewRedPacketComing;
      TextView tvNewRedPacketComing = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRedPacketComing == null) {
        break missingId;
      }

      id = R.id.tvRedPacketGuideHint;
      TextView tvRedPacketGuideHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketGuideHint == null) {
        break missingId;
      }

      id = R.id.tvRedPacketGuideLeftStroke;
      TextView tvRedPacketGuideLeftStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketGuideLeftStroke == null) {
        break missingId;
      }

      id = R.id.tvRedPacketHint;
      TextView tvRedPacketHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketHint == null) {
        break missingId;
      }

      return new WmRedPacketGalleryViewBinding(rootView, ivRedPacketGuideLine, rvRedPacket,
          tvNewRedPacketComing, tvRedPacketGuideHint, tvRedPacketGuideLeftStroke, tvRedPacketHint);
    }
    // For example, if tvRedPacketGuideHint is absent, the two lookups before it succeed and id
    // holds R.id.tvRedPacketGuideHint. The message then ends in that id's resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
