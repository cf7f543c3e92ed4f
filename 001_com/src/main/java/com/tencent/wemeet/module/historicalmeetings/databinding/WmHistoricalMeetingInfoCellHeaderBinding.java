/*
 * Binds the header row of the historical-meeting info cell: an arrow icon plus description, number
 * and title views under a LinearLayout root. Callers either use an inflate overload, which
 * inflates wm_historical_meeting_info_cell_header without attaching it and adds it to the parent
 * when asked, or call bind on an existing root. bind finds headerArrow, headerDesc, headerNumber
 * and headerTitle in that order and throws a NullPointerException naming the first one absent.
 * headerLayout is the root cast to LinearLayout rather than a looked-up child. The binding holds
 * only final references and does no further work.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;

public final class WmHistoricalMeetingInfoCellHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerArrow;

  @NonNull
  public final TextView headerDesc;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerNumber;

  @NonNull
  public final TextView headerTitle;

  private WmHistoricalMeetingInfoCellHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerArrow, @NonNull TextView headerDesc,
      @NonNull LinearLayout headerLayout, @NonNull TextView headerNumber,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerArrow = headerArrow;
    this.headerDesc = headerDesc;
    this.headerLayout = headerLayout;
    this.headerNumber = headerNumber;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingInfoCellHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoricalMeetingInfoCellHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the parent only supplies layout params. addView
    // then attaches the view, and a null parent there throws.
    View root = inflater.inflate(R.layout.wm_historical_meeting_info_cell_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoricalMeetingInfoCellHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For a root missing both headerNumber and headerTitle, the block exits at headerNumber and
    // only that id reaches the message.
    missingId: {
      id = R.id.headerArrow;
      ImageView headerArrow = ViewBindings.findChildViewById(rootView, id);
      if (headerArrow == null) {
        break missingId;
      }

      id = R.id.headerDesc;
      TextView headerDesc = ViewBindings.findChildViewById(rootView, id);
      if (headerDesc == null) {
        break missingId;
      }

      // headerLayout and rootView end up as the same object; the cast throws ClassCastException
      // for a root of another type.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.headerNumber;
      TextView headerNumber = ViewBindings.findChildViewById(rootView, id);
      if (headerNumber == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new WmHistoricalMeetingInfoCellHeaderBinding((LinearLayout) rootView, headerArrow,
          headerDesc, headerLayout, headerNumber, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
