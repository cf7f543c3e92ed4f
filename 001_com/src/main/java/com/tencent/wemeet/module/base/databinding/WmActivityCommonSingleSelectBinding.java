/*
 * Binds a layout whose root view is a SingleSelectView and holds no other views. Both inflate
 * overloads end in bind, which only checks the root for null and casts it.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.view.SingleSelectView;

public final class WmActivityCommonSingleSelectBinding implements ViewBinding {
  /**
   * getRoot returns this same instance typed as SingleSelectView, so callers need no cast.
   */
  @NonNull
  private final SingleSelectView rootView;

  private WmActivityCommonSingleSelectBinding(@NonNull SingleSelectView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SingleSelectView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityCommonSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is built without parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityCommonSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_activity_common_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityCommonSingleSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new WmActivityCommonSingleSelectBinding((SingleSelectView) rootView);
  }
}
