/*
 * Binds a small stepper control: a number field flanked by minus and plus image buttons inside a
 * LinearLayout root. Both inflate overloads funnel into bind, which looks up the three children by
 * id and fails with the missing id's resource name if any is absent.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.module.periodmeeting.view.widget.EventImageView;

public final class WmViewStepperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EventImageView ivMinus;

  @NonNull
  public final EventImageView ivPlus;

  /**
   * Private; instances come only from bind, so all fields are non-null.
   */
  private WmViewStepperBinding(@NonNull LinearLayout rootView, @NonNull EditText etNumber,
      @NonNull EventImageView ivMinus, @NonNull EventImageView ivPlus) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewStepperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params; the caller must add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent can still supply layout params.
    // Attachment is done by hand afterwards, which keeps root pointing at the inflated
    // LinearLayout rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.wm_view_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewStepperBinding bind(@NonNull View rootView) {
    int id;
    // Same early-exit scheme as other bindings: id keeps the last id tried, and the first null
    // lookup jumps to the throw.
    missingId: {
      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      EventImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      EventImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      // The root is cast only after the lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new WmViewStepperBinding((LinearLayout) rootView, etNumber, ivMinus, ivPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
