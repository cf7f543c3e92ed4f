/*
 * Gives typed access to the ten child views of the password-setting layout, so callers resolve
 * each view by id only once. A caller either inflates the layout into a parent container and binds
 * to that container, or calls bind on a view that already holds the layout. bind looks the views
 * up in a fixed order, and the first one not found ends the search with a NullPointerException
 * naming its id. So a binding object exists only when all ten views were found, and its fields
 * never change after construction.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PasswordWithTipsInputView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.account.view.NameWithTipsInputView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmPasswordSettingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton btnConfirm;

  @NonNull
  public final AppCompatCheckBox checkboxSoftwareProtocol;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RelativeLayout layoutSoftwareProtocolInPwdSetting;

  @NonNull
  public final LinearLayout llWechatAuthorization;

  @NonNull
  public final TextView tvSoftwareProtocol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeChatTitle;

  @NonNull
  public final NameWithTipsInputView viewNameInput;

  @NonNull
  public final PasswordWithTipsInputView viewPasswordInput;

  /**
   * Stores the views exactly as given, with no checks of its own. Being private, its only caller
   * is bind, which has already rejected every null.
   */
  private WmPasswordSettingViewBinding(@NonNull View rootView,
      @NonNull CommonProgressButton btnConfirm, @NonNull AppCompatCheckBox checkboxSoftwareProtocol,
      @NonNull HeaderView headerView, @NonNull RelativeLayout layoutSoftwareProtocolInPwdSetting,
      @NonNull LinearLayout llWechatAuthorization, @NonNull TextView tvSoftwareProtocol,
      @NonNull TextView tvTitle, @NonNull TextView tvWeChatTitle,
      @NonNull NameWithTipsInputView viewNameInput,
      @NonNull PasswordWithTipsInputView viewPasswordInput) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkboxSoftwareProtocol = checkboxSoftwareProtocol;
    this.headerView = headerView;
    this.layoutSoftwareProtocolInPwdSetting = layoutSoftwareProtocolInPwdSetting;
    this.llWechatAuthorization = llWechatAuthorization;
    this.tvSoftwareProtocol = tvSoftwareProtocol;
    this.tvTitle = tvTitle;
    this.tvWeChatTitle = tvWeChatTitle;
    this.viewNameInput = viewNameInput;
    this.viewPasswordInput = viewPasswordInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPasswordSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation. A null container would leave the
    // layout nowhere to attach and nothing for bind to search.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so they end up among parent's
    // descendants, where bind can find them.
    inflater.inflate(R.layout.wm_password_setting_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmPasswordSettingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order is fixed, so when several views are absent only the first is reported. For
    // example, with both btnConfirm and tvTitle missing, the message names btnConfirm.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById returns null instead of throwing when nothing under rootView has this
      // id, which is why each lookup is followed by an explicit check.
      CommonProgressButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkboxSoftwareProtocol;
      AppCompatCheckBox checkboxSoftwareProtocol = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSoftwareProtocol == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layoutSoftwareProtocolInPwdSetting;
      RelativeLayout layoutSoftwareProtocolInPwdSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoftwareProtocolInPwdSetting == null) {
        break missingId;
      }

      id = R.id.llWechatAuthorization;
      LinearLayout llWechatAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (llWechatAuthorization == null) {
        break missingId;
      }

      id = R.id.tvSoftwareProtocol;
      TextView tvSoftwareProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareProtocol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeChatTitle;
      TextView tvWeChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatTitle == null) {
        break missingId;
      }

      id = R.id.viewNameInput;
      NameWithTipsInputView viewNameInput = ViewBindings.findChildViewById(rootView, id);
      if (viewNameInput == null) {
        break missingId;
      }

      id = R.id.viewPasswordInput;
      PasswordWithTipsInputView viewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordInput == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view.
      return new WmPasswordSettingViewBinding(rootView, btnConfirm, checkboxSoftwareProtocol,
          headerView, layoutSoftwareProtocolInPwdSetting, llWechatAuthorization, tvSoftwareProtocol,
          tvTitle, tvWeChatTitle, viewNameInput, viewPasswordInput);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into
    // "package:type/entry" text, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
