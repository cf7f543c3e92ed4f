/*
 * Binds the wm_in_meeting_handup_list_more_data_item layout: a RelativeLayout root with a title
 * TextView and a ProgressBar. bind checks both children in order and throws on the first one
 * missing. Otherwise it wraps them with the root in a binding whose fields never change after
 * construction.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmInMeetingHandupListMoreDataItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView handupHeaderTitle;

  @NonNull
  public final ProgressBar loadMoreLoading;

  private WmInMeetingHandupListMoreDataItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView handupHeaderTitle, @NonNull ProgressBar loadMoreLoading) {
    this.rootView = rootView;
    this.handupHeaderTitle = handupHeaderTitle;
    this.loadMoreLoading = loadMoreLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingHandupListMoreDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingHandupListMoreDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but detached gives the root layout params derived from the parent;
    // addView then attaches it once. A null parent with attachToParent set to true fails at
    // addView.
    View root = inflater.inflate(R.layout.wm_in_meeting_handup_list_more_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingHandupListMoreDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handupHeaderTitle;
      TextView handupHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (handupHeaderTitle == null) {
        break missingId;
      }

      // id is updated before each lookup, so a failure here reports loadMoreLoading rather than
      // handupHeaderTitle.
      id = R.id.loadMoreLoading;
      ProgressBar loadMoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoading == null) {
        break missingId;
      }

      return new WmInMeetingHandupListMoreDataItemBinding((RelativeLayout) rootView,
          handupHeaderTitle, loadMoreLoading);
    }
    // Example: a layout with the title but no progress bar breaks out after the second check, and
    // the message carries the resource name of R.id.loadMoreLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
