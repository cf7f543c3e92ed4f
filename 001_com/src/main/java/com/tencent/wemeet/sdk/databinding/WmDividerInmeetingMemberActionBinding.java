/*
 * Binds a divider layout that has no child views of its own, so the binding carries only its
 * RelativeLayout root. inflate creates the layout and passes it to bind, which skips ID lookups
 * entirely.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import java.util.Objects;

public final class WmDividerInmeetingMemberActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private WmDividerInmeetingMemberActionBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDividerInmeetingMemberActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDividerInmeetingMemberActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.wm_divider_inmeeting_member_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDividerInmeetingMemberActionBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation; it throws a
    // NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");
    // A non-null root that is not a RelativeLayout throws ClassCastException here.
    return new WmDividerInmeetingMemberActionBinding((RelativeLayout) rootView);
  }
}
