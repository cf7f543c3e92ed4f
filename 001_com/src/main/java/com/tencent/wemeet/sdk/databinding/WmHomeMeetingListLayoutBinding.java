/*
 * Binds the home meeting list layout, whose views are inflated straight into a caller-supplied
 * parent, to its required MeetingRecyclerView. The parent itself becomes the binding's root, so
 * the root is typed as View and never cast.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.MeetingRecyclerView;

public final class WmHomeMeetingListLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MeetingRecyclerView rvMeetingList;

  private WmHomeMeetingListLayoutBinding(@NonNull View rootView,
      @NonNull MeetingRecyclerView rvMeetingList) {
    this.rootView = rootView;
    this.rvMeetingList = rvMeetingList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHomeMeetingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here, unlike the other bindings, because the layout's content is added
    // into it and then searched for the recycler view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind receives parent and looks for
    // rvMeetingList among its descendants.
    inflater.inflate(R.layout.wm_home_meeting_list_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WmHomeMeetingListLayoutBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.rvMeetingList;
      MeetingRecyclerView rvMeetingList = ViewBindings.findChildViewById(rootView, id);
      if (rvMeetingList == null) {
        break missingId;
      }

      return new WmHomeMeetingListLayoutBinding(rootView, rvMeetingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
