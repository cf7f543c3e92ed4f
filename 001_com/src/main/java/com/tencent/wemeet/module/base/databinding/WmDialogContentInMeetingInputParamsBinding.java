/*
 * Binds the in-meeting input dialog content: a LinearLayout root with camera and mic checkboxes,
 * nickname and password input layouts, and a password tip text. inflate builds the tree and passes
 * its root to bind, which resolves the five children by id one after another. It builds the
 * binding only when all five are found. The first missing child stops the lookups and is named in
 * the thrown NullPointerException, so a binding never has a null field.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.edittext.CustomTextGravityInputLayout;

public final class WmDialogContentInMeetingInputParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCamera;

  @NonNull
  public final CheckBox cbMic;

  @NonNull
  public final CustomTextGravityInputLayout etNicknameLayout;

  @NonNull
  public final CustomTextGravityInputLayout etPasswordLayout;

  @NonNull
  public final TextView tvPasswordTip;

  /**
   * Takes exactly the five views bind has just found, plus the root already cast to LinearLayout.
   */
  private WmDialogContentInMeetingInputParamsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCamera, @NonNull CheckBox cbMic,
      @NonNull CustomTextGravityInputLayout etNicknameLayout,
      @NonNull CustomTextGravityInputLayout etPasswordLayout, @NonNull TextView tvPasswordTip) {
    this.rootView = rootView;
    this.cbCamera = cbCamera;
    this.cbMic = cbMic;
    this.etNicknameLayout = etNicknameLayout;
    this.etPasswordLayout = etPasswordLayout;
    this.tvPasswordTip = tvPasswordTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogContentInMeetingInputParamsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without layout params from the
    // layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogContentInMeetingInputParamsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so parent only supplies layout params. The view is
    // added below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.wm_dialog_content_in_meeting_input_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run cbCamera, cbMic, etNicknameLayout, etPasswordLayout, tvPasswordTip. For example,
   * if only etPasswordLayout and tvPasswordTip are absent, three lookups succeed, the fourth
   * breaks out, and the message names etPasswordLayout. tvPasswordTip is never checked in that
   * case.
   */
  @NonNull
  public static WmDialogContentInMeetingInputParamsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cbCamera;
      CheckBox cbCamera = ViewBindings.findChildViewById(rootView, id);
      if (cbCamera == null) {
        break missingId;
      }

      id = R.id.cbMic;
      CheckBox cbMic = ViewBindings.findChildViewById(rootView, id);
      if (cbMic == null) {
        break missingId;
      }

      id = R.id.etNicknameLayout;
      CustomTextGravityInputLayout etNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (etNicknameLayout == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      CustomTextGravityInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.tvPasswordTip;
      TextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a missing child is reported even when the
      // root is also of the wrong type.
      return new WmDialogContentInMeetingInputParamsBinding((LinearLayout) rootView, cbCamera,
          cbMic, etNicknameLayout, etPasswordLayout, tvPasswordTip);
    }
    // Converts the id left over from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
