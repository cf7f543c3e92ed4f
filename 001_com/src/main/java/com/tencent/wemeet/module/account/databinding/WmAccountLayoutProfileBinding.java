/*
 * Wraps the account profile layout, whose top-level view is a ProfileView, and exposes that view
 * both through getRoot and through profileView. Both inflate overloads end in bind, which rejects
 * a null view and casts it to ProfileView. Attaching to a parent happens only when the caller asks
 * for it.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.ProfileView;

public final class WmAccountLayoutProfileBinding implements ViewBinding {
  @NonNull
  private final ProfileView rootView;

  @NonNull
  public final ProfileView profileView;

  private WmAccountLayoutProfileBinding(@NonNull ProfileView rootView,
      @NonNull ProfileView profileView) {
    this.rootView = rootView;
    this.profileView = profileView;
  }

  @Override
  @NonNull
  public ProfileView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAccountLayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmAccountLayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, but the parent still supplies
    // layout parameters for the new root. Adding the view to the parent happens on the next line,
    // and only on request.
    View root = inflater.inflate(R.layout.wm_account_layout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmAccountLayoutProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a ProfileView, this cast fails with ClassCastException.
    ProfileView profileView = (ProfileView) rootView;

    return new WmAccountLayoutProfileBinding((ProfileView) rootView, profileView);
  }
}
