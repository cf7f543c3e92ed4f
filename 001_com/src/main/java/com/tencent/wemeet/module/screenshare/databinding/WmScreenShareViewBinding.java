/*
 * Binds a layout whose root is a ScreenShareIconView and exposes that root a second time as
 * screenShareIconViewLayout, so both refer to one object. inflate optionally attaches the root to
 * a parent and then calls bind, which checks for null and casts.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.ScreenShareIconView;

public final class WmScreenShareViewBinding implements ViewBinding {
  @NonNull
  private final ScreenShareIconView rootView;

  @NonNull
  public final ScreenShareIconView screenShareIconViewLayout;

  private WmScreenShareViewBinding(@NonNull ScreenShareIconView rootView,
      @NonNull ScreenShareIconView screenShareIconViewLayout) {
    this.rootView = rootView;
    this.screenShareIconViewLayout = screenShareIconViewLayout;
  }

  @Override
  @NonNull
  public ScreenShareIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmScreenShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmScreenShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; when attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_screen_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmScreenShareViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through both casts and leave the root and the
    // field null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the icon view itself, so no child lookup runs; a root of another type throws
    // ClassCastException.
    ScreenShareIconView screenShareIconViewLayout = (ScreenShareIconView) rootView;

    return new WmScreenShareViewBinding((ScreenShareIconView) rootView, screenShareIconViewLayout);
  }
}
