/*
 * Binds the small video extension layout, whose root is a SmallVideoExtensionView containing one
 * included cell. The cell is exposed as its own WmInMeetingVideoSpeakerSmallCellBinding rather
 * than as a plain view, so callers reach the cell's children through rvSmallVideoCell. bind first
 * finds the cell view, then binds it with that class's bind, and casts the root last.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.SmallVideoExtensionView;

public final class WmSmallVideoExtensionViewBinding implements ViewBinding {
  @NonNull
  private final SmallVideoExtensionView rootView;

  /**
   * A nested binding built from the cell view, not the view itself.
   */
  @NonNull
  public final WmInMeetingVideoSpeakerSmallCellBinding rvSmallVideoCell;

  private WmSmallVideoExtensionViewBinding(@NonNull SmallVideoExtensionView rootView,
      @NonNull WmInMeetingVideoSpeakerSmallCellBinding rvSmallVideoCell) {
    this.rootView = rootView;
    this.rvSmallVideoCell = rvSmallVideoCell;
  }

  @Override
  @NonNull
  public SmallVideoExtensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSmallVideoExtensionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSmallVideoExtensionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_small_video_extension_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSmallVideoExtensionViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvSmallVideoCell;
      // Looked up as a plain View, because only the nested bind needs its concrete type.
      View rvSmallVideoCell = ViewBindings.findChildViewById(rootView, id);
      if (rvSmallVideoCell == null) {
        break missingId;
      }
      // Any exception from the cell's own bind propagates out of this method unchanged, since
      // nothing here catches it.
      WmInMeetingVideoSpeakerSmallCellBinding binding_rvSmallVideoCell = WmInMeetingVideoSpeakerSmallCellBinding.bind(rvSmallVideoCell);

      return new WmSmallVideoExtensionViewBinding((SmallVideoExtensionView) rootView,
          binding_rvSmallVideoCell);
    }
    // Reached only when the cell view itself is absent under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
