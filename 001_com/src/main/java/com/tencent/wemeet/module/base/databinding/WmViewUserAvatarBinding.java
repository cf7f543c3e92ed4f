/*
 * Binds a layout whose root is a FrameLayout with two children, a CircularImageView and a
 * TextView. Both inflate overloads create the root unattached and hand it to bind, which finds the
 * two children by id and casts the root to FrameLayout.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.CircularImageView;

public final class WmViewUserAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularImageView ivAvatarCircle;

  @NonNull
  public final TextView tvDefaultAvatar;

  private WmViewUserAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull CircularImageView ivAvatarCircle, @NonNull TextView tvDefaultAvatar) {
    this.rootView = rootView;
    this.ivAvatarCircle = ivAvatarCircle;
    this.tvDefaultAvatar = tvDefaultAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attachment happens only through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_view_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewUserAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The first child not found ends the block, leaving its id in id for the exception.
    missingId: {
      id = R.id.ivAvatarCircle;
      CircularImageView ivAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCircle == null) {
        break missingId;
      }

      id = R.id.tvDefaultAvatar;
      TextView tvDefaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAvatar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new WmViewUserAvatarBinding((FrameLayout) rootView, ivAvatarCircle, tvDefaultAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
