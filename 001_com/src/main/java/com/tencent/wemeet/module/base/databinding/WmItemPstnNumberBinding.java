/*
 * Wraps the wm_item_pstn_number layout so callers reach its root ConstraintLayout and its only
 * TextView, pstnPhoneNumber, through typed fields. Both inflate overloads end in bind, which looks
 * up that TextView and either builds the holder or throws.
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

public final class WmItemPstnNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pstnPhoneNumber;

  private WmItemPstnNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pstnPhoneNumber) {
    this.rootView = rootView;
    this.pstnPhoneNumber = pstnPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemPstnNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemPstnNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent, and the
    // inflater still returns this row's own root for bind. The addView below attaches it only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_item_pstn_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemPstnNumberBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.pstnPhoneNumber;
      TextView pstnPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      // A null here means the view has no child with this id, so control jumps past the return to
      // the exception below.
      if (pstnPhoneNumber == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new WmItemPstnNumberBinding((ConstraintLayout) rootView, pstnPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
