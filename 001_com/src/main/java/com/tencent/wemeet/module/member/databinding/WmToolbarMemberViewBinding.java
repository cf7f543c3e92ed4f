/*
 * Binds the toolbar member layout, whose root is itself a MemberIconView. inflate builds the root
 * detached and adds it to parent only when attachToParent is true. bind casts the one view passed
 * in and stores it in both fields.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.MemberIconView;

public final class WmToolbarMemberViewBinding implements ViewBinding {
  @NonNull
  private final MemberIconView rootView;

  /**
   * Always the same object as rootView, since bind assigns both fields from the one view passed
   * in.
   */
  @NonNull
  public final MemberIconView containerInMeetingMembers;

  private WmToolbarMemberViewBinding(@NonNull MemberIconView rootView,
      @NonNull MemberIconView containerInMeetingMembers) {
    this.rootView = rootView;
    this.containerInMeetingMembers = containerInMeetingMembers;
  }

  @Override
  @NonNull
  public MemberIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmToolbarMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmToolbarMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_toolbar_member_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; inflation above never attaches, so this is the only addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmToolbarMemberViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root view itself is used for this field.
    MemberIconView containerInMeetingMembers = (MemberIconView) rootView;

    // A root that is not a MemberIconView fails the cast above with ClassCastException before the
    // binding is constructed.
    return new WmToolbarMemberViewBinding((MemberIconView) rootView, containerInMeetingMembers);
  }
}
