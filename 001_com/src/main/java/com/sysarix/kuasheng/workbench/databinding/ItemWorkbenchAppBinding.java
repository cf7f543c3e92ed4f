/*
 * Holds direct references to the views of the item_workbench_app layout: the ConstraintLayout root
 * (also exposed as container), four image views, a RoundnessProgress2 and a name text view.
 * inflate creates the view tree and delegates to bind, which resolves every child by id in a fixed
 * order and builds the instance only when all of them exist. A binding never holds a null field,
 * because any failed lookup ends in an exception instead of a partial object.
 */
package com.sysarix.kuasheng.workbench.databinding;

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

import com.sysarix.kuasheng.common.ui.widget.RoundnessProgress2;
import com.sysarix.kuasheng.workbench.R;

public final class ItemWorkbenchAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAppEditStatus;

  @NonNull
  public final ImageView ivAppStatus;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRedPot;

  @NonNull
  public final RoundnessProgress2 roundProgress;

  @NonNull
  public final TextView tvName;

  private ItemWorkbenchAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivAppEditStatus,
      @NonNull ImageView ivAppStatus, @NonNull ImageView ivIcon, @NonNull ImageView ivRedPot,
      @NonNull RoundnessProgress2 roundProgress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivAppEditStatus = ivAppEditStatus;
    this.ivAppStatus = ivAppStatus;
    this.ivIcon = ivIcon;
    this.ivRedPot = ivRedPot;
    this.roundProgress = roundProgress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkbenchAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root whose layout params come from no parent; a container that needs
    // specific params has to go through the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkbenchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_workbench_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkbenchAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // rootView must be a ConstraintLayout. This cast happens first, so a different root type
      // fails with ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_app_edit_status;
      ImageView ivAppEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAppEditStatus == null) {
        break missingId;
      }

      id = R.id.iv_app_status;
      ImageView ivAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAppStatus == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_pot;
      ImageView ivRedPot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPot == null) {
        break missingId;
      }

      // The lookup is generic, so the result is typed as RoundnessProgress2 by the assignment. A
      // view of another class carrying this id fails here with ClassCastException, not with the
      // missing-view error.
      id = R.id.roundProgress;
      RoundnessProgress2 roundProgress = ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemWorkbenchAppBinding((ConstraintLayout) rootView, container, ivAppEditStatus,
          ivAppStatus, ivIcon, ivRedPot, roundProgress, tvName);
    }
    // Reached only through a break. id then holds the first absent id in the order
    // iv_app_edit_status, iv_app_status, iv_icon, iv_red_pot, roundProgress, tv_name, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
