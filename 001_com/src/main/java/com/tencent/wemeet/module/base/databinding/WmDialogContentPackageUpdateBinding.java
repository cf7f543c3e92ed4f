/*
 * Binds a layout with two text views under a ConstraintLayout root to typed fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required
 * descendant, throws on the first one that is absent, and otherwise wraps the root and children in
 * a new instance whose fields never change.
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

public final class WmDialogContentPackageUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFeatureDescription;

  @NonNull
  public final TextView tvPackageVersion;

  private WmDialogContentPackageUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFeatureDescription, @NonNull TextView tvPackageVersion) {
    this.rootView = rootView;
    this.tvFeatureDescription = tvFeatureDescription;
    this.tvPackageVersion = tvPackageVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogContentPackageUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogContentPackageUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params for the root and the root is not
    // added to it. If attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.wm_dialog_content_package_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogContentPackageUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.tvFeatureDescription;
      TextView tvFeatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureDescription == null) {
        break missingId;
      }

      id = R.id.tvPackageVersion;
      TextView tvPackageVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when both children were found.
      return new WmDialogContentPackageUpdateBinding((ConstraintLayout) rootView,
          tvFeatureDescription, tvPackageVersion);
    }
    // getResourceName returns a name of the form package:id/entry. A layout lacking
    // tvPackageVersion therefore fails with a message ending in ":id/tvPackageVersion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
