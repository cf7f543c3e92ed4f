/*
 * Binds the live-record cell layout: a ConstraintLayout root with an included cell header, a
 * divider, a cover image, and title and description texts. inflate builds the view tree and passes
 * it to bind. bind resolves the children in the order header, divider, liveCover, liveDesc,
 * liveTitle and stops at the first one that is absent. The finished binding holds only final
 * references and keeps no other state.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;

public final class WmHistoricalMeetingsDetailCellLiveRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WmHistoricalMeetingInfoCellHeaderBinding cellHeader;

  /**
   * Typed only as View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView liveCover;

  @NonNull
  public final TextView liveDesc;

  @NonNull
  public final TextView liveTitle;

  private WmHistoricalMeetingsDetailCellLiveRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull WmHistoricalMeetingInfoCellHeaderBinding cellHeader, @NonNull View divider,
      @NonNull ImageView liveCover, @NonNull TextView liveDesc, @NonNull TextView liveTitle) {
    this.rootView = rootView;
    this.cellHeader = cellHeader;
    this.divider = divider;
    this.liveCover = liveCover;
    this.liveDesc = liveDesc;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellLiveRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is responsible for adding getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellLiveRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind. A non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.wm_historical_meetings_detail_cell_live_record, parent, false);
    // Passing true with a null parent fails, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellLiveRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed check breaks out of this labeled block with id left at that view, so every later
    // lookup is skipped.
    missingId: {
      id = R.id.cellHeader;
      View cellHeader = ViewBindings.findChildViewById(rootView, id);
      if (cellHeader == null) {
        break missingId;
      }
      // The header is turned into its own binding as soon as it is found, before the divider
      // lookup.
      WmHistoricalMeetingInfoCellHeaderBinding binding_cellHeader = WmHistoricalMeetingInfoCellHeaderBinding.bind(cellHeader);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.liveCover;
      ImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.liveDesc;
      TextView liveDesc = ViewBindings.findChildViewById(rootView, id);
      if (liveDesc == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root cast requires the layout root to be a
      // ConstraintLayout.
      return new WmHistoricalMeetingsDetailCellLiveRecordBinding((ConstraintLayout) rootView,
          binding_cellHeader, divider, liveCover, liveDesc, liveTitle);
    }
    // Example: if liveCover is missing, the header and divider were already found, id equals
    // R.id.liveCover, and liveDesc and liveTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
