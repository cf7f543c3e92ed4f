/*
 * Binds one row of the historical meetings list. inflate creates
 * R.layout.wm_historical_meetings_list_cell, and bind looks up historyCardView and the
 * historyDeletedView text view inside its ConstraintLayout root. Both lookups must succeed;
 * otherwise bind throws a NullPointerException naming the first missing ID, and historyCardView is
 * checked first.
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
import com.tencent.wemeet.sdk.uikit.card.WmHistoryCardView;

public final class WmHistoricalMeetingsListCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WmHistoryCardView historyCardView;

  @NonNull
  public final TextView historyDeletedView;

  private WmHistoricalMeetingsListCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull WmHistoryCardView historyCardView, @NonNull TextView historyDeletedView) {
    this.rootView = rootView;
    this.historyCardView = historyCardView;
    this.historyDeletedView = historyDeletedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingsListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoricalMeetingsListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout parameters. With attachToParent true,
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.wm_historical_meetings_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoricalMeetingsListCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path after the block names the lookup that
      // failed.
      id = R.id.historyCardView;
      WmHistoryCardView historyCardView = ViewBindings.findChildViewById(rootView, id);
      if (historyCardView == null) {
        break missingId;
      }

      id = R.id.historyDeletedView;
      TextView historyDeletedView = ViewBindings.findChildViewById(rootView, id);
      if (historyDeletedView == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a ConstraintLayout but has both
      // children fails here with a ClassCastException.
      return new WmHistoricalMeetingsListCellBinding((ConstraintLayout) rootView, historyCardView,
          historyDeletedView);
    }
    // getResourceName gives the readable package:id/entry form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
