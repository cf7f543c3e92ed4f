/*
 * Binds the red packet gallery detail item layout, whose only required child is the
 * rvRedPacketUnPack recycler view under a ConstraintLayout root. inflate optionally attaches the
 * newly inflated root to a parent and then calls bind. bind either returns the binding or throws a
 * NullPointerException naming the missing view.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.sdk.view.discretescrollview.SlideOptimiRecyclerView;

public final class WmItemRedPacketGalleryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlideOptimiRecyclerView rvRedPacketUnPack;

  private WmItemRedPacketGalleryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideOptimiRecyclerView rvRedPacketUnPack) {
    this.rootView = rootView;
    this.rvRedPacketUnPack = rvRedPacketUnPack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemRedPacketGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller has to add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemRedPacketGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_item_red_packet_gallery_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemRedPacketGalleryDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvRedPacketUnPack;
      SlideOptimiRecyclerView rvRedPacketUnPack = ViewBindings.findChildViewById(rootView, id);
      if (rvRedPacketUnPack == null) {
        break missingId;
      }

      // Casting rootView fails with a ClassCastException when the root is not a ConstraintLayout,
      // but only after the recycler view was found.
      return new WmItemRedPacketGalleryDetailBinding((ConstraintLayout) rootView, rvRedPacketUnPack
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
