/*
 * Binds the legacy rotate toggle button layout, which is one RotateButtonLegacy root with no named
 * children. The inflate overloads create the root detached, attach it to the parent only when
 * attachToParent is true, and pass it to bind. bind checks for null and casts.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.RotateButtonLegacy;

import java.util.Objects;

public final class WmVideoLayoutRotateToggleButtonLegacyBinding implements ViewBinding {
  @NonNull
  private final RotateButtonLegacy rootView;

  private WmVideoLayoutRotateToggleButtonLegacyBinding(@NonNull RotateButtonLegacy rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RotateButtonLegacy getRoot() {
    return rootView;
  }

  @NonNull
  public static WmVideoLayoutRotateToggleButtonLegacyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmVideoLayoutRotateToggleButtonLegacyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the button itself rather than parent; if
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.wm_video_layout_rotate_toggle_button_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmVideoLayoutRotateToggleButtonLegacyBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView" before the cast is reached.
    Objects.requireNonNull(rootView, "rootView");
    // Any other view type throws ClassCastException instead of producing a binding.
    return new WmVideoLayoutRotateToggleButtonLegacyBinding((RotateButtonLegacy) rootView);
  }
}
