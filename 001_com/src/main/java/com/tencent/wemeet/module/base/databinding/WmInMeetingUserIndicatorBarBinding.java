/*
 * Inflates and binds a ConstraintLayout-rooted bar holding one UserListTabIndicator. inflate
 * creates the tree and passes its root to bind, which finds the indicator, casts the root and
 * wraps both, or throws if the indicator is absent.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator;

public final class WmInMeetingUserIndicatorBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserListTabIndicator indicator;

  private WmInMeetingUserIndicatorBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserListTabIndicator indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingUserIndicatorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingUserIndicatorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. With attachToParent true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wm_in_meeting_user_indicator_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingUserIndicatorBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.indicator;
      // The generic lookup casts on assignment, so a view of another type under this id fails with
      // ClassCastException rather than returning null.
      UserListTabIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new WmInMeetingUserIndicatorBarBinding((ConstraintLayout) rootView, indicator);
    }
    // Reached only when the indicator is absent. getResourceName turns the int id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
