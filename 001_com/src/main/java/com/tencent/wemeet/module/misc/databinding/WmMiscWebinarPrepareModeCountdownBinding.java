/*
 * Wraps the prepare-mode countdown layout, which is a single TextView with no child views to look
 * up. bind therefore only checks for null and casts the root.
 */
package com.tencent.wemeet.module.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.misc.R;

public final class WmMiscWebinarPrepareModeCountdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WmMiscWebinarPrepareModeCountdownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMiscWebinarPrepareModeCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmMiscWebinarPrepareModeCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_misc_webinar_prepare_mode_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmMiscWebinarPrepareModeCountdownBinding bind(@NonNull View rootView) {
    // An explicit check is needed because @NonNull is only an annotation; a null rootView fails
    // here with the parameter name instead of at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView, so the inflated layout root must be
    // one.
    return new WmMiscWebinarPrepareModeCountdownBinding((TextView) rootView);
  }
}
