/*
 * Binds the dialog content that collects meeting-entry parameters: camera and mic check boxes,
 * nickname and password input layouts, and a password tip text. The inflate overloads create the
 * layout under a LinearLayout root and delegate to bind, which resolves each child by ID. If any
 * child is missing, bind throws a NullPointerException naming it instead of returning a partly
 * filled binding.
 */
package com.tencent.wemeet.sdk.databinding;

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

import com.tencent.wemeet.sdk.R;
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
   * Takes views that bind has already found; every argument is non-null by the time this runs.
   */
  private WmDialogContentInMeetingInputParamsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCamera, @NonNull CheckBox cbMic,
      @NonNull CustomTextGravityInputLayout etNicknameLayout,
      @NonNull CustomTextGravityInputLayout etPasswordLayout,
      @NonNull TextView tvPasswordTip) {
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
  public static WmDialogContentInMeetingInputParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogContentInMeetingInputParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, shapes the root's layout params, but the view joins the parent
    // only through the addView call guarded by attachToParent; a true flag with a null parent
    // throws.
    View root = inflater.inflate(R.layout.wm_dialog_content_in_meeting_input_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogContentInMeetingInputParamsBinding bind(@NonNull View rootView) {
    int id;
    // Five required lookups in a fixed order; for example, if only etPasswordLayout is missing,
    // cbCamera, cbMic and etNicknameLayout are found, the fourth check breaks, and id names
    // etPasswordLayout.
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

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException after all
      // children were found.
      return new WmDialogContentInMeetingInputParamsBinding((LinearLayout) rootView, cbCamera, cbMic,
          etNicknameLayout, etPasswordLayout, tvPasswordTip);
    }
    // id still holds the ID of the lookup that failed, so the message points at the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
