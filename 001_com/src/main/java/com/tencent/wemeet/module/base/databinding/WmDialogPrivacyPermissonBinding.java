/*
 * Binds a layout that holds a title, a description, a list and a positive button under a
 * ConstraintLayout root. inflate builds the tree and hands its root to bind. bind requires all
 * four descendants, checks them in alphabetical order of field name and throws on the first one
 * that is absent. The list is exposed as a bare RecyclerView with no adapter attached here, so it
 * shows no rows until a caller sets one.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmDialogPrivacyPermissonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPositive;

  /**
   * Because this field is typed as RecyclerView, a view with this id of another class makes bind
   * throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RecyclerView rvPrivacyPermissionInfoList;

  @NonNull
  public final TextView tvPrivacyPermissionDesc;

  @NonNull
  public final TextView tvPrivacyPermissionTitle;

  private WmDialogPrivacyPermissonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPositive, @NonNull RecyclerView rvPrivacyPermissionInfoList,
      @NonNull TextView tvPrivacyPermissionDesc, @NonNull TextView tvPrivacyPermissionTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.rvPrivacyPermissionInfoList = rvPrivacyPermissionInfoList;
    this.tvPrivacyPermissionDesc = tvPrivacyPermissionDesc;
    this.tvPrivacyPermissionTitle = tvPrivacyPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogPrivacyPermissonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes, since it has no container
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogPrivacyPermissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps those attributes as params on the root without
    // adding it. The add happens below only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.wm_dialog_privacy_permisson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogPrivacyPermissonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.rvPrivacyPermissionInfoList;
      RecyclerView rvPrivacyPermissionInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivacyPermissionInfoList == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPermissionDesc;
      TextView tvPrivacyPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPermissionTitle;
      TextView tvPrivacyPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPermissionTitle == null) {
        break missingId;
      }

      // All four lookups have succeeded by here, so every @NonNull field really is non-null once
      // the instance is constructed.
      return new WmDialogPrivacyPermissonBinding((ConstraintLayout) rootView, btnPositive,
          rvPrivacyPermissionInfoList, tvPrivacyPermissionDesc, tvPrivacyPermissionTitle);
    }
    // For example, a layout lacking both tvPrivacyPermissionDesc and tvPrivacyPermissionTitle
    // reports only the description, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
