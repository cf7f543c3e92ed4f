/*
 * Binds the user list's member control layout, which exposes no child views: the binding only
 * carries its FrameLayout root, created by inflate or passed to bind.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

public final class WmViewUserListMemberControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WmViewUserListMemberControlBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewUserListMemberControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and without container layout parameters, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewUserListMemberControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters; addView attaches the root when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wm_view_user_list_member_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewUserListMemberControlBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a non-null root that is not a
    // FrameLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmViewUserListMemberControlBinding((FrameLayout) rootView);
  }
}
