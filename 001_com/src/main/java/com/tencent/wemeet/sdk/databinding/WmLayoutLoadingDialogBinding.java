/*
 * Binds a dialog layout whose root is a ConstraintLayout and holds a cancel image, a progress bar
 * and a tip text. inflate always delegates to bind, which finds all three children before it
 * builds the binding. If any child is missing, bind throws an exception naming that view's
 * resource, so a returned binding always holds three non-null views.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmLayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tipTextView;

  /**
   * Private, which leaves bind as the single place that checks the views before a binding exists.
   */
  private WmLayoutLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ProgressBar progressBar,
      @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.progressBar = progressBar;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout params are not fitted to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the inflater's layout-param sizing for that
    // parent, and addView below attaches only on request. That call needs parent to be non-null.
    View root = inflater.inflate(R.layout.wm_layout_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in the order ivCancel, progressBar, tipTextView. Only the first
    // missing view is reported, even when later ones are also absent.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // every lookup has passed.
      return new WmLayoutLoadingDialogBinding((ConstraintLayout) rootView, ivCancel, progressBar,
          tipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
