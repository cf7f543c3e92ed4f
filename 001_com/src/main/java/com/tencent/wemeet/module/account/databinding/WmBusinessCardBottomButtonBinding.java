/*
 * Wraps a layout whose root is a ConstraintLayout holding one required text view. inflate builds
 * the views, optionally adds them to a parent, and hands the root to bind, which checks for the
 * child and returns the typed references.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;

public final class WmBusinessCardBottomButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TextView tvConfirm;

  private WmBusinessCardBottomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBottom, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBusinessCardBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views with no parent, so they get no layout params from a container and are not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmBusinessCardBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates detached and adds the root by hand afterwards, so a true attachToRoot with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.wm_business_card_bottom_button, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmBusinessCardBottomButtonBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view when the block is left early.
    int id;
    missingId: {
      // The root itself is exposed as layoutBottom, so layoutBottom and getRoot return the same
      // object. A root that is not a ConstraintLayout fails here with a ClassCastException before
      // any lookup runs.
      ConstraintLayout layoutBottom = (ConstraintLayout) rootView;

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new WmBusinessCardBottomButtonBinding((ConstraintLayout) rootView, layoutBottom,
          tvConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
