/*
 * Binds the in-meeting global watermark layout, whose views are inflated directly into a
 * caller-supplied parent. inflate requires that parent, inflates into it and passes the parent to
 * bind. bind then finds the two watermark text views and keeps the parent as the root.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.sdk.base.widget.WaterMarkTextView;

public final class WmInmeetingGlobalWaterMarkViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView inImmersiveModeMeetingMultRowsWatermark;

  @NonNull
  public final WaterMarkTextView inMeetingSingleWatermark;

  private WmInmeetingGlobalWaterMarkViewBinding(@NonNull View rootView,
      @NonNull TextView inImmersiveModeMeetingMultRowsWatermark,
      @NonNull WaterMarkTextView inMeetingSingleWatermark) {
    this.rootView = rootView;
    this.inImmersiveModeMeetingMultRowsWatermark = inImmersiveModeMeetingMultRowsWatermark;
    this.inMeetingSingleWatermark = inMeetingSingleWatermark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInmeetingGlobalWaterMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless overload, because the parent must both receive the inflated views and
    // serve as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. Its return value is unused because
    // bind searches the parent itself. If parent already holds a view with either ID, the lookup
    // may return that view instead.
    inflater.inflate(R.layout.wm_inmeeting_global_water_mark_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmInmeetingGlobalWaterMarkViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inImmersiveModeMeetingMultRowsWatermark;
      TextView inImmersiveModeMeetingMultRowsWatermark = ViewBindings.findChildViewById(rootView, id);
      if (inImmersiveModeMeetingMultRowsWatermark == null) {
        break missingId;
      }

      id = R.id.inMeetingSingleWatermark;
      WaterMarkTextView inMeetingSingleWatermark = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingSingleWatermark == null) {
        break missingId;
      }

      // The root is stored as a plain View, so getRoot returns the parent given to inflate or bind
      // rather than a separate layout root.
      return new WmInmeetingGlobalWaterMarkViewBinding(rootView,
          inImmersiveModeMeetingMultRowsWatermark, inMeetingSingleWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
