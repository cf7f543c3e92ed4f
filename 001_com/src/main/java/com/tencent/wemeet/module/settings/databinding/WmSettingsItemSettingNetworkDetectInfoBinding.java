/*
 * Inflates or wraps a row rooted in a RelativeLayout and exposes its two text views. Both inflate
 * methods delegate to bind, which checks the two ids in order and only then builds the binding
 * through the private constructor.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;

public final class WmSettingsItemSettingNetworkDetectInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConnectedState;

  @NonNull
  public final TextView tvNameNetwork;

  private WmSettingsItemSettingNetworkDetectInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvConnectedState, @NonNull TextView tvNameNetwork) {
    this.rootView = rootView;
    this.tvConnectedState = tvConnectedState;
    this.tvNameNetwork = tvNameNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSettingsItemSettingNetworkDetectInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsItemSettingNetworkDetectInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated row as the return value; the parent, when given, only
    // supplies layout parameters until addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wm_settings_item_setting_network_detect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsItemSettingNetworkDetectInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order with tvConnectedState first; if both views are missing, the
    // message names only tvConnectedState because the block is left at the first failure.
    missingId: {
      id = R.id.tvConnectedState;
      TextView tvConnectedState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedState == null) {
        break missingId;
      }

      id = R.id.tvNameNetwork;
      TextView tvNameNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNetwork == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after both lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new WmSettingsItemSettingNetworkDetectInfoBinding((RelativeLayout) rootView,
          tvConnectedState, tvNameNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
