/*
 * Binds a layout inflated straight into a caller-supplied container, so the container itself
 * becomes the binding's root. inflate checks the parent, inflates the layout into it and passes
 * the parent to bind. bind finds the header, record list, empty-state container and empty-state
 * text by id, throwing with the first missing id's name if any is absent.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.historymeeting.view.LiveRecordListView;

public final class WmLiveRecordViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; through inflate this is the parent, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderView headView;

  @NonNull
  public final ConstraintLayout layoutEmptyView;

  @NonNull
  public final LiveRecordListView liveRecordListView;

  @NonNull
  public final TextView tvLiveRecordEmpty;

  private WmLiveRecordViewBinding(@NonNull View rootView, @NonNull HeaderView headView,
      @NonNull ConstraintLayout layoutEmptyView, @NonNull LiveRecordListView liveRecordListView,
      @NonNull TextView tvLiveRecordEmpty) {
    this.rootView = rootView;
    this.headView = headView;
    this.layoutEmptyView = layoutEmptyView;
    this.liveRecordListView = liveRecordListView;
    this.tvLiveRecordEmpty = tvLiveRecordEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLiveRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs first because the parent both receives the inflated views and becomes the
    // root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the lookups in bind find
    // them under it.
    inflater.inflate(R.layout.wm_live_record_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmLiveRecordViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. With several views absent, only the earliest in this order
    // (header, empty layout, list, empty text) is named.
    missingId: {
      id = R.id.headView;
      HeaderView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      ConstraintLayout layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.liveRecordListView;
      LiveRecordListView liveRecordListView = ViewBindings.findChildViewById(rootView, id);
      if (liveRecordListView == null) {
        break missingId;
      }

      id = R.id.tvLiveRecordEmpty;
      TextView tvLiveRecordEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRecordEmpty == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View whose descendants carry these ids can be bound.
      return new WmLiveRecordViewBinding(rootView, headView, layoutEmptyView, liveRecordListView,
          tvLiveRecordEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
