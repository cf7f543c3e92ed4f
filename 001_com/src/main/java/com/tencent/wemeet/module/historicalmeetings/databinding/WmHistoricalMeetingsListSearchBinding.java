/*
 * Binds a layout whose LinearLayout root holds a ResetableEditText and a text view. inflate
 * produces a detached root, optionally adds it to the parent, and passes it to bind. bind looks up
 * both children before casting the root. The first absent child is reported by resource name in a
 * NullPointerException.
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
import com.tencent.wemeet.sdk.base.widget.ResetableEditText;

public final class WmHistoricalMeetingsListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ResetableEditText etHistoryMeetingSearch;

  @NonNull
  public final TextView tvHistoryMeetingSearchCancel;

  private WmHistoricalMeetingsListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ResetableEditText etHistoryMeetingSearch,
      @NonNull TextView tvHistoryMeetingSearchCancel) {
    this.rootView = rootView;
    this.etHistoryMeetingSearch = etHistoryMeetingSearch;
    this.tvHistoryMeetingSearchCancel = tvHistoryMeetingSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingsListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a standalone root that the caller must add
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoricalMeetingsListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout's own root; the parent, if
    // any, only provides layout params.
    View root = inflater.inflate(R.layout.wm_historical_meetings_list_search, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoricalMeetingsListSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the other child, so when both are missing the error names
      // etHistoryMeetingSearch.
      id = R.id.etHistoryMeetingSearch;
      ResetableEditText etHistoryMeetingSearch = (ResetableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etHistoryMeetingSearch == null) {
        break missingId;
      }

      id = R.id.tvHistoryMeetingSearchCancel;
      TextView tvHistoryMeetingSearchCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMeetingSearchCancel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with a ClassCastException if bind is handed a view
      // of another type.
      return new WmHistoricalMeetingsListSearchBinding((LinearLayout) rootView, etHistoryMeetingSearch,
          tvHistoryMeetingSearchCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
