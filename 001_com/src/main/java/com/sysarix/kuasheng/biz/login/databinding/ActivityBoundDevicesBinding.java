/*
 * Inflates the activity_bound_devices layout, or wraps a copy that is already inflated, and
 * exposes its action bar and RecyclerView as typed final fields. Both inflate overloads end in
 * bind. bind resolves every required child by id and builds the instance only when all of them are
 * present, so holders can use the fields without null checks.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityBoundDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final RecyclerView rvUnbindDevice;

  private ActivityBoundDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull RecyclerView rvUnbindDevice) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rvUnbindDevice = rvUnbindDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoundDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoundDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets parent supply layout params for the root. Attaching
    // happens separately below, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_bound_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoundDevicesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rv_unbind_device;
      RecyclerView rvUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvUnbindDevice == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBoundDevicesBinding((LinearLayout) rootView, actionBar, rvUnbindDevice);
    }
    // getResourceName gives a name such as package:id/rv_unbind_device. A layout that has the
    // action bar but lacks the list therefore reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
