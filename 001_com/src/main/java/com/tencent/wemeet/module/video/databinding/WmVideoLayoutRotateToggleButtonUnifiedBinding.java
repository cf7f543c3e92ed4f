/*
 * Binds the unified rotate toggle button layout, which is one RotateButtonUnified root with no
 * children looked up. Both inflate overloads end in bind on the newly inflated root. bind rejects
 * null with a NullPointerException and casts the root to the button type.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.RotateButtonUnified;

import java.util.Objects;

/**
 * Only the private constructor sets rootView, and only bind calls it after a null check, so
 * getRoot never returns null.
 */
public final class WmVideoLayoutRotateToggleButtonUnifiedBinding implements ViewBinding {
  @NonNull
  private final RotateButtonUnified rootView;

  private WmVideoLayoutRotateToggleButtonUnifiedBinding(@NonNull RotateButtonUnified rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RotateButtonUnified getRoot() {
    return rootView;
  }

  @NonNull
  public static WmVideoLayoutRotateToggleButtonUnifiedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmVideoLayoutRotateToggleButtonUnifiedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the button, not parent; parent is added to only when
    // attachToParent is true and must then be non-null.
    View root = inflater.inflate(R.layout.wm_video_layout_rotate_toggle_button_unified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmVideoLayoutRotateToggleButtonUnifiedBinding bind(@NonNull View rootView) {
    // Validation here is just this null check, since the layout names no child ids to find.
    Objects.requireNonNull(rootView, "rootView");
    // A root of another type throws ClassCastException instead of producing a binding.
    return new WmVideoLayoutRotateToggleButtonUnifiedBinding((RotateButtonUnified) rootView);
  }
}
