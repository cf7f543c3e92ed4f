/*
 * Gives typed access to the views of the wm_dialog_wemeet_custom layout. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up each required
 * child by id, wraps the four included content blocks in their own binding classes, and stores
 * everything in final fields. After construction the object never changes: callers read the public
 * fields, and getRoot returns the RelativeLayout that forms the dialog. A layout without any one
 * of the required ids makes bind throw instead of returning a partly filled binding.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmDialogWemeetCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final WmDialogContentCheckboxBinding dialogContentCheckBox;

  @NonNull
  public final WmDialogContentInMeetingInputParamsBinding dialogContentInMeetingInputParamsInclude;

  @NonNull
  public final WmDialogContentPackageUpdateBinding dialogContentPackageUpdateInclude;

  @NonNull
  public final WmDialogContentPlainTextBinding dialogContentPlainTextInclude;

  @NonNull
  public final LinearLayout llDialogBottom;

  @NonNull
  public final RelativeLayout rlDialogBody;

  /**
   * Not found by id: bind casts the root itself into this field, so it and getRoot always refer to
   * one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlDialogCustom;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private WmDialogWemeetCustomBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull WmDialogContentCheckboxBinding dialogContentCheckBox,
      @NonNull WmDialogContentInMeetingInputParamsBinding dialogContentInMeetingInputParamsInclude,
      @NonNull WmDialogContentPackageUpdateBinding dialogContentPackageUpdateInclude,
      @NonNull WmDialogContentPlainTextBinding dialogContentPlainTextInclude,
      @NonNull LinearLayout llDialogBottom, @NonNull RelativeLayout rlDialogBody,
      @NonNull RelativeLayout rlDialogCustom, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.dialogContentCheckBox = dialogContentCheckBox;
    this.dialogContentInMeetingInputParamsInclude = dialogContentInMeetingInputParamsInclude;
    this.dialogContentPackageUpdateInclude = dialogContentPackageUpdateInclude;
    this.dialogContentPlainTextInclude = dialogContentPlainTextInclude;
    this.llDialogBottom = llDialogBottom;
    this.rlDialogBody = rlDialogBody;
    this.rlDialogCustom = rlDialogCustom;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogWemeetCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params, and the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogWemeetCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root itself while still letting parent shape its layout
    // params; any adding happens below.
    View root = inflater.inflate(R.layout.wm_dialog_wemeet_custom, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogWemeetCustomBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below, with id still holding
    // the failed lookup; the return inside the block runs only when every lookup succeeds. Lookups
    // run in the written order, so the error names the first missing view: with btnNegative
    // present and btnPositive absent, the message ends in the name of R.id.btnPositive.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.dialogContentCheckBox;
      // The include is found as a plain View under its include id and then wrapped; the nested
      // bind can throw on its own for a view missing inside the included layout.
      View dialogContentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentCheckBox == null) {
        break missingId;
      }
      WmDialogContentCheckboxBinding binding_dialogContentCheckBox = WmDialogContentCheckboxBinding.bind(dialogContentCheckBox);

      id = R.id.dialogContentInMeetingInputParamsInclude;
      View dialogContentInMeetingInputParamsInclude = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentInMeetingInputParamsInclude == null) {
        break missingId;
      }
      WmDialogContentInMeetingInputParamsBinding binding_dialogContentInMeetingInputParamsInclude = WmDialogContentInMeetingInputParamsBinding.bind(dialogContentInMeetingInputParamsInclude);

      id = R.id.dialogContentPackageUpdateInclude;
      View dialogContentPackageUpdateInclude = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentPackageUpdateInclude == null) {
        break missingId;
      }
      WmDialogContentPackageUpdateBinding binding_dialogContentPackageUpdateInclude = WmDialogContentPackageUpdateBinding.bind(dialogContentPackageUpdateInclude);

      id = R.id.dialogContentPlainTextInclude;
      View dialogContentPlainTextInclude = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentPlainTextInclude == null) {
        break missingId;
      }
      WmDialogContentPlainTextBinding binding_dialogContentPlainTextInclude = WmDialogContentPlainTextBinding.bind(dialogContentPlainTextInclude);

      id = R.id.llDialogBottom;
      LinearLayout llDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (llDialogBottom == null) {
        break missingId;
      }

      id = R.id.rlDialogBody;
      RelativeLayout rlDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogBody == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException here, not
      // the missing-view error.
      RelativeLayout rlDialogCustom = (RelativeLayout) rootView;

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new WmDialogWemeetCustomBinding((RelativeLayout) rootView, btnNegative, btnPositive,
          binding_dialogContentCheckBox, binding_dialogContentInMeetingInputParamsInclude,
          binding_dialogContentPackageUpdateInclude, binding_dialogContentPlainTextInclude,
          llDialogBottom, rlDialogBody, rlDialogCustom, tvDialogTitle);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable id such
    // as one ending in id/tvDialogTitle instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
