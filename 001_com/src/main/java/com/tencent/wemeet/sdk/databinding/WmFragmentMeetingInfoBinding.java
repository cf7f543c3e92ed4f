/*
 * Binds the meeting info layout, rooted at a MeetingInfoFragmentView, to its two required
 * children, a MeetingInfoView and a ViewSwitcher. Inflation always goes through bind, which finds
 * both children by ID, casts the root, and throws a NullPointerException naming the first one not
 * found.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingInfoFragmentView;
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingInfoView;

public final class WmFragmentMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final MeetingInfoFragmentView rootView;

  @NonNull
  public final MeetingInfoView userListViewContainer;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private WmFragmentMeetingInfoBinding(@NonNull MeetingInfoFragmentView rootView,
      @NonNull MeetingInfoView userListViewContainer, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.userListViewContainer = userListViewContainer;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public MeetingInfoFragmentView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent;
    // attaching happens on the next lines only when requested.
    View root = inflater.inflate(R.layout.wm_fragment_meeting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentMeetingInfoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, userListViewContainer first, so if both children are absent the
    // error names userListViewContainer.
    missingId: {
      id = R.id.userListViewContainer;
      MeetingInfoView userListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (userListViewContainer == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The root is cast without a check; a view of another type raises ClassCastException rather
      // than the missing-view error.
      return new WmFragmentMeetingInfoBinding((MeetingInfoFragmentView) rootView,
          userListViewContainer, viewSwitcher);
    }
    // id holds whichever lookup broke out of the block, and its resource name ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
