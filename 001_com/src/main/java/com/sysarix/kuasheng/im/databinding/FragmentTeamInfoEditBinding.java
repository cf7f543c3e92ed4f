/*
 * Inflates the fragment_team_info_edit layout, or binds a view tree already made from it, and
 * publishes thirty-one of its child views as typed final fields alongside the LinearLayout root.
 * bind looks up thirty-two ids in a fixed order; the first one that cannot be found ends the
 * labeled block, and its resource name goes into a NullPointerException. The last lookup,
 * vResetLine, is not kept as a plain view but is handed to
 * DividerTeamSettingLeftRightLineBinding.bind, so this binding holds a nested binding for that
 * part of the tree. Instances come only from bind, called either directly or through the two
 * inflate overloads.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.EqualsWHImageView;
import com.sysarix.kuasheng.im.R;

public final class FragmentTeamInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etIntroduce;

  @NonNull
  public final AppCompatEditText etTeamMark;

  @NonNull
  public final AppCompatEditText etTeamName;

  @NonNull
  public final AppCompatImageView ivBarCode;

  @NonNull
  public final AppCompatImageView ivClearIntroduce;

  @NonNull
  public final AppCompatImageView ivClearMark;

  @NonNull
  public final AppCompatImageView ivClearName;

  @NonNull
  public final AppCompatImageView ivForbidden;

  @NonNull
  public final AppCompatImageView ivMarkTeamIcon;

  @NonNull
  public final AppCompatImageView ivNameTeamIcon;

  @NonNull
  public final AppCompatImageView ivQrTeamHead;

  @NonNull
  public final EqualsWHImageView ivTeamIcon;

  @NonNull
  public final LinearLayout llQrCodeContent;

  @NonNull
  public final LinearLayout llResetCode;

  @NonNull
  public final LinearLayout llTeamIcon;

  @NonNull
  public final LinearLayout llTeamMark;

  @NonNull
  public final LinearLayout llTeamName;

  @NonNull
  public final LinearLayout llTeamQrCode;

  @NonNull
  public final RelativeLayout rlTeamIntroduce;

  @NonNull
  public final AppCompatTextView tvExpiry;

  @NonNull
  public final AppCompatTextView tvIntroduceNum;

  @NonNull
  public final AppCompatTextView tvMarkAdd;

  @NonNull
  public final AppCompatTextView tvMarkSure;

  @NonNull
  public final AppCompatTextView tvMarkTeamName;

  @NonNull
  public final AppCompatTextView tvNameSure;

  @NonNull
  public final AppCompatTextView tvQrTeamName;

  @NonNull
  public final AppCompatTextView tvResetQrCode;

  @NonNull
  public final AppCompatTextView tvToSave;

  @NonNull
  public final AppCompatTextView tvToShare;

  @NonNull
  public final AppCompatTextView tvUpdateExpiry;

  @NonNull
  public final AppCompatTextView tvUpdateIcon;

  /**
   * Holds a binding object, not a view: the divider's views are reached through this object's own
   * fields and its getRoot.
   */
  @NonNull
  public final DividerTeamSettingLeftRightLineBinding vResetLine;

  /**
   * Assigns references in the same order bind passes them. Because many parameters share a type,
   * swapping two arguments of the same type would still compile but would wire the wrong view to a
   * field.
   */
  private FragmentTeamInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etIntroduce, @NonNull AppCompatEditText etTeamMark,
      @NonNull AppCompatEditText etTeamName, @NonNull AppCompatImageView ivBarCode,
      @NonNull AppCompatImageView ivClearIntroduce, @NonNull AppCompatImageView ivClearMark,
      @NonNull AppCompatImageView ivClearName, @NonNull AppCompatImageView ivForbidden,
      @NonNull AppCompatImageView ivMarkTeamIcon, @NonNull AppCompatImageView ivNameTeamIcon,
      @NonNull AppCompatImageView ivQrTeamHead, @NonNull EqualsWHImageView ivTeamIcon,
      @NonNull LinearLayout llQrCodeContent, @NonNull LinearLayout llResetCode,
      @NonNull LinearLayout llTeamIcon, @NonNull LinearLayout llTeamMark,
      @NonNull LinearLayout llTeamName, @NonNull LinearLayout llTeamQrCode,
      @NonNull RelativeLayout rlTeamIntroduce, @NonNull AppCompatTextView tvExpiry,
      @NonNull AppCompatTextView tvIntroduceNum, @NonNull AppCompatTextView tvMarkAdd,
      @NonNull AppCompatTextView tvMarkSure, @NonNull AppCompatTextView tvMarkTeamName,
      @NonNull AppCompatTextView tvNameSure, @NonNull AppCompatTextView tvQrTeamName,
      @NonNull AppCompatTextView tvResetQrCode, @NonNull AppCompatTextView tvToSave,
      @NonNull AppCompatTextView tvToShare, @NonNull AppCompatTextView tvUpdateExpiry,
      @NonNull AppCompatTextView tvUpdateIcon,
      @NonNull DividerTeamSettingLeftRightLineBinding vResetLine) {
    this.rootView = rootView;
    this.etIntroduce = etIntroduce;
    this.etTeamMark = etTeamMark;
    this.etTeamName = etTeamName;
    this.ivBarCode = ivBarCode;
    this.ivClearIntroduce = ivClearIntroduce;
    this.ivClearMark = ivClearMark;
    this.ivClearName = ivClearName;
    this.ivForbidden = ivForbidden;
    this.ivMarkTeamIcon = ivMarkTeamIcon;
    this.ivNameTeamIcon = ivNameTeamIcon;
    this.ivQrTeamHead = ivQrTeamHead;
    this.ivTeamIcon = ivTeamIcon;
    this.llQrCodeContent = llQrCodeContent;
    this.llResetCode = llResetCode;
    this.llTeamIcon = llTeamIcon;
    this.llTeamMark = llTeamMark;
    this.llTeamName = llTeamName;
    this.llTeamQrCode = llTeamQrCode;
    this.rlTeamIntroduce = rlTeamIntroduce;
    this.tvExpiry = tvExpiry;
    this.tvIntroduceNum = tvIntroduceNum;
    this.tvMarkAdd = tvMarkAdd;
    this.tvMarkSure = tvMarkSure;
    this.tvMarkTeamName = tvMarkTeamName;
    this.tvNameSure = tvNameSure;
    this.tvQrTeamName = tvQrTeamName;
    this.tvResetQrCode = tvResetQrCode;
    this.tvToSave = tvToSave;
    this.tvToShare = tvToShare;
    this.tvUpdateExpiry = tvUpdateExpiry;
    this.tvUpdateIcon = tvUpdateIcon;
    this.vResetLine = vResetLine;
  }

  /**
   * Returns the LinearLayout root directly, narrowing ViewBinding's View return type so no cast is
   * needed by callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the view detached; the caller attaches getRoot() wherever
   * it is needed.
   */
  @NonNull
  public static FragmentTeamInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static FragmentTeamInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, which keeps attaching a separate step and ensures bind
    // always receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_team_info_edit, parent, false);
    // Adding after inflation appends root as the last child of parent, using the layout params the
    // inflater built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate or attach anything itself. It returns a fully populated binding for the given
   * tree, or throws at the first id it cannot find.
   */
  @NonNull
  public static FragmentTeamInfoEditBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported after the block.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first gap. With etTeamName and tvToSave both
      // absent, the break happens at etTeamName, and tvToSave is never looked up.
      id = R.id.etIntroduce;
      AppCompatEditText etIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.etTeamMark;
      AppCompatEditText etTeamMark = ViewBindings.findChildViewById(rootView, id);
      if (etTeamMark == null) {
        break missingId;
      }

      id = R.id.etTeamName;
      AppCompatEditText etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.ivBarCode;
      AppCompatImageView ivBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarCode == null) {
        break missingId;
      }

      id = R.id.ivClearIntroduce;
      AppCompatImageView ivClearIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivClearIntroduce == null) {
        break missingId;
      }

      id = R.id.ivClearMark;
      AppCompatImageView ivClearMark = ViewBindings.findChildViewById(rootView, id);
      if (ivClearMark == null) {
        break missingId;
      }

      id = R.id.ivClearName;
      AppCompatImageView ivClearName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
        break missingId;
      }

      id = R.id.ivForbidden;
      AppCompatImageView ivForbidden = ViewBindings.findChildViewById(rootView, id);
      if (ivForbidden == null) {
        break missingId;
      }

      id = R.id.ivMarkTeamIcon;
      AppCompatImageView ivMarkTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkTeamIcon == null) {
        break missingId;
      }

      id = R.id.ivNameTeamIcon;
      AppCompatImageView ivNameTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNameTeamIcon == null) {
        break missingId;
      }

      id = R.id.ivQrTeamHead;
      AppCompatImageView ivQrTeamHead = ViewBindings.findChildViewById(rootView, id);
      if (ivQrTeamHead == null) {
        break missingId;
      }

      // findChildViewById is generic, so the EqualsWHImageView type comes only from this
      // declaration. A view of another class at this id fails here with ClassCastException, not
      // with the missing-view exception below.
      id = R.id.ivTeamIcon;
      EqualsWHImageView ivTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamIcon == null) {
        break missingId;
      }

      id = R.id.llQrCodeContent;
      LinearLayout llQrCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (llQrCodeContent == null) {
        break missingId;
      }

      id = R.id.llResetCode;
      LinearLayout llResetCode = ViewBindings.findChildViewById(rootView, id);
      if (llResetCode == null) {
        break missingId;
      }

      id = R.id.llTeamIcon;
      LinearLayout llTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (llTeamIcon == null) {
        break missingId;
      }

      id = R.id.llTeamMark;
      LinearLayout llTeamMark = ViewBindings.findChildViewById(rootView, id);
      if (llTeamMark == null) {
        break missingId;
      }

      id = R.id.llTeamName;
      LinearLayout llTeamName = ViewBindings.findChildViewById(rootView, id);
      if (llTeamName == null) {
        break missingId;
      }

      id = R.id.llTeamQrCode;
      LinearLayout llTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llTeamQrCode == null) {
        break missingId;
      }

      // This is the only RelativeLayout among the lookups; the ll-prefixed containers are all
      // LinearLayout.
      id = R.id.rlTeamIntroduce;
      RelativeLayout rlTeamIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamIntroduce == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      AppCompatTextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tvIntroduceNum;
      AppCompatTextView tvIntroduceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceNum == null) {
        break missingId;
      }

      id = R.id.tvMarkAdd;
      AppCompatTextView tvMarkAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkAdd == null) {
        break missingId;
      }

      id = R.id.tvMarkSure;
      AppCompatTextView tvMarkSure = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkSure == null) {
        break missingId;
      }

      id = R.id.tvMarkTeamName;
      AppCompatTextView tvMarkTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkTeamName == null) {
        break missingId;
      }

      id = R.id.tvNameSure;
      AppCompatTextView tvNameSure = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSure == null) {
        break missingId;
      }

      id = R.id.tvQrTeamName;
      AppCompatTextView tvQrTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTeamName == null) {
        break missingId;
      }

      id = R.id.tvResetQrCode;
      AppCompatTextView tvResetQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResetQrCode == null) {
        break missingId;
      }

      id = R.id.tvToSave;
      AppCompatTextView tvToSave = ViewBindings.findChildViewById(rootView, id);
      if (tvToSave == null) {
        break missingId;
      }

      id = R.id.tvToShare;
      AppCompatTextView tvToShare = ViewBindings.findChildViewById(rootView, id);
      if (tvToShare == null) {
        break missingId;
      }

      id = R.id.tvUpdateExpiry;
      AppCompatTextView tvUpdateExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateExpiry == null) {
        break missingId;
      }

      id = R.id.tvUpdateIcon;
      AppCompatTextView tvUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateIcon == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested binding in the next step.
      id = R.id.vResetLine;
      View vResetLine = ViewBindings.findChildViewById(rootView, id);
      if (vResetLine == null) {
        break missingId;
      }
      // Runs only after all thirty-one other views were found. The call sits outside the null
      // checks, so any exception it throws propagates unchanged instead of producing this method's
      // missing-id message.
      DividerTeamSettingLeftRightLineBinding binding_vResetLine = DividerTeamSettingLeftRightLineBinding.bind(vResetLine);

      // Requires rootView to be a LinearLayout, and passes binding_vResetLine rather than the raw
      // vResetLine view as the last argument.
      return new FragmentTeamInfoEditBinding((LinearLayout) rootView, etIntroduce, etTeamMark,
          etTeamName, ivBarCode, ivClearIntroduce, ivClearMark, ivClearName, ivForbidden,
          ivMarkTeamIcon, ivNameTeamIcon, ivQrTeamHead, ivTeamIcon, llQrCodeContent, llResetCode,
          llTeamIcon, llTeamMark, llTeamName, llTeamQrCode, rlTeamIntroduce, tvExpiry,
          tvIntroduceNum, tvMarkAdd, tvMarkSure, tvMarkTeamName, tvNameSure, tvQrTeamName,
          tvResetQrCode, tvToSave, tvToShare, tvUpdateExpiry, tvUpdateIcon, binding_vResetLine);
    }
    // id names the last lookup attempted, which is the one that came back null. The message
    // therefore pinpoints a single view in package:type/entry form, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException rather than as a resource or inflation exception,
    // so code that catches errors from bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
