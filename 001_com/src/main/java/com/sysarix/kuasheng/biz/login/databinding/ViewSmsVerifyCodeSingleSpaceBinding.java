/*
 * Wraps the view_sms_verify_code_single_space layout, which has no child views with ids, so the
 * binding holds only its root, typed as a plain View. The inflate overloads inflate that layout
 * detached, optionally add it to the parent and pass it to bind.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.biz.login.R;

public final class ViewSmsVerifyCodeSingleSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewSmsVerifyCodeSingleSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmsVerifyCodeSingleSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmsVerifyCodeSingleSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sms_verify_code_single_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmsVerifyCodeSingleSpaceBinding bind(@NonNull View rootView) {
    // Needed because @NonNull is not checked at run time; without it a null root would produce a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSmsVerifyCodeSingleSpaceBinding(rootView);
  }
}
