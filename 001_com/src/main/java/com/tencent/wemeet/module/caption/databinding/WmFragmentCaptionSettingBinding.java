/*
 * Wraps the caption setting fragment layout, whose root is a CaptionSettingFragmentView and which
 * keeps no child views as fields. inflate builds the layout and can add it to the parent. bind
 * only checks for null and casts the root, so a root of another type throws ClassCastException.
 */
package com.tencent.wemeet.module.caption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.caption.R;
import com.tencent.wemeet.module.caption.activity.CaptionSettingFragmentView;

public final class WmFragmentCaptionSettingBinding implements ViewBinding {
  @NonNull
  private final CaptionSettingFragmentView rootView;

  private WmFragmentCaptionSettingBinding(@NonNull CaptionSettingFragmentView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CaptionSettingFragmentView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentCaptionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentCaptionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only uses it for layout params. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.wm_fragment_caption_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentCaptionSettingBinding bind(@NonNull View rootView) {
    // This is the only failure bind checks for itself, since there are no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmFragmentCaptionSettingBinding((CaptionSettingFragmentView) rootView);
  }
}
