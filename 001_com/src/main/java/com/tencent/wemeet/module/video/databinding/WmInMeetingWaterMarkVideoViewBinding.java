/*
 * Binds the watermark video layout: a RelativeLayout root holding a multi-row watermark TextView,
 * a PortraitVideoView and a WaterMarkTextView. Inflation builds the root without attaching it,
 * adds it to the parent only on request, and passes it to bind. bind looks up the three ids in
 * field order and throws for the first one that is absent. Only then does it cast the root, so a
 * root of the wrong type that still has every id fails with ClassCastException instead.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.sdk.base.widget.PortraitVideoView;
import com.tencent.wemeet.sdk.base.widget.WaterMarkTextView;

/**
 * Instances exist only through bind, and every public field is non-null and fixed for the life of
 * the binding.
 */
public final class WmInMeetingWaterMarkVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView inMeetingMultRowsWatermark;

  @NonNull
  public final PortraitVideoView inMeetingPortraitVideoView;

  @NonNull
  public final WaterMarkTextView inMeetingWatermark;

  private WmInMeetingWaterMarkVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView inMeetingMultRowsWatermark,
      @NonNull PortraitVideoView inMeetingPortraitVideoView,
      @NonNull WaterMarkTextView inMeetingWatermark) {
    this.rootView = rootView;
    this.inMeetingMultRowsWatermark = inMeetingMultRowsWatermark;
    this.inMeetingPortraitVideoView = inMeetingPortraitVideoView;
    this.inMeetingWatermark = inMeetingWatermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingWaterMarkVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingWaterMarkVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is always the new
    // RelativeLayout root and never the parent; bind needs that root.
    View root = inflater.inflate(R.layout.wm_in_meeting_water_mark_video_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingWaterMarkVideoViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is named when several are missing: if both the portrait
      // view and the watermark are absent, only inMeetingPortraitVideoView is reported.
      id = R.id.inMeetingMultRowsWatermark;
      TextView inMeetingMultRowsWatermark = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingMultRowsWatermark == null) {
        break missingId;
      }

      id = R.id.inMeetingPortraitVideoView;
      PortraitVideoView inMeetingPortraitVideoView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingPortraitVideoView == null) {
        break missingId;
      }

      id = R.id.inMeetingWatermark;
      WaterMarkTextView inMeetingWatermark = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingWatermark == null) {
        break missingId;
      }

      // The cast happens only after all three lookups have passed.
      return new WmInMeetingWaterMarkVideoViewBinding((RelativeLayout) rootView,
          inMeetingMultRowsWatermark, inMeetingPortraitVideoView, inMeetingWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
