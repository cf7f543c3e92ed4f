/*
 * Holds the root of the select members activity layout, a SelectMembersRootView, with no child
 * fields. inflate creates the root detached and adds it to parent only when attachToParent is
 * true. bind checks for null and casts the view to that root type.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.openappshare.SelectMembersRootView;

public final class WmOpenAppShareSelectMembersActivityBinding implements ViewBinding {
  @NonNull
  private final SelectMembersRootView rootView;

  private WmOpenAppShareSelectMembersActivityBinding(@NonNull SelectMembersRootView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SelectMembersRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmOpenAppShareSelectMembersActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent, so whoever
    // later adds it to a container decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmOpenAppShareSelectMembersActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_open_app_share_select_members_activity, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the root is added exactly once; attachToParent true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmOpenAppShareSelectMembersActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class fails this cast with ClassCastException.
    return new WmOpenAppShareSelectMembersActivityBinding((SelectMembersRootView) rootView);
  }
}
