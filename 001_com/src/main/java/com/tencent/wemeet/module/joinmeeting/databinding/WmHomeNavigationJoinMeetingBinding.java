/*
 * Binds the wm_home_navigation_join_meeting layout, a JoinMeetingView root holding an ImageView
 * and a TextView. inflate builds the layout detached, adds it to the parent only when
 * attachToParent is true, and then passes the root to bind. bind finds both children by id and, if
 * either is absent, throws a NullPointerException that names the missing id. Callers then reach
 * the two children through public final fields without making lookups of their own.
 */
package com.tencent.wemeet.module.joinmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.module.joinmeeting.view.JoinMeetingView;

public final class WmHomeNavigationJoinMeetingBinding implements ViewBinding {
  @NonNull
  private final JoinMeetingView rootView;

  /**
   * Set only after a successful lookup in bind, so it is never null on a constructed binding.
   */
  @NonNull
  public final ImageView buttonJoin;

  @NonNull
  public final TextView textJoin;

  private WmHomeNavigationJoinMeetingBinding(@NonNull JoinMeetingView rootView,
      @NonNull ImageView buttonJoin, @NonNull TextView textJoin) {
    this.rootView = rootView;
    this.buttonJoin = buttonJoin;
    this.textJoin = textJoin;
  }

  @Override
  @NonNull
  public JoinMeetingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHomeNavigationJoinMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHomeNavigationJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits until the check below, so root is
    // always the layout's top view and never the parent.
    View root = inflater.inflate(R.layout.wm_home_navigation_join_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHomeNavigationJoinMeetingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.buttonJoin;
      ImageView buttonJoin = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoin == null) {
        break missingId;
      }

      id = R.id.textJoin;
      TextView textJoin = ViewBindings.findChildViewById(rootView, id);
      if (textJoin == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type would raise ClassCastException.
      return new WmHomeNavigationJoinMeetingBinding((JoinMeetingView) rootView, buttonJoin,
          textJoin);
    }
    // At this point id holds the value that failed, e.g. R.id.textJoin when only the label is
    // absent, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
