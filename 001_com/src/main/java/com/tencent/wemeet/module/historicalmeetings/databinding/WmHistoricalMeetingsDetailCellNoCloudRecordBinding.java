/*
 * Binds the no-cloud-record cell layout: a ConstraintLayout root with a close image, a
 * description, a tips container and a title. inflate creates the tree and passes the root to bind.
 * bind checks closeGuide, desc, itemTips and title in that order and either builds the binding or
 * throws with the first missing id. The binding only holds final references to these views.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;

public final class WmHistoricalMeetingsDetailCellNoCloudRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeGuide;

  @NonNull
  public final TextView desc;

  /**
   * Typed as LinearLayout, so callers can treat it as a container of further views.
   */
  @NonNull
  public final LinearLayout itemTips;

  @NonNull
  public final TextView title;

  private WmHistoricalMeetingsDetailCellNoCloudRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeGuide, @NonNull TextView desc, @NonNull LinearLayout itemTips,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeGuide = closeGuide;
    this.desc = desc;
    this.itemTips = itemTips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellNoCloudRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellNoCloudRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the inflated root and never the parent. The
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.wm_historical_meetings_detail_cell_no_cloud_record, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellNoCloudRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // On the first lookup that returns null, control breaks out of this labeled block with id
    // naming that view, and the remaining lookups do not run.
    missingId: {
      id = R.id.closeGuide;
      ImageView closeGuide = ViewBindings.findChildViewById(rootView, id);
      if (closeGuide == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.itemTips;
      LinearLayout itemTips = ViewBindings.findChildViewById(rootView, id);
      if (itemTips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with another root type throws
      // ClassCastException here.
      return new WmHistoricalMeetingsDetailCellNoCloudRecordBinding((ConstraintLayout) rootView,
          closeGuide, desc, itemTips, title);
    }
    // Example: if itemTips is absent, closeGuide and desc were found, id holds R.id.itemTips, and
    // the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
