/*
 * Wraps the popup_base_layout_login_phones layout, whose root is itself the content LinearLayout,
 * so bind does no child lookup and only casts. Inflation follows the same path as the other
 * bindings: inflate detached, optionally add to the parent, then bind.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.biz.login.R;

public final class PopupBaseLayoutLoginPhonesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginPhonesLayoutContent;

  private PopupBaseLayoutLoginPhonesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginPhonesLayoutContent) {
    this.rootView = rootView;
    this.loginPhonesLayoutContent = loginPhonesLayoutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBaseLayoutLoginPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBaseLayoutLoginPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_base_layout_login_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBaseLayoutLoginPhonesBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here instead
    // of yielding a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content field and the root are the same object; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout loginPhonesLayoutContent = (LinearLayout) rootView;

    return new PopupBaseLayoutLoginPhonesBinding((LinearLayout) rootView,
        loginPhonesLayoutContent);
  }
}
