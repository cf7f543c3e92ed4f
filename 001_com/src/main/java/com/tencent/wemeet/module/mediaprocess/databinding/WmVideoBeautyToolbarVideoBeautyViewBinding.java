/*
 * Binds a layout whose top view is itself a CommonRedDotView and which has no child views to look
 * up, so the binding carries only that root. The inflater never attaches the view; it is added to
 * the parent by hand when asked.
 */
package com.tencent.wemeet.module.mediaprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.mediaprocess.R;

public final class WmVideoBeautyToolbarVideoBeautyViewBinding implements ViewBinding {
  @NonNull
  private final CommonRedDotView rootView;

  private WmVideoBeautyToolbarVideoBeautyViewBinding(@NonNull CommonRedDotView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommonRedDotView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmVideoBeautyToolbarVideoBeautyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmVideoBeautyToolbarVideoBeautyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout parameters; with attachToParent
    // true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.wm_video_beauty_toolbar_video_beauty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmVideoBeautyToolbarVideoBeautyViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top view is not a CommonRedDotView.
    return new WmVideoBeautyToolbarVideoBeautyViewBinding((CommonRedDotView) rootView);
  }
}
