/*
 * Binds the number stepper picker layout: a RelativeLayout root with five required children, a
 * StepperView, a description TextView, two TextViews tvNumPickNegative and tvNumPickPositive, and
 * a divider view. bind checks them in declaration order, stops at the first one not found with a
 * NullPointerException naming its id, and only then casts the root and builds the binding. Both
 * inflate overloads inflate detached and then pass the root to bind.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.module.periodmeeting.view.widget.StepperView;

public final class WmLayoutNumberStepperPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * StepperView is the module's own widget type, not a platform class.
   */
  @NonNull
  public final StepperView stepper;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNumPickNegative;

  @NonNull
  public final TextView tvNumPickPositive;

  /**
   * Kept as a plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View viewNumPickerDivider;

  private WmLayoutNumberStepperPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull StepperView stepper, @NonNull TextView tvDescription,
      @NonNull TextView tvNumPickNegative, @NonNull TextView tvNumPickPositive,
      @NonNull View viewNumPickerDivider) {
    this.rootView = rootView;
    this.stepper = stepper;
    this.tvDescription = tvDescription;
    this.tvNumPickNegative = tvNumPickNegative;
    this.tvNumPickPositive = tvNumPickPositive;
    this.viewNumPickerDivider = viewNumPickerDivider;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutNumberStepperPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutNumberStepperPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the result the layout root, which bind needs; a requested
    // attach is done afterwards with addView.
    View root = inflater.inflate(R.layout.wm_layout_number_stepper_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutNumberStepperPickerBinding bind(@NonNull View rootView) {
    // The first missing required child jumps to the shared error below.
    int id;
    // Example: with stepper and tvDescription found but tvNumPickNegative absent, the break leaves
    // id at R.id.tvNumPickNegative, so tvNumPickPositive and viewNumPickerDivider are never looked
    // up and the message names only that one view.
    missingId: {
      id = R.id.stepper;
      StepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNumPickNegative;
      TextView tvNumPickNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPickNegative == null) {
        break missingId;
      }

      id = R.id.tvNumPickPositive;
      TextView tvNumPickPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPickPositive == null) {
        break missingId;
      }

      id = R.id.viewNumPickerDivider;
      View viewNumPickerDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNumPickerDivider == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new WmLayoutNumberStepperPickerBinding((RelativeLayout) rootView, stepper,
          tvDescription, tvNumPickNegative, tvNumPickPositive, viewNumPickerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
