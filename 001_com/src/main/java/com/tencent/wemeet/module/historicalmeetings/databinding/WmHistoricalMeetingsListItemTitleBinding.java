/*
 * Gives typed access to a layout with a ConstraintLayout root and three text views. Either inflate
 * overload creates the layout and passes its root to bind. bind checks each child id in order and
 * then casts the root before building the immutable binding. A missing child raises a
 * NullPointerException naming its resource.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;

public final class WmHistoricalMeetingsListItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvYear;

  private WmHistoricalMeetingsListItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvSelectTitle, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvSelectTitle = tvSelectTitle;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingsListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoricalMeetingsListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root, so it can
    // be bound directly. parent only supplies layout params, and any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.wm_historical_meetings_list_item_title, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoricalMeetingsListItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSelectTitle;
      TextView tvSelectTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all three lookups, so a wrong root type surfaces
      // as a ClassCastException only when every child exists.
      return new WmHistoricalMeetingsListItemTitleBinding((ConstraintLayout) rootView, tvDate,
          tvSelectTitle, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
