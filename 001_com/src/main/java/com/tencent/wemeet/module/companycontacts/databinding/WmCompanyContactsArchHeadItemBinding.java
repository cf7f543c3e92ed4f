/*
 * Binds the arch head-item layout: four required children under a ConstraintLayout root, namely a
 * divider container, a fold icon and two text views. Both inflate paths funnel into bind. bind
 * resolves clDivide, ivFold, tvCount and tvName in that order and throws with the name of the
 * first one not found.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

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

import com.tencent.wemeet.module.companycontacts.R;

public final class WmCompanyContactsArchHeadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDivide;

  @NonNull
  public final ImageView ivFold;

  /**
   * Uses the same R.id.tvCount as the count-item binding. Lookups are limited to this binding's
   * root, so the two layouts do not clash.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private WmCompanyContactsArchHeadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDivide, @NonNull ImageView ivFold, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clDivide = clDivide;
    this.ivFold = ivFold;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsArchHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller must add the root to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCompanyContactsArchHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.wm_company_contacts_arch_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCompanyContactsArchHeadItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // clDivide is checked first, so it is the one named when every child is missing.
      id = R.id.clDivide;
      ConstraintLayout clDivide = ViewBindings.findChildViewById(rootView, id);
      if (clDivide == null) {
        break missingId;
      }

      id = R.id.ivFold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four lookups succeeded, so every field is non-null, as the @NonNull annotations state.
      return new WmCompanyContactsArchHeadItemBinding((ConstraintLayout) rootView, clDivide, ivFold,
          tvCount, tvName);
    }
    // Builds the message from the id that failed, for example when tvName is absent after the
    // other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
