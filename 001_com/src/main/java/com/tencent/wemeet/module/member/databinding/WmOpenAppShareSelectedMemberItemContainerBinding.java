/*
 * Wraps a layout whose root is a SelectedMemberItemView and exposes only that root. inflate builds
 * the view without attaching it, adds it to parent when attachToParent is true, and then hands it
 * to bind, which rejects null and casts it.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.openappshare.SelectedMemberItemView;

public final class WmOpenAppShareSelectedMemberItemContainerBinding implements ViewBinding {
  @NonNull
  private final SelectedMemberItemView rootView;

  private WmOpenAppShareSelectedMemberItemContainerBinding(
      @NonNull SelectedMemberItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SelectedMemberItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmOpenAppShareSelectedMemberItemContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmOpenAppShareSelectedMemberItemContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops inflation from attaching, so the later addView is the only place the
    // root joins parent. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_open_app_share_selected_member_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmOpenAppShareSelectedMemberItemContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class causes a ClassCastException here.
    return new WmOpenAppShareSelectedMemberItemContainerBinding((SelectedMemberItemView) rootView);
  }
}
