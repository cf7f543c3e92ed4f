/*
 * Binds the home meeting item title layout, a LinearLayout root, to five required TextViews:
 * tvDay, tvDaySuffix, tvMon, tvMonthSuffix and tvWeek. Each inflate overload inflates detached,
 * attaches only on request, then passes the root to bind, which finds all five by ID or throws
 * naming the first one absent.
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

public final class WmHomeMeetingItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDaySuffix;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvMonthSuffix;

  @NonNull
  public final TextView tvWeek;

  private WmHomeMeetingItemTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvDaySuffix, @NonNull TextView tvMon, @NonNull TextView tvMonthSuffix,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvDaySuffix = tvDaySuffix;
    this.tvMon = tvMon;
    this.tvMonthSuffix = tvMonthSuffix;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHomeMeetingItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHomeMeetingItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout root that bind casts; with
    // attachToRoot true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.wm_home_meeting_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHomeMeetingItemTitleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Checked in the order tvDay, tvDaySuffix, tvMon, tvMonthSuffix, tvWeek; if only tvMon and
    // tvWeek are missing, the exception names tvMon because the block exits at the first null.
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDaySuffix;
      TextView tvDaySuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySuffix == null) {
        break missingId;
      }

      id = R.id.tvMon;
      TextView tvMon = ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tvMonthSuffix;
      TextView tvMonthSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSuffix == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Only reached with all five TextViews non-null, so the public final fields are never null;
      // a root that is not a LinearLayout throws ClassCastException.
      return new WmHomeMeetingItemTitleBinding((LinearLayout) rootView, tvDay, tvDaySuffix, tvMon,
          tvMonthSuffix, tvWeek);
    }
    // Converts the failed numeric id into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
