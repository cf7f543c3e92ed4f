/*
 * Maps the wm_dialog_wemeet_custom_upgrade layout onto typed final fields. Either inflate overload
 * builds the tree and hands the root to bind. bind resolves thirteen ids below that root, binds
 * the four included content layouts through their own binding classes, and uses the root itself as
 * rlDialogCustom. The result is built once and only read afterwards; getRoot gives the
 * RelativeLayout to place in a dialog or container. If any of the thirteen ids cannot be found,
 * bind throws and no binding is created.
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

public final class WmDialogWemeetCustomUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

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

  @NonNull
  public final RelativeLayout rlDialogCustom;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View vBottomTagDivLine;

  @NonNull
  public final View vBottomTagDivLine1;

  @NonNull
  public final View vTopTagDivLine;

  /**
   * Private, so the only way in is bind, which passes a non-null value for every parameter.
   */
  private WmDialogWemeetCustomUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull WmDialogContentCheckboxBinding dialogContentCheckBox,
      @NonNull WmDialogContentInMeetingInputParamsBinding dialogContentInMeetingInputParamsInclude,
      @NonNull WmDialogContentPackageUpdateBinding dialogContentPackageUpdateInclude,
      @NonNull WmDialogContentPlainTextBinding dialogContentPlainTextInclude,
      @NonNull LinearLayout llDialogBottom, @NonNull RelativeLayout rlDialogBody,
      @NonNull RelativeLayout rlDialogCustom, @NonNull TextView tvDialogTitle,
      @NonNull View vBottomTagDivLine, @NonNull View vBottomTagDivLine1,
      @NonNull View vTopTagDivLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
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
    this.vBottomTagDivLine = vBottomTagDivLine;
    this.vBottomTagDivLine1 = vBottomTagDivLine1;
    this.vTopTagDivLine = vTopTagDivLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogWemeetCustomUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add getRoot wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogWemeetCustomUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the returned View is the layout
    // root and not the parent. parent, when given, still sets the root's layout params.
    View root = inflater.inflate(R.layout.wm_dialog_wemeet_custom_upgrade, parent, false);
    // parent.addView runs only on this path, so a true flag with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogWemeetCustomUpgradeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run top to bottom, and the first null one jumps past the return to the throw, with
    // id naming that view. For example, if btnCancel exists but btnNegative does not, id holds
    // R.id.btnNegative when the block is left, and later views are not searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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
      // The include's root is looked up under the include id; the nested bind then checks that
      // layout's own children and may throw first.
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

      // The root is cast without a check; a non-RelativeLayout root throws ClassCastException
      // here, before the remaining ids are looked up.
      RelativeLayout rlDialogCustom = (RelativeLayout) rootView;

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The three divider lookups come last, so a layout missing only a divider still fails after
      // all earlier views were found.
      id = R.id.vBottomTagDivLine;
      View vBottomTagDivLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomTagDivLine == null) {
        break missingId;
      }

      id = R.id.vBottomTagDivLine1;
      View vBottomTagDivLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vBottomTagDivLine1 == null) {
        break missingId;
      }

      id = R.id.vTopTagDivLine;
      View vTopTagDivLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopTagDivLine == null) {
        break missingId;
      }

      return new WmDialogWemeetCustomUpgradeBinding((RelativeLayout) rootView, btnCancel,
          btnNegative, btnPositive, binding_dialogContentCheckBox,
          binding_dialogContentInMeetingInputParamsInclude,
          binding_dialogContentPackageUpdateInclude, binding_dialogContentPlainTextInclude,
          llDialogBottom, rlDialogBody, rlDialogCustom, tvDialogTitle, vBottomTagDivLine,
          vBottomTagDivLine1, vTopTagDivLine);
    }
    // The resource name, not the numeric id, goes into the message so the missing view can be
    // identified in a log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
