/*
 * Wraps popup_base_layout, which has no child views bound by id, so the binding holds only its
 * LinearLayout root. inflate builds it, and bind checks for null and casts, with no child lookups.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.common.ui.R;

public final class PopupBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopupBaseLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies LayoutParams; attaching waits for the flag below.
    View root = inflater.inflate(R.layout.popup_base_layout, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBaseLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null argument is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new PopupBaseLayoutBinding((LinearLayout) rootView);
  }
}
