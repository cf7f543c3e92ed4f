/*
 * Binds the wm_pickerview_options layout, whose root is a LinearLayout; the binding exposes no
 * child views. Both inflate methods end in bind, which only null-checks and casts the root.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

public final class WmPickerviewOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WmPickerviewOptionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so that the LinearLayout root is returned; attachToParent true then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.wm_pickerview_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmPickerviewOptionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException.
    return new WmPickerviewOptionsBinding((LinearLayout) rootView);
  }
}
