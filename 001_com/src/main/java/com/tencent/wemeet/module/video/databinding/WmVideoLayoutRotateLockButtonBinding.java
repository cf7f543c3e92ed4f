/*
 * Binds the rotate lock button layout, whose whole content is a single LockButton root with no
 * child views looked up. inflate builds the root detached, adds it to a parent only when asked,
 * and hands it to bind. bind only checks for null and casts.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.LockButton;

import java.util.Objects;

public final class WmVideoLayoutRotateLockButtonBinding implements ViewBinding {
  @NonNull
  private final LockButton rootView;

  private WmVideoLayoutRotateLockButtonBinding(@NonNull LockButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LockButton getRoot() {
    return rootView;
  }

  @NonNull
  public static WmVideoLayoutRotateLockButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmVideoLayoutRotateLockButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so the returned view is always the LockButton itself.
    View root = inflater.inflate(R.layout.wm_video_layout_rotate_lock_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmVideoLayoutRotateLockButtonBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a null rootView fails
    // here with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException for any root that is not a LockButton.
    return new WmVideoLayoutRotateLockButtonBinding((LockButton) rootView);
  }
}
