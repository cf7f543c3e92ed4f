/*
 * Binds a layout whose views are inflated straight into a caller-given parent, so the parent
 * itself becomes the binding's root and no child is looked up.
 */
package com.tencent.wemeet.module.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.misc.R;

public final class WmWebinarTrailInmeetingPlayerViewOuterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WmWebinarTrailInmeetingPlayerViewOuterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarTrailInmeetingPlayerViewOuterBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required, not optional, because the layout cannot be created without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind below
    // receives parent rather than the returned view.
    inflater.inflate(R.layout.wm_webinar_trail_inmeeting_player_view_outer, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWebinarTrailInmeetingPlayerViewOuterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmWebinarTrailInmeetingPlayerViewOuterBinding(rootView);
  }
}
