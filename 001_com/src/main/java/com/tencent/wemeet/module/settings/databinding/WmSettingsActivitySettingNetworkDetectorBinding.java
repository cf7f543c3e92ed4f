/*
 * Binds the network detector layout, whose root is a NetworkDetectorView, to seventeen public view
 * fields. bind casts the root, then looks up sixteen descendants by id in a fixed order. Only if
 * every lookup succeeds does it pass them to the private constructor; the first missing view ends
 * the search and is reported in a NullPointerException. The inflate overloads only produce a root
 * view for bind, so they and direct bind calls on an existing tree go through the same checks.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.activity.NetworkDetectorView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmSettingsActivitySettingNetworkDetectorBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as NetworkDetectorView; activityMeetingSetting holds the same
   * object because bind passes the root in both positions.
   */
  @NonNull
  private final NetworkDetectorView rootView;

  @NonNull
  public final NetworkDetectorView activityMeetingSetting;

  /**
   * Typed as RelativeLayout even though its name starts with btn; findChildViewById is generic, so
   * the cast happens at the assignment in bind, and a view of another class under this id fails
   * there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnBeginDetect;

  @NonNull
  public final Button btnReDetect;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView ivPageBottom;

  @NonNull
  public final ImageView ivSuccessIcon;

  @NonNull
  public final RelativeLayout layoutBeginDetect;

  @NonNull
  public final RelativeLayout layoutDetectResult;

  /**
   * Bound from the id layout_detect_result_head; the field name is the camel-case form of that id,
   * unlike the other fields, whose names match their ids exactly.
   */
  @NonNull
  public final RelativeLayout layoutDetectResultHead;

  @NonNull
  public final ProgressBar progressbarDetecting;

  @NonNull
  public final RecyclerView rvNetworkInfos;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvDetectResult;

  @NonNull
  public final TextView tvDetectResultDes;

  @NonNull
  public final TextView tvDetectorDes;

  @NonNull
  public final TextView tvDetectoringCount;

  /**
   * Typed as plain View, so any view class under this id binds without a cast failure.
   */
  @NonNull
  public final View vTitleLine;

  private WmSettingsActivitySettingNetworkDetectorBinding(@NonNull NetworkDetectorView rootView,
      @NonNull NetworkDetectorView activityMeetingSetting, @NonNull RelativeLayout btnBeginDetect,
      @NonNull Button btnReDetect, @NonNull HeaderView headerView, @NonNull ImageView ivPageBottom,
      @NonNull ImageView ivSuccessIcon, @NonNull RelativeLayout layoutBeginDetect,
      @NonNull RelativeLayout layoutDetectResult, @NonNull RelativeLayout layoutDetectResultHead,
      @NonNull ProgressBar progressbarDetecting, @NonNull RecyclerView rvNetworkInfos, @NonNull TextView tvBtnText,
      @NonNull TextView tvDetectResult, @NonNull TextView tvDetectResultDes, @NonNull TextView tvDetectorDes,
      @NonNull TextView tvDetectoringCount, @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.activityMeetingSetting = activityMeetingSetting;
    this.btnBeginDetect = btnBeginDetect;
    this.btnReDetect = btnReDetect;
    this.headerView = headerView;
    this.ivPageBottom = ivPageBottom;
    this.ivSuccessIcon = ivSuccessIcon;
    this.layoutBeginDetect = layoutBeginDetect;
    this.layoutDetectResult = layoutDetectResult;
    this.layoutDetectResultHead = layoutDetectResultHead;
    this.progressbarDetecting = progressbarDetecting;
    this.rvNetworkInfos = rvNetworkInfos;
    this.tvBtnText = tvBtnText;
    this.tvDetectResult = tvDetectResult;
    this.tvDetectResultDes = tvDetectResultDes;
    this.tvDetectorDes = tvDetectorDes;
    this.tvDetectoringCount = tvDetectoringCount;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public NetworkDetectorView getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent and no attachment, equivalent to inflate(inflater, null,
   * false).
   */
  @NonNull
  public static WmSettingsActivitySettingNetworkDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsActivitySettingNetworkDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; attaching is left to the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wm_settings_activity_setting_network_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsActivitySettingNetworkDetectorBinding bind(@NonNull View rootView) {
    // Casting first means a root of any other class fails before any child lookup.
    NetworkDetectorView activityMeetingSetting = (NetworkDetectorView) rootView;
    int id;
    // Lookups run in field order and each sets id first; e.g. with btnBeginDetect, btnReDetect and
    // headerView present but ivPageBottom absent, the break leaves id at R.id.ivPageBottom and the
    // remaining twelve lookups are skipped.
    missingId: {
      id = R.id.btnBeginDetect;
      RelativeLayout btnBeginDetect = ViewBindings.findChildViewById(rootView, id);
      if (btnBeginDetect == null) {
        break missingId;
      }

      id = R.id.btnReDetect;
      Button btnReDetect = ViewBindings.findChildViewById(rootView, id);
      if (btnReDetect == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivPageBottom;
      ImageView ivPageBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBottom == null) {
        break missingId;
      }

      id = R.id.ivSuccessIcon;
      ImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.layoutBeginDetect;
      RelativeLayout layoutBeginDetect = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeginDetect == null) {
        break missingId;
      }

      id = R.id.layoutDetectResult;
      RelativeLayout layoutDetectResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetectResult == null) {
        break missingId;
      }

      id = R.id.layout_detect_result_head;
      RelativeLayout layoutDetectResultHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetectResultHead == null) {
        break missingId;
      }

      id = R.id.progressbarDetecting;
      ProgressBar progressbarDetecting = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDetecting == null) {
        break missingId;
      }

      id = R.id.rvNetworkInfos;
      RecyclerView rvNetworkInfos = ViewBindings.findChildViewById(rootView, id);
      if (rvNetworkInfos == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      TextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvDetectResult;
      TextView tvDetectResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectResult == null) {
        break missingId;
      }

      id = R.id.tvDetectResultDes;
      TextView tvDetectResultDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectResultDes == null) {
        break missingId;
      }

      id = R.id.tvDetectorDes;
      TextView tvDetectorDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectorDes == null) {
        break missingId;
      }

      id = R.id.tvDetectoringCount;
      TextView tvDetectoringCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectoringCount == null) {
        break missingId;
      }

      id = R.id.vTitleLine;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      // Every local is non-null by this point, which is what the constructor's NonNull parameters
      // rely on.
      return new WmSettingsActivitySettingNetworkDetectorBinding((NetworkDetectorView) rootView,
          activityMeetingSetting, btnBeginDetect, btnReDetect, headerView, ivPageBottom, ivSuccessIcon, layoutBeginDetect,
          layoutDetectResult, layoutDetectResultHead, progressbarDetecting, rvNetworkInfos, tvBtnText, tvDetectResult,
          tvDetectResultDes, tvDetectorDes, tvDetectoringCount, vTitleLine);
    }
    // Reached only via break; the message carries the resolved resource name of the first missing
    // id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
