/*
 * Binds a layout that consists only of its root, a ScreenShareMoreMenuStopView, and exposes
 * nothing besides getRoot. The two inflate overloads both end in bind, which checks for null and
 * casts.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.ScreenShareMoreMenuStopView;

public final class WmScreenShareStopViewBinding implements ViewBinding {
  @NonNull
  private final ScreenShareMoreMenuStopView rootView;

  private WmScreenShareStopViewBinding(@NonNull ScreenShareMoreMenuStopView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScreenShareMoreMenuStopView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmScreenShareStopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmScreenShareStopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the same path serves both attach modes; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_screen_share_stop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmScreenShareStopViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a ScreenShareMoreMenuStopView and throws
    // ClassCastException otherwise.
    return new WmScreenShareStopViewBinding((ScreenShareMoreMenuStopView) rootView);
  }
}
