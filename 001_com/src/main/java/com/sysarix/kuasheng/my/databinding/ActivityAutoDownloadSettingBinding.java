/*
 * Holds typed references to the auto-download settings layout: its root LinearLayoutCompat, action
 * bar, two ImageViews and two RelativeLayouts. inflate builds the tree from
 * activity_auto_download_setting and hands it to bind. bind looks up all five children by ID in a
 * fixed order and fails on the first one absent. Callers then use the public fields directly
 * instead of calling findViewById.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.my.R;

public final class ActivityAutoDownloadSettingBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final KyeActionBar actionBar;

  public final ImageView ivWifi;

  public final ImageView ivWifiAndFlow;

  public final RelativeLayout rlWifi;

  public final RelativeLayout rlWifiAndFlow;

  private ActivityAutoDownloadSettingBinding(LinearLayoutCompat rootView, KyeActionBar actionBar,
      ImageView ivWifi, ImageView ivWifiAndFlow, RelativeLayout rlWifi,
      RelativeLayout rlWifiAndFlow) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivWifi = ivWifi;
    this.ivWifiAndFlow = ivWifiAndFlow;
    this.rlWifi = rlWifi;
    this.rlWifiAndFlow = rlWifiAndFlow;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityAutoDownloadSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAutoDownloadSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and only added to parent when asked. Passing true
    // requires a non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_auto_download_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAutoDownloadSettingBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order action_bar, ivWifi, ivWifiAndFlow, rlWifi, rlWifiAndFlow, and only
    // the first missing ID is reported. If ivWifi and rlWifi were both absent, the exception would
    // name only ivWifi, because the block is left at that point.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.ivWifiAndFlow;
      ImageView ivWifiAndFlow = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiAndFlow == null) {
        break missingId;
      }

      id = R.id.rlWifi;
      RelativeLayout rlWifi = ViewBindings.findChildViewById(rootView, id);
      if (rlWifi == null) {
        break missingId;
      }

      id = R.id.rlWifiAndFlow;
      RelativeLayout rlWifiAndFlow = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiAndFlow == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast needs the layout's root to be
      // a LinearLayoutCompat, else ClassCastException.
      return new ActivityAutoDownloadSettingBinding((LinearLayoutCompat) rootView, actionBar,
          ivWifi, ivWifiAndFlow, rlWifi, rlWifiAndFlow);
    }
    // Only reached via a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
