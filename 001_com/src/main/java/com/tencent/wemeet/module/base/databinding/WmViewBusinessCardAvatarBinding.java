/*
 * Binds an avatar layout with a ConstraintLayout root to its CircularImageView and TextView
 * children. Both inflate overloads pass the inflated root to bind. bind finds the two children by
 * id and fails with a named missing id if either is absent.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.CircularImageView;

public final class WmViewBusinessCardAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView ivAvatarImage;

  @NonNull
  public final TextView tvAvatarText;

  /**
   * Private, so the only way to get an instance is through bind, after both children have been
   * found.
   */
  private WmViewBusinessCardAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView ivAvatarImage, @NonNull TextView tvAvatarText) {
    this.rootView = rootView;
    this.ivAvatarImage = ivAvatarImage;
    this.tvAvatarText = tvAvatarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewBusinessCardAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewBusinessCardAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so it returns the ConstraintLayout root for bind
    // rather than the parent. Attaching is then done by addView, which needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_view_business_card_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewBusinessCardAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before each lookup, so a break carries the id of whichever of the two
    // children was missing first.
    missingId: {
      id = R.id.ivAvatarImage;
      CircularImageView ivAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarImage == null) {
        break missingId;
      }

      id = R.id.tvAvatarText;
      TextView tvAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WmViewBusinessCardAvatarBinding((ConstraintLayout) rootView, ivAvatarImage,
          tvAvatarText);
    }
    // The resource name, not the raw id, is put into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
