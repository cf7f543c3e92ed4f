/*
 * Binds the profile nickname editing layout, a save button, a name edit text, a HeaderView, a
 * ResetableTextInputLayout and two text views, to typed fields. inflate adds the layout's views
 * into the caller's parent and binds against that parent, so getRoot returns the container passed
 * in. bind walks the six ids in a fixed order and throws a NullPointerException naming the first
 * absent one; a view of the wrong class under an id fails its typed assignment with a
 * ClassCastException instead.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.base.widget.ResetableTextInputLayout;

public final class WmProfileNicknameViewBinding implements ViewBinding {
  /**
   * The container that bind searched; with inflate it is the caller's own parent, so its other
   * children stay in place alongside the bound ones.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnSaveAccountName;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final HeaderView profileNickNameHeaderView;

  @NonNull
  public final ResetableTextInputLayout textInputLayout;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNameTip;

  private WmProfileNicknameViewBinding(@NonNull View rootView,
      @NonNull Button btnSaveAccountName, @NonNull EditText etAccountName,
      @NonNull HeaderView profileNickNameHeaderView, @NonNull ResetableTextInputLayout textInputLayout,
      @NonNull TextView tvNameLabel, @NonNull TextView tvNameTip) {
    this.rootView = rootView;
    this.btnSaveAccountName = btnSaveAccountName;
    this.etAccountName = etAccountName;
    this.profileNickNameHeaderView = profileNickNameHeaderView;
    this.textInputLayout = textInputLayout;
    this.tvNameLabel = tvNameLabel;
    this.tvNameTip = tvNameTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmProfileNicknameViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not check at run time, so this guard fails fast with message "parent" instead
    // of a later failure inside inflation or binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views land directly under parent and the return value is ignored, which is why
    // bind is handed parent next.
    inflater.inflate(R.layout.wm_profile_nickname_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmProfileNicknameViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set for the error below.
    int id;
    missingId: {
      // Order matters only for the error: if btnSaveAccountName and tvNameTip are both missing,
      // the message names btnSaveAccountName.
      id = R.id.btnSaveAccountName;
      Button btnSaveAccountName = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAccountName == null) {
        break missingId;
      }

      id = R.id.etAccountName;
      EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.profileNickNameHeaderView;
      HeaderView profileNickNameHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (profileNickNameHeaderView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      // The id is searched only below this rootView, so other bindings that use an id with the
      // same name do not clash with it here.
      ResetableTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvNameTip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      // etAccountName is the only EditText, but the two TextViews share a type, so swapping
      // tvNameLabel and tvNameTip here would compile unnoticed.
      return new WmProfileNicknameViewBinding(rootView, btnSaveAccountName, etAccountName,
          profileNickNameHeaderView, textInputLayout, tvNameLabel, tvNameTip);
    }
    // The name comes from resources, e.g. a message ending in id/tvNameLabel when the first four
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
