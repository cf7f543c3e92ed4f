/*
 * Binds the SSO domain login layout, whose root is an SSODomainLoginView; inflate builds the tree
 * and routes it through bind, which rejects null and casts, so getRoot returns the cast root.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.SSODomainLoginView;

public final class WmActivitySsoDomainLoginBinding implements ViewBinding {
  @NonNull
  private final SSODomainLoginView rootView;

  private WmActivitySsoDomainLoginBinding(@NonNull SSODomainLoginView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SSODomainLoginView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivitySsoDomainLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivitySsoDomainLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_activity_sso_domain_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivitySsoDomainLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails for any root that is not an SSODomainLoginView.
    return new WmActivitySsoDomainLoginBinding((SSODomainLoginView) rootView);
  }
}
