/*
 * Holds the root of the selected members activity layout, a SelectedMembersView, with no child
 * fields. inflate creates the root detached and adds it to parent only when attachToParent is
 * true. bind checks the view for null and casts it.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.openappshare.SelectedMembersView;

public final class WmOpenAppShareSelectedMembersActivityBinding implements ViewBinding {
  @NonNull
  private final SelectedMembersView rootView;

  private WmOpenAppShareSelectedMembersActivityBinding(@NonNull SelectedMembersView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SelectedMembersView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmOpenAppShareSelectedMembersActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout parameters from one, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmOpenAppShareSelectedMembersActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_open_app_share_selected_members_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the root was not attached during inflation, so it is added only
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmOpenAppShareSelectedMembersActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the view is not a SelectedMembersView.
    return new WmOpenAppShareSelectedMembersActivityBinding((SelectedMembersView) rootView);
  }
}
