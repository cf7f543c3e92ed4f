/*
 * Binds the wm_item_app_push_meeting_date layout, a LinearLayout root holding a title TextView and
 * a content TextView. inflate creates the row detached and adds it to parent only on request. bind
 * checks tvItemContent before tvItemTitle and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmItemAppPushMeetingDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemTitle;

  private WmItemAppPushMeetingDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemContent = tvItemContent;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemAppPushMeetingDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater supplies no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemAppPushMeetingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to parent happens only below; with attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.wm_item_app_push_meeting_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemAppPushMeetingDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvItemContent;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a missing id is reported
      // first.
      return new WmItemAppPushMeetingDateBinding((LinearLayout) rootView, tvItemContent,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
