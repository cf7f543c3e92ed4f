/*
 * Binds a layout holding a MeetingRecyclerView and a SwipeRefreshLayout. inflate adds the layout's
 * views straight into a caller-supplied parent and then binds that parent as the root. bind checks
 * the list first and the refresh container second, and throws a NullPointerException naming the
 * first missing id. Both fields are fixed at construction.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.MeetingRecyclerView;

import java.util.Objects;

public final class WmHistoricalMeetingsListItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MeetingRecyclerView rvHistoryMeetingList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  private WmHistoricalMeetingsListItemsBinding(@NonNull View rootView,
      @NonNull MeetingRecyclerView rvHistoryMeetingList,
      @NonNull SwipeRefreshLayout swipeRefreshContainer) {
    this.rootView = rootView;
    this.rvHistoryMeetingList = rvHistoryMeetingList;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingsListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent because the parent doubles as the root. A null parent
    // fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate sets attachToRoot to true, so the views are
    // attached to parent.
    inflater.inflate(R.layout.wm_historical_meetings_list_items, parent);
    return bind(parent);
  }

  @NonNull
  public static WmHistoricalMeetingsListItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvHistoryMeetingList;
      MeetingRecyclerView rvHistoryMeetingList = (MeetingRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryMeetingList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshContainer;
      SwipeRefreshLayout swipeRefreshContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      // Any View type is accepted as the root; only the two children are type-checked, by their
      // casts.
      return new WmHistoricalMeetingsListItemsBinding((View) rootView, rvHistoryMeetingList,
          swipeRefreshContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
