/*
 * Keeps typed references to five views from a layout that is inflated straight into a caller's
 * container. inflate attaches the layout's children to the given parent and passes that parent to
 * bind, so the parent becomes the binding root and getRoot returns it. bind looks up each child by
 * id in a fixed order and builds the instance only when all five are found; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

import java.util.Objects;

public final class WmViewSmsCodeInputBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate, or whatever view was given to bind, typed only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClearSmsCode;

  @NonNull
  public final Button btnGetSmsCode;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvNoReceiveCode;

  @NonNull
  public final TextView tvSmsCodeTitle;

  private WmViewSmsCodeInputBinding(@NonNull View rootView,
      @NonNull ImageView btnClearSmsCode, @NonNull Button btnGetSmsCode,
      @NonNull EditText etSmsCode, @NonNull TextView tvNoReceiveCode,
      @NonNull TextView tvSmsCodeTitle) {
    this.rootView = rootView;
    this.btnClearSmsCode = btnClearSmsCode;
    this.btnGetSmsCode = btnGetSmsCode;
    this.etSmsCode = etSmsCode;
    this.tvNoReceiveCode = tvNoReceiveCode;
    this.tvSmsCodeTitle = tvSmsCodeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewSmsCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before inflation, since the parent is both the inflation target
    // and the binding root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate overload attaches the inflated views to it; the returned
    // view is not used.
    inflater.inflate(R.layout.wm_view_sms_code_input, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewSmsCodeInputBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after an early break it still holds the id that was missing.
    int id;
    // For example, if etSmsCode and tvSmsCodeTitle are both absent, the search stops at etSmsCode
    // and only that id is reported.
    missingId: {
      id = R.id.btnClearSmsCode;
      ImageView btnClearSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSmsCode == null) {
        break missingId;
      }

      id = R.id.btnGetSmsCode;
      Button btnGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSmsCode == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.tvNoReceiveCode;
      TextView tvNoReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReceiveCode == null) {
        break missingId;
      }

      id = R.id.tvSmsCodeTitle;
      TextView tvSmsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeTitle == null) {
        break missingId;
      }

      return new WmViewSmsCodeInputBinding(rootView, btnClearSmsCode, btnGetSmsCode, etSmsCode,
          tvNoReceiveCode, tvSmsCodeTitle);
    }
    // Reached only through break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
