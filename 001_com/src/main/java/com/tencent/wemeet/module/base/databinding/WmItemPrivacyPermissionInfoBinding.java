/*
 * Binds the privacy permission info item: a ConstraintLayout root with an icon ImageView and
 * TextViews for the permission title and description. inflate creates the item detached, attaches
 * it if requested, and calls bind. bind finds the three children by ID in the order icon,
 * description, title. It then returns an immutable binding, or throws naming the first child it
 * could not find.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

/** View binding wrapper for {@code R.layout.wm_item_privacy_permission_info}. */
public final class WmItemPrivacyPermissionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final TextView tvPermissionTitle;

  private WmItemPrivacyPermissionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvPermissionDesc,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflate WmItemPrivacyPermissionInfoBinding from layout inflater. */
  @NonNull
  public static WmItemPrivacyPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate WmItemPrivacyPermissionInfoBinding from layout inflater. */
  @NonNull
  public static WmItemPrivacyPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item rather than the parent; addView performs
    // the optional attach before bind runs.
    View view = inflater.inflate(R.layout.wm_item_privacy_permission_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Bind WmItemPrivacyPermissionInfoBinding from view hierarchy. */
  @NonNull
  public static WmItemPrivacyPermissionInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged by a break. A missing description, for
    // example, leaves id at tvPermissionDesc and skips the title lookup entirely.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvPermissionDesc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new WmItemPrivacyPermissionInfoBinding((ConstraintLayout) rootView, ivIcon,
          tvPermissionDesc, tvPermissionTitle);
    }
    // Only reachable through a break; getResourceName converts the failing ID into its resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
