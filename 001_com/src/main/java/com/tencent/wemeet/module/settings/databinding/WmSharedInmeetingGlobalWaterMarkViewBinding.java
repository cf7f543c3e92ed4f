/*
 * Inflates or wraps a single InMeetingGlobalWatermarkView that has no child views of its own to
 * expose; the binding only holds the root and returns it from getRoot.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.InMeetingGlobalWatermarkView;

import java.util.Objects;

public final class WmSharedInmeetingGlobalWaterMarkViewBinding implements ViewBinding {
  @NonNull
  private final InMeetingGlobalWatermarkView rootView;

  private WmSharedInmeetingGlobalWaterMarkViewBinding(
      @NonNull InMeetingGlobalWatermarkView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InMeetingGlobalWatermarkView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSharedInmeetingGlobalWaterMarkViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSharedInmeetingGlobalWaterMarkViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added with addView only on request, so the return
    // value is the watermark view itself.
    View root = inflater.inflate(R.layout.wm_shared_inmeeting_global_water_mark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSharedInmeetingGlobalWaterMarkViewBinding bind(@NonNull View rootView) {
    // With no children to look up, a null rootView is caught here with a NullPointerException
    // naming rootView, before the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new WmSharedInmeetingGlobalWaterMarkViewBinding((InMeetingGlobalWatermarkView) rootView);
  }
}
