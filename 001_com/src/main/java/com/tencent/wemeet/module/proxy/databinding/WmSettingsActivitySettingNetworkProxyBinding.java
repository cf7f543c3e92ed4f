/*
 * Binds the network proxy settings screen, whose root is a NetworkProxyView. The inflate overloads
 * inflate the layout detached, optionally add it to a parent, and pass the root to bind. bind
 * looks up each child by id in a fixed order, turns the two included rows into
 * WmLayoutProxyItemWithTextBinding objects, and either returns a binding holding every reference
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.tencent.wemeet.module.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.proxy.R;
import com.tencent.wemeet.module.proxy.activity.NetworkProxyView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.uikit.btn.WmLoadingButton;
import com.tencent.wemeet.sdk.uikit.input.WmFormInputView;
import com.tencent.wemeet.uikit.widget.WMRadioButton;

public final class WmSettingsActivitySettingNetworkProxyBinding implements ViewBinding {
  @NonNull
  private final NetworkProxyView rootView;

  @NonNull
  public final HeaderView headerView;

  /**
   * Nested binding for an included row; its two text views are reached through it rather than
   * through fields on this class.
   */
  @NonNull
  public final WmLayoutProxyItemWithTextBinding layoutProxyProtocolType;

  @NonNull
  public final WmLayoutProxyItemWithTextBinding layoutProxyType;

  @NonNull
  public final WmLoadingButton openProxyBtn;

  @NonNull
  public final WmFormInputView proxyInputIp;

  @NonNull
  public final WmFormInputView proxyInputPassword;

  @NonNull
  public final WmFormInputView proxyInputPort;

  @NonNull
  public final WmFormInputView proxyInputUsername;

  @NonNull
  public final WMRadioButton proxyRadioBtn;

  @NonNull
  public final Group proxySettingGroup;

  @NonNull
  public final TextView scopeSmartTips;

  @NonNull
  public final TextView subTitleLabSetting;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private WmSettingsActivitySettingNetworkProxyBinding(@NonNull NetworkProxyView rootView,
      @NonNull HeaderView headerView, @NonNull WmLayoutProxyItemWithTextBinding layoutProxyProtocolType,
      @NonNull WmLayoutProxyItemWithTextBinding layoutProxyType,
      @NonNull WmLoadingButton openProxyBtn, @NonNull WmFormInputView proxyInputIp,
      @NonNull WmFormInputView proxyInputPassword, @NonNull WmFormInputView proxyInputPort,
      @NonNull WmFormInputView proxyInputUsername, @NonNull WMRadioButton proxyRadioBtn,
      @NonNull Group proxySettingGroup, @NonNull TextView scopeSmartTips,
      @NonNull TextView subTitleLabSetting) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.layoutProxyProtocolType = layoutProxyProtocolType;
    this.layoutProxyType = layoutProxyType;
    this.openProxyBtn = openProxyBtn;
    this.proxyInputIp = proxyInputIp;
    this.proxyInputPassword = proxyInputPassword;
    this.proxyInputPort = proxyInputPort;
    this.proxyInputUsername = proxyInputUsername;
    this.proxyRadioBtn = proxyRadioBtn;
    this.proxySettingGroup = proxySettingGroup;
    this.scopeSmartTips = scopeSmartTips;
    this.subTitleLabSetting = subTitleLabSetting;
  }

  @Override
  @NonNull
  public NetworkProxyView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSettingsActivitySettingNetworkProxyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsActivitySettingNetworkProxyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the view handed to bind is always the inflated
    // root; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_settings_activity_setting_network_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsActivitySettingNetworkProxyBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup; on a break the last value written is the missing
    // view. For example, if headerView is found but layoutProxyProtocolType is not, id still
    // equals R.id.layoutProxyProtocolType and the message names it.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layoutProxyProtocolType;
      // The included row is found as a plain View and only then bound, so its own root must be a
      // ConstraintLayout.
      View layoutProxyProtocolType = ViewBindings.findChildViewById(rootView, id);
      if (layoutProxyProtocolType == null) {
        break missingId;
      }
      // If either text view inside the row is missing, the nested bind throws with that inner id,
      // before any lookup below runs.
      WmLayoutProxyItemWithTextBinding binding_layoutProxyProtocolType = WmLayoutProxyItemWithTextBinding.bind(layoutProxyProtocolType);

      id = R.id.layoutProxyType;
      View layoutProxyType = ViewBindings.findChildViewById(rootView, id);
      if (layoutProxyType == null) {
        break missingId;
      }
      WmLayoutProxyItemWithTextBinding binding_layoutProxyType = WmLayoutProxyItemWithTextBinding.bind(layoutProxyType);

      id = R.id.openProxyBtn;
      WmLoadingButton openProxyBtn = ViewBindings.findChildViewById(rootView, id);
      if (openProxyBtn == null) {
        break missingId;
      }

      id = R.id.proxyInputIp;
      WmFormInputView proxyInputIp = ViewBindings.findChildViewById(rootView, id);
      if (proxyInputIp == null) {
        break missingId;
      }

      id = R.id.proxyInputPassword;
      WmFormInputView proxyInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (proxyInputPassword == null) {
        break missingId;
      }

      id = R.id.proxyInputPort;
      WmFormInputView proxyInputPort = ViewBindings.findChildViewById(rootView, id);
      if (proxyInputPort == null) {
        break missingId;
      }

      id = R.id.proxyInputUsername;
      WmFormInputView proxyInputUsername = ViewBindings.findChildViewById(rootView, id);
      if (proxyInputUsername == null) {
        break missingId;
      }

      id = R.id.proxyRadioBtn;
      WMRadioButton proxyRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (proxyRadioBtn == null) {
        break missingId;
      }

      id = R.id.proxySettingGroup;
      // Group is a ConstraintLayout helper found by id like any other view; it is required here
      // just as the visible widgets are.
      Group proxySettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (proxySettingGroup == null) {
        break missingId;
      }

      id = R.id.scopeSmartTips;
      TextView scopeSmartTips = ViewBindings.findChildViewById(rootView, id);
      if (scopeSmartTips == null) {
        break missingId;
      }

      id = R.id.subTitleLabSetting;
      TextView subTitleLabSetting = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLabSetting == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the root to be a
      // NetworkProxyView.
      return new WmSettingsActivitySettingNetworkProxyBinding((NetworkProxyView) rootView,
          headerView, binding_layoutProxyProtocolType, binding_layoutProxyType, openProxyBtn,
          proxyInputIp, proxyInputPassword, proxyInputPort, proxyInputUsername, proxyRadioBtn,
          proxySettingGroup, scopeSmartTips, subTitleLabSetting);
    }
    // getResourceName turns the integer id into its resource name for the message; it is looked up
    // only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
