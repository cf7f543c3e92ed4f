/*
 * Gives typed access to the idea cell layout: a ConstraintLayout root holding an included cell
 * header, a content text and an image. inflate creates the view tree and hands it to bind. bind
 * finds the children by id in the order header, content, image, then either builds the binding or
 * throws naming the first missing id.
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

public final class WmHistoricalMeetingsDetailCellIdeaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included header is held as its own binding, so its inner views are reached through it.
   */
  @NonNull
  public final WmHistoricalMeetingInfoCellHeaderBinding cellHeader;

  @NonNull
  public final TextView ideaContent;

  @NonNull
  public final ImageView ideaImage;

  private WmHistoricalMeetingsDetailCellIdeaBinding(@NonNull ConstraintLayout rootView,
      @NonNull WmHistoricalMeetingInfoCellHeaderBinding cellHeader,
      @NonNull TextView ideaContent, @NonNull ImageView ideaImage) {
    this.rootView = rootView;
    this.cellHeader = cellHeader;
    this.ideaContent = ideaContent;
    this.ideaImage = ideaImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself, while a given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.wm_historical_meetings_detail_cell_idea, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellIdeaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.cellHeader;
      View cellHeader = ViewBindings.findChildViewById(rootView, id);
      if (cellHeader == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding before ideaContent is looked up.
      WmHistoricalMeetingInfoCellHeaderBinding binding_cellHeader = WmHistoricalMeetingInfoCellHeaderBinding.bind(cellHeader);

      id = R.id.ideaContent;
      TextView ideaContent = ViewBindings.findChildViewById(rootView, id);
      if (ideaContent == null) {
        break missingId;
      }

      id = R.id.ideaImage;
      ImageView ideaImage = ViewBindings.findChildViewById(rootView, id);
      if (ideaImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new WmHistoricalMeetingsDetailCellIdeaBinding((ConstraintLayout) rootView,
          binding_cellHeader, ideaContent, ideaImage);
    }
    // Example: if ideaImage is absent, id still holds R.id.ideaImage and its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
