/*
 * Binds the account name layout, whose top-level ProfileNickNameView is the only view it exposes.
 * The parameterless inflate passes a null parent and false. The full inflate builds the view
 * detached, attaches it if asked, and calls bind, which rejects null and casts.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.ProfileNickNameView;

public final class WmActivityAccountNameBinding implements ViewBinding {
  @NonNull
  private final ProfileNickNameView rootView;

  private WmActivityAccountNameBinding(@NonNull ProfileNickNameView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProfileNickNameView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityAccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityAccountNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view; the parent serves only for layout parameters.
    View root = inflater.inflate(R.layout.wm_activity_account_name, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityAccountNameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a ProfileNickNameView, this cast throws ClassCastException.
    return new WmActivityAccountNameBinding((ProfileNickNameView) rootView);
  }
}
