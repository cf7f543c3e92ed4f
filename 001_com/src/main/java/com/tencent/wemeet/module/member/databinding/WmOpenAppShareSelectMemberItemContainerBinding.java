/*
 * Wraps a layout whose root is a SelectMemberItemView and exposes no child views, only that root.
 * Both inflate forms create the view without attaching it; when asked, they add it to parent by
 * hand before bind checks it for null and casts it to SelectMemberItemView.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.openappshare.SelectMemberItemView;

public final class WmOpenAppShareSelectMemberItemContainerBinding implements ViewBinding {
  @NonNull
  private final SelectMemberItemView rootView;

  private WmOpenAppShareSelectMemberItemContainerBinding(@NonNull SelectMemberItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SelectMemberItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmOpenAppShareSelectMemberItemContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmOpenAppShareSelectMemberItemContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters here. attachToParent may
    // be true only when parent is non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.wm_open_app_share_select_member_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmOpenAppShareSelectMemberItemContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a SelectMemberItemView.
    return new WmOpenAppShareSelectMemberItemContainerBinding((SelectMemberItemView) rootView);
  }
}
