/*
 * Binds the wm_dialog_wemeet_select_device layout to typed fields. inflate creates the tree from
 * that layout, and bind resolves the 23 required ids beneath the root: buttons, title and
 * dividers, four RelativeLayouts with ImageViews and TextViews, and four included content layouts,
 * each wrapped in its own binding. The root itself becomes rlDialogCustom. Fields are final and
 * set only by the private constructor, which bind calls once every lookup has succeeded. Any
 * missing id ends bind with an exception that names it, so no half-filled binding is returned.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmDialogWemeetSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bluetooth;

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
  public final RelativeLayout earPhone;

  @NonNull
  public final RelativeLayout headSet;

  @NonNull
  public final ImageView imgBluetooth;

  @NonNull
  public final ImageView imgEarPhone;

  @NonNull
  public final ImageView imgHeadset;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final LinearLayout llDialogBottom;

  @NonNull
  public final LinearLayout rlDialogBody;

  @NonNull
  public final RelativeLayout rlDialogCustom;

  @NonNull
  public final RelativeLayout speaker;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView txtBlueTooth;

  @NonNull
  public final TextView txtEarPhone;

  @NonNull
  public final TextView txtHeadset;

  @NonNull
  public final TextView txtSpeaker;

  @NonNull
  public final View vBottomTagDivLine;

  @NonNull
  public final View vTopTagDivLine;

  /**
   * Private, so every instance comes from bind with all 24 view arguments non-null.
   */
  private WmDialogWemeetSelectDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bluetooth, @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull WmDialogContentCheckboxBinding dialogContentCheckBox,
      @NonNull WmDialogContentInMeetingInputParamsBinding dialogContentInMeetingInputParamsInclude,
      @NonNull WmDialogContentPackageUpdateBinding dialogContentPackageUpdateInclude,
      @NonNull WmDialogContentPlainTextBinding dialogContentPlainTextInclude,
      @NonNull RelativeLayout earPhone, @NonNull RelativeLayout headSet,
      @NonNull ImageView imgBluetooth, @NonNull ImageView imgEarPhone,
      @NonNull ImageView imgHeadset, @NonNull ImageView imgSpeaker,
      @NonNull LinearLayout llDialogBottom, @NonNull LinearLayout rlDialogBody,
      @NonNull RelativeLayout rlDialogCustom, @NonNull RelativeLayout speaker,
      @NonNull TextView tvDialogTitle, @NonNull TextView txtBlueTooth,
      @NonNull TextView txtEarPhone, @NonNull TextView txtHeadset, @NonNull TextView txtSpeaker,
      @NonNull View vBottomTagDivLine, @NonNull View vTopTagDivLine) {
    this.rootView = rootView;
    this.bluetooth = bluetooth;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.dialogContentCheckBox = dialogContentCheckBox;
    this.dialogContentInMeetingInputParamsInclude = dialogContentInMeetingInputParamsInclude;
    this.dialogContentPackageUpdateInclude = dialogContentPackageUpdateInclude;
    this.dialogContentPlainTextInclude = dialogContentPlainTextInclude;
    this.earPhone = earPhone;
    this.headSet = headSet;
    this.imgBluetooth = imgBluetooth;
    this.imgEarPhone = imgEarPhone;
    this.imgHeadset = imgHeadset;
    this.imgSpeaker = imgSpeaker;
    this.llDialogBottom = llDialogBottom;
    this.rlDialogBody = rlDialogBody;
    this.rlDialogCustom = rlDialogCustom;
    this.speaker = speaker;
    this.tvDialogTitle = tvDialogTitle;
    this.txtBlueTooth = txtBlueTooth;
    this.txtEarPhone = txtEarPhone;
    this.txtHeadset = txtHeadset;
    this.txtSpeaker = txtSpeaker;
    this.vBottomTagDivLine = vBottomTagDivLine;
    this.vTopTagDivLine = vTopTagDivLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogWemeetSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogWemeetSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handed to the inflater as false so the layout root itself comes back; the
    // optional parent only shapes its layout params.
    View root = inflater.inflate(R.layout.wm_dialog_wemeet_select_device, parent, false);
    // A true flag requires a non-null parent, since addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogWemeetSelectDeviceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: each null lookup breaks to the throw after the block, with id still naming
    // that lookup, and the constructor call at the end runs only when all 23 succeed. Lookups go
    // in the written order, so if both earPhone and speaker are missing, the message names
    // earPhone, which is checked first.
    missingId: {
      id = R.id.bluetooth;
      RelativeLayout bluetooth = ViewBindings.findChildViewById(rootView, id);
      if (bluetooth == null) {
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
      // The included layout's root is found as a plain View under the include id; the nested bind
      // then checks that layout's own children and may throw on its own.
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

      id = R.id.earPhone;
      // The four RelativeLayouts, their ImageViews and their TextViews are each looked up
      // separately, with no check that they are nested in one another; each must only exist
      // somewhere under the root.
      RelativeLayout earPhone = ViewBindings.findChildViewById(rootView, id);
      if (earPhone == null) {
        break missingId;
      }

      id = R.id.headSet;
      RelativeLayout headSet = ViewBindings.findChildViewById(rootView, id);
      if (headSet == null) {
        break missingId;
      }

      id = R.id.imgBluetooth;
      ImageView imgBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imgBluetooth == null) {
        break missingId;
      }

      id = R.id.imgEarPhone;
      ImageView imgEarPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgEarPhone == null) {
        break missingId;
      }

      id = R.id.imgHeadset;
      ImageView imgHeadset = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadset == null) {
        break missingId;
      }

      id = R.id.imgSpeaker;
      ImageView imgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.llDialogBottom;
      LinearLayout llDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (llDialogBottom == null) {
        break missingId;
      }

      id = R.id.rlDialogBody;
      // The declared type here decides the implicit cast of the generic lookup; if the layout's
      // view with this id were a RelativeLayout, this line would throw ClassCastException, not the
      // missing-view error.
      LinearLayout rlDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogBody == null) {
        break missingId;
      }

      // The root is cast without an instanceof check, so a root that is not a RelativeLayout
      // throws ClassCastException at this point.
      RelativeLayout rlDialogCustom = (RelativeLayout) rootView;

      id = R.id.speaker;
      RelativeLayout speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtBlueTooth;
      TextView txtBlueTooth = ViewBindings.findChildViewById(rootView, id);
      if (txtBlueTooth == null) {
        break missingId;
      }

      id = R.id.txtEarPhone;
      TextView txtEarPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtEarPhone == null) {
        break missingId;
      }

      id = R.id.txtHeadset;
      TextView txtHeadset = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadset == null) {
        break missingId;
      }

      id = R.id.txtSpeaker;
      TextView txtSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeaker == null) {
        break missingId;
      }

      id = R.id.vBottomTagDivLine;
      View vBottomTagDivLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomTagDivLine == null) {
        break missingId;
      }

      // vTopTagDivLine is the last lookup, so reaching the constructor call means every required
      // view was found.
      id = R.id.vTopTagDivLine;
      View vTopTagDivLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopTagDivLine == null) {
        break missingId;
      }

      return new WmDialogWemeetSelectDeviceBinding((RelativeLayout) rootView, bluetooth, btnNegative,
          btnPositive, binding_dialogContentCheckBox,
          binding_dialogContentInMeetingInputParamsInclude,
          binding_dialogContentPackageUpdateInclude, binding_dialogContentPlainTextInclude,
          earPhone, headSet, imgBluetooth, imgEarPhone, imgHeadset, imgSpeaker, llDialogBottom,
          rlDialogBody, rlDialogCustom, speaker, tvDialogTitle, txtBlueTooth, txtEarPhone,
          txtHeadset, txtSpeaker, vBottomTagDivLine, vTopTagDivLine);
    }
    // getResourceName returns the package:type/entry form, giving a readable id in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
