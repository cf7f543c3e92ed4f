/*
 * Binds the cloud-record settings screen by inflating its layout straight into a parent that the
 * caller supplies, and exposes the nine child views it requires as public final fields. inflate
 * adds the layout's views to that parent, then calls bind on the parent itself, so the parent
 * becomes the binding's root. bind looks up each view by resource ID in a fixed order and builds
 * the binding only when every lookup succeeds. The first missing view stops the lookups and is
 * reported by its resource name in a NullPointerException.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.uikit.widget.WMRadioButton;

import java.util.Objects;

/**
 * Holds direct references to the views so callers skip repeated ID lookups; the private
 * constructor sets every field once, and none of them changes afterwards.
 */
public final class WmCloudRecordSettingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cloudRecordAudioSwitch;

  @NonNull
  public final TextView cloudRecordAudioTxt;

  @NonNull
  public final LinearLayout cloudRecordSettingLayout;

  @NonNull
  public final RelativeLayout cloudRecordTranscript;

  @NonNull
  public final CheckBox cloudRecordTranscriptSwitch;

  @NonNull
  public final TextView cloudRecordTranscriptTxt;

  @NonNull
  public final WMRadioButton cloudRecordViewButton;

  @NonNull
  public final TextView cloudRecordViewTitle;

  @NonNull
  public final HeaderView headerView;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private WmCloudRecordSettingViewBinding(@NonNull View rootView, @NonNull CheckBox cloudRecordAudioSwitch,
      @NonNull TextView cloudRecordAudioTxt, @NonNull LinearLayout cloudRecordSettingLayout,
      @NonNull RelativeLayout cloudRecordTranscript, @NonNull CheckBox cloudRecordTranscriptSwitch,
      @NonNull TextView cloudRecordTranscriptTxt, @NonNull WMRadioButton cloudRecordViewButton,
      @NonNull TextView cloudRecordViewTitle, @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.cloudRecordAudioSwitch = cloudRecordAudioSwitch;
    this.cloudRecordAudioTxt = cloudRecordAudioTxt;
    this.cloudRecordSettingLayout = cloudRecordSettingLayout;
    this.cloudRecordTranscript = cloudRecordTranscript;
    this.cloudRecordTranscriptSwitch = cloudRecordTranscriptSwitch;
    this.cloudRecordTranscriptTxt = cloudRecordTranscriptTxt;
    this.cloudRecordViewButton = cloudRecordViewButton;
    this.cloudRecordViewTitle = cloudRecordViewTitle;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCloudRecordSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the inflated views must be added
    // somewhere and bind then searches that same parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so they are already beneath parent when bind searches it.
    inflater.inflate(R.layout.wm_cloud_record_setting_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmCloudRecordSettingViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control breaks out of the labeled
    // block, id still holds the ID of the missing view.
    int id;
    // Every successful path returns from inside this block; breaking out of it is the only way to
    // reach the error code below.
    missingId: {
      id = R.id.cloudRecordAudioSwitch;
      CheckBox cloudRecordAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordAudioSwitch == null) {
        break missingId;
      }

      id = R.id.cloudRecordAudioTxt;
      TextView cloudRecordAudioTxt = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordAudioTxt == null) {
        break missingId;
      }

      id = R.id.cloudRecordSettingLayout;
      LinearLayout cloudRecordSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordSettingLayout == null) {
        break missingId;
      }

      id = R.id.cloudRecordTranscript;
      RelativeLayout cloudRecordTranscript = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordTranscript == null) {
        break missingId;
      }

      id = R.id.cloudRecordTranscriptSwitch;
      CheckBox cloudRecordTranscriptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordTranscriptSwitch == null) {
        break missingId;
      }

      id = R.id.cloudRecordTranscriptTxt;
      TextView cloudRecordTranscriptTxt = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordTranscriptTxt == null) {
        break missingId;
      }

      id = R.id.cloudRecordViewButton;
      WMRadioButton cloudRecordViewButton = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordViewButton == null) {
        break missingId;
      }

      id = R.id.cloudRecordViewTitle;
      TextView cloudRecordViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordViewTitle == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views, so no field of the binding is
      // null.
      return new WmCloudRecordSettingViewBinding(rootView, cloudRecordAudioSwitch, cloudRecordAudioTxt,
          cloudRecordSettingLayout, cloudRecordTranscript, cloudRecordTranscriptSwitch, cloudRecordTranscriptTxt,
          cloudRecordViewButton, cloudRecordViewTitle, headerView);
    }
    // getResourceName turns the integer ID into its package:type/name form for a readable message.
    // For example, if cloudRecordTranscript is absent, the first three checks pass, the fourth
    // breaks, and the message names cloudRecordTranscript.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
