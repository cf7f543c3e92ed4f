/*
 * Gives typed access to a vehicle feedback row whose RelativeLayout root holds a logo image and
 * four text fields. The inflate overloads delegate to bind. bind treats the root itself as the
 * abnormal_feedback layout and then looks up five children in a fixed order. It returns a binding
 * only when every lookup succeeds, and otherwise throws naming the first id it could not find.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;

public final class VehicleAbnormalFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout abnormalFeedback;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvVehicleDes;

  private VehicleAbnormalFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout abnormalFeedback, @NonNull ImageView ivLogo,
      @NonNull TextView tvDriverName, @NonNull TextView tvFeedback,
      @NonNull TextView tvPlateNumber, @NonNull TextView tvVehicleDes) {
    this.rootView = rootView;
    this.abnormalFeedback = abnormalFeedback;
    this.ivLogo = ivLogo;
    this.tvDriverName = tvDriverName;
    this.tvFeedback = tvFeedback;
    this.tvPlateNumber = tvPlateNumber;
    this.tvVehicleDes = tvVehicleDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleAbnormalFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleAbnormalFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vehicle_abnormal_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleAbnormalFeedbackBinding bind(@NonNull View rootView) {
    // The root view itself is the abnormal_feedback layout.
    RelativeLayout abnormalFeedback = (RelativeLayout) rootView;
    // The cast above has already thrown ClassCastException if the root is not a RelativeLayout,
    // before any lookup. Lookups then go iv_logo, tv_driverName, tv_feedback, tv_plateNumber,
    // tv_vehicleDes, and id holds whichever one was tried last.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_plateNumber;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_vehicleDes;
      TextView tvVehicleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleDes == null) {
        break missingId;
      }

      // rootView and abnormalFeedback are the same object, so both fields refer to one
      // RelativeLayout.
      return new VehicleAbnormalFeedbackBinding((RelativeLayout) rootView, abnormalFeedback, ivLogo,
          tvDriverName, tvFeedback, tvPlateNumber, tvVehicleDes);
    }
    // getResourceName turns the numeric id into its resource name. For example, a missing
    // tv_feedback yields a message ending in that entry's name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
