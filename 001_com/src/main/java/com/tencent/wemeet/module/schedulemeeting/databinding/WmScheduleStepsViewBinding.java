/*
 * Binds a two-step indicator whose ConstraintLayout root holds a label TextView and a description
 * TextView for each step, plus an ImageView between them. Callers either inflate the layout,
 * optionally attaching the new root to a parent, or call bind on an existing root. Both paths end
 * in bind, which checks the five views in order and then casts the root.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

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

import com.tencent.wemeet.module.schedulemeeting.R;

public final class WmScheduleStepsViewBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descStepOne;

  @NonNull
  public final TextView descStepTwo;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final TextView iconStepOne;

  @NonNull
  public final TextView iconStepTwo;

  private WmScheduleStepsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descStepOne, @NonNull TextView descStepTwo, @NonNull ImageView iconNext,
      @NonNull TextView iconStepOne, @NonNull TextView iconStepTwo) {
    this.rootView = rootView;
    this.descStepOne = descStepOne;
    this.descStepTwo = descStepTwo;
    this.iconNext = iconNext;
    this.iconStepOne = iconStepOne;
    this.iconStepTwo = iconStepTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmScheduleStepsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and no container supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmScheduleStepsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is done separately, so bind
    // always gets the new root.
    View root = inflater.inflate(R.layout.wm_schedule_steps_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmScheduleStepsViewBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Lookups follow field order. For example, if only iconNext is missing, descStepOne and
    // descStepTwo are found and the exception names iconNext.
    missingId: {
      id = R.id.descStepOne;
      TextView descStepOne = ViewBindings.findChildViewById(rootView, id);
      if (descStepOne == null) {
        break missingId;
      }

      id = R.id.descStepTwo;
      TextView descStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (descStepTwo == null) {
        break missingId;
      }

      id = R.id.iconNext;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.iconStepOne;
      TextView iconStepOne = ViewBindings.findChildViewById(rootView, id);
      if (iconStepOne == null) {
        break missingId;
      }

      id = R.id.iconStepTwo;
      TextView iconStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconStepTwo == null) {
        break missingId;
      }

      // Reached only when all five views are found; the cast then requires the root to be a
      // ConstraintLayout.
      return new WmScheduleStepsViewBinding((ConstraintLayout) rootView, descStepOne, descStepTwo,
          iconNext, iconStepOne, iconStepTwo);
    }
    // The resource name of the failing id makes the message readable, where the raw int would not
    // be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
