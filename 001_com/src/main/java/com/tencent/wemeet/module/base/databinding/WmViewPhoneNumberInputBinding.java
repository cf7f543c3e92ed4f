/*
 * Binds the phone entry area of the wm_view_phone_number_input layout: a clear image, the number
 * EditText, and the area code, error and title texts. inflate adds the layout to the caller's
 * parent and binds the parent itself, so getRoot returns that parent. bind resolves the five ids
 * in order and throws NullPointerException naming the first missing one, so a binding always holds
 * all five views.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

import java.util.Objects;

public final class WmViewPhoneNumberInputBinding implements ViewBinding {
  /**
   * Set from bind's argument. After inflate this is the parent container, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClearPhoneNumber;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvPhoneNumberTitle;

  private WmViewPhoneNumberInputBinding(@NonNull View rootView,
      @NonNull ImageView btnClearPhoneNumber, @NonNull EditText etPhoneNumber,
      @NonNull TextView tvAreaCode, @NonNull TextView tvErrorInfo,
      @NonNull TextView tvPhoneNumberTitle) {
    this.rootView = rootView;
    this.btnClearPhoneNumber = btnClearPhoneNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.tvAreaCode = tvAreaCode;
    this.tvErrorInfo = tvErrorInfo;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the layout is attached to it and it becomes the root that bind
    // searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_view_phone_number_input, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewPhoneNumberInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookup order decides the reported id. With tvAreaCode and tvErrorInfo both absent, id
    // stops at tvAreaCode because it is checked first.
    missingId: {
      id = R.id.btnClearPhoneNumber;
      ImageView btnClearPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvErrorInfo;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberTitle;
      TextView tvPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      return new WmViewPhoneNumberInputBinding((View) rootView, btnClearPhoneNumber, etPhoneNumber,
          tvAreaCode, tvErrorInfo, tvPhoneNumberTitle);
    }
    // Only a break reaches here; getResourceName gives the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
