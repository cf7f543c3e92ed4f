/*
 * Maps the activity_test_map layout, a LinearLayoutCompat root with two Buttons, to typed fields.
 * inflate creates the view tree and passes it to bind, which finds both buttons by ID in order.
 * bind returns an instance only if both are found; otherwise it throws with the missing ID's name.
 */
package com.sysarix.kuasheng.func.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.func.map.R;

public final class ActivityTestMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnManyLocation;

  @NonNull
  public final Button btnOnceLocation;

  private ActivityTestMapBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnManyLocation, @NonNull Button btnOnceLocation) {
    this.rootView = rootView;
    this.btnManyLocation = btnManyLocation;
    this.btnOnceLocation = btnOnceLocation;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the view is added to it below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMapBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the first missing button; if
    // btn_many_location is absent, btn_once_location is never searched.
    int id;
    missingId: {
      id = R.id.btn_many_location;
      Button btnManyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnManyLocation == null) {
        break missingId;
      }

      id = R.id.btn_once_location;
      Button btnOnceLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnOnceLocation == null) {
        break missingId;
      }

      // The root cast happens only after both buttons are found; a root of another type throws
      // ClassCastException here.
      return new ActivityTestMapBinding((LinearLayoutCompat) rootView, btnManyLocation,
          btnOnceLocation);
    }
    // Only a break reaches here; getResourceName gives the readable name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
