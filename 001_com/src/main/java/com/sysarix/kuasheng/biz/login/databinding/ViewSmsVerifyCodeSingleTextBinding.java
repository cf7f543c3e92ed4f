/*
 * Wraps the view_sms_verify_code_single_text layout, whose root is a single TextView returned by
 * getRoot; there are no child fields. Inflation goes through the same detached inflate, optional
 * add and bind sequence as the other bindings.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.biz.login.R;

public final class ViewSmsVerifyCodeSingleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewSmsVerifyCodeSingleTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmsVerifyCodeSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmsVerifyCodeSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sms_verify_code_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmsVerifyCodeSingleTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView; a null root never gets
    // here because of the check above.
    return new ViewSmsVerifyCodeSingleTextBinding((TextView) rootView);
  }
}
