/*
 * Gives typed access to the views of the wm_historical_meetings_detail_cell_expand_list layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind. bind looks up each required
 * child by id, wraps the included top divider in its own binding, and then either calls the
 * private constructor or throws with the first id it could not find. All fields are final, so the
 * references stay fixed once the binding exists.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ExpandableTextContainer;
import com.tencent.wemeet.sdk.util.databinding.WmViewDividerBinding;

public final class WmHistoricalMeetingsDetailCellExpandListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clMultiMeetingRoom;

  @NonNull
  public final LinearLayout meetingInfoContainer;

  @NonNull
  public final TextView optionCountText;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final TextView optionToggle;

  /**
   * The included divider is exposed as its own binding rather than a bare View, so its inner views
   * are reached through it.
   */
  @NonNull
  public final WmViewDividerBinding topDivider;

  @NonNull
  public final ExpandableTextContainer tvMultiMeetingRoom;

  private WmHistoricalMeetingsDetailCellExpandListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clMultiMeetingRoom, @NonNull LinearLayout meetingInfoContainer,
      @NonNull TextView optionCountText, @NonNull TextView optionTitle,
      @NonNull TextView optionToggle, @NonNull WmViewDividerBinding topDivider,
      @NonNull ExpandableTextContainer tvMultiMeetingRoom) {
    this.rootView = rootView;
    this.clMultiMeetingRoom = clMultiMeetingRoom;
    this.meetingInfoContainer = meetingInfoContainer;
    this.optionCountText = optionCountText;
    this.optionTitle = optionTitle;
    this.optionToggle = optionToggle;
    this.topDivider = topDivider;
    this.tvMultiMeetingRoom = tvMultiMeetingRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellExpandListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellExpandListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root and never the
    // parent, which is what bind needs. A non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.wm_historical_meetings_detail_cell_expand_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellExpandListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any missing view breaks out of this labeled block to the throw below, with id left at that
    // view. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.clMultiMeetingRoom;
      LinearLayout clMultiMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (clMultiMeetingRoom == null) {
        break missingId;
      }

      // No lookup is done here. The root itself becomes meetingInfoContainer, so this field and
      // getRoot() hold the same LinearLayout. If the layout root is another type, the cast throws
      // ClassCastException.
      LinearLayout meetingInfoContainer = (LinearLayout) rootView;

      id = R.id.optionCountText;
      TextView optionCountText = ViewBindings.findChildViewById(rootView, id);
      if (optionCountText == null) {
        break missingId;
      }

      id = R.id.optionTitle;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.optionToggle;
      TextView optionToggle = ViewBindings.findChildViewById(rootView, id);
      if (optionToggle == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      // The divider view is wrapped in its own binding before the last lookup runs.
      WmViewDividerBinding binding_topDivider = WmViewDividerBinding.bind(topDivider);

      id = R.id.tvMultiMeetingRoom;
      ExpandableTextContainer tvMultiMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiMeetingRoom == null) {
        break missingId;
      }

      return new WmHistoricalMeetingsDetailCellExpandListBinding((LinearLayout) rootView,
          clMultiMeetingRoom, meetingInfoContainer, optionCountText, optionTitle, optionToggle,
          binding_topDivider, tvMultiMeetingRoom);
    }
    // The id is resolved to its resource name for the message. For example, if optionCountText is
    // absent, id still holds R.id.optionCountText, its name is appended, and optionTitle and the
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
