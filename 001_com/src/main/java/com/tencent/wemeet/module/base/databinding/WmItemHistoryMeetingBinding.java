/*
 * Binds the history meeting item layout, a ConstraintLayout with two TextViews for the meeting
 * code and subject. The one-argument inflate calls the three-argument one, which inflates
 * detached, optionally adds the item to the parent, and passes the root to bind. bind resolves
 * each child by ID in turn, then either builds the immutable binding or throws naming the first
 * absent view.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

/** View binding wrapper for {@code R.layout.wm_item_history_meeting}. */
public final class WmItemHistoryMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMeetingCode;

  @NonNull
  public final TextView tvMeetingSubject;

  private WmItemHistoryMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMeetingCode, @NonNull TextView tvMeetingSubject) {
    this.rootView = rootView;
    this.tvMeetingCode = tvMeetingCode;
    this.tvMeetingSubject = tvMeetingSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflate WmItemHistoryMeetingBinding from layout inflater. */
  @NonNull
  public static WmItemHistoryMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate WmItemHistoryMeetingBinding from layout inflater. */
  @NonNull
  public static WmItemHistoryMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Inflating with attach true would return the
    // parent instead of the item, so parent only provides layout params here and addView does the
    // attaching.
    View view = inflater.inflate(R.layout.wm_item_history_meeting, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Bind WmItemHistoryMeetingBinding from view hierarchy. */
  @NonNull
  public static WmItemHistoryMeetingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this labeled block it still
    // holds the ID that failed. For example, a missing subject view makes the message name
    // tvMeetingSubject's resource, not the code view's.
    missingId: {
      id = R.id.tvMeetingCode;
      TextView tvMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingCode == null) {
        break missingId;
      }

      id = R.id.tvMeetingSubject;
      TextView tvMeetingSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingSubject == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new WmItemHistoryMeetingBinding((ConstraintLayout) rootView, tvMeetingCode,
          tvMeetingSubject);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
