/*
 * Binds a ConstraintLayout-rooted layout holding a title, body text, three checkbox rows and two
 * button arrangements, one horizontal and one vertical. inflate builds the tree and passes its
 * root to bind. bind requires every one of the nineteen descendants, checks them in alphabetical
 * order of field name and stops at the first one that is absent. Both button sets and all checkbox
 * rows must exist in the layout even if a caller shows only some of them. This class sets no
 * visibility itself.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmDialogPrivacyServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The horizontal and vertical buttons are separate views. Text or listeners set on btnNegative
   * do not reach btnNegativeVertical, and only the vertical set has a neutral button.
   */
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnNegativeVertical;

  @NonNull
  public final TextView btnNeutralVertical;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView btnPositiveVertical;

  /**
   * Each CheckBox pairs by name with a description TextView and a container layout. bind requires
   * all three views of each trio, so a row deleted from the layout makes bind throw unless its
   * fields are removed here too.
   */
  @NonNull
  public final CheckBox cbBtn;

  /**
   * cbLayout and subCbLayout are LinearLayoutCompat, while secondarySubCbLayout is a plain
   * LinearLayout. Changing one of these in the XML to a class not assignable to its field makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat cbLayout;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final LinearLayout horizontalBtnsLayout;

  @NonNull
  public final CheckBox secondarySubCbBtn;

  @NonNull
  public final LinearLayout secondarySubCbLayout;

  @NonNull
  public final CheckBox subCbBtn;

  @NonNull
  public final LinearLayoutCompat subCbLayout;

  @NonNull
  public final TextView tvCbBtnDesc;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSecondarySubCbBtnDesc;

  @NonNull
  public final TextView tvSubCbBtnDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout verticalBtnsLayout;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind reaches this call
   * only after all nineteen lookups have succeeded.
   */
  private WmDialogPrivacyServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnNegativeVertical,
      @NonNull TextView btnNeutralVertical, @NonNull TextView btnPositive,
      @NonNull TextView btnPositiveVertical, @NonNull CheckBox cbBtn,
      @NonNull LinearLayoutCompat cbLayout, @NonNull LinearLayout checkboxLayout,
      @NonNull LinearLayout horizontalBtnsLayout, @NonNull CheckBox secondarySubCbBtn,
      @NonNull LinearLayout secondarySubCbLayout, @NonNull CheckBox subCbBtn,
      @NonNull LinearLayoutCompat subCbLayout, @NonNull TextView tvCbBtnDesc,
      @NonNull TextView tvContent, @NonNull TextView tvSecondarySubCbBtnDesc,
      @NonNull TextView tvSubCbBtnDesc, @NonNull TextView tvTitle,
      @NonNull LinearLayout verticalBtnsLayout) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnNegativeVertical = btnNegativeVertical;
    this.btnNeutralVertical = btnNeutralVertical;
    this.btnPositive = btnPositive;
    this.btnPositiveVertical = btnPositiveVertical;
    this.cbBtn = cbBtn;
    this.cbLayout = cbLayout;
    this.checkboxLayout = checkboxLayout;
    this.horizontalBtnsLayout = horizontalBtnsLayout;
    this.secondarySubCbBtn = secondarySubCbBtn;
    this.secondarySubCbLayout = secondarySubCbLayout;
    this.subCbBtn = subCbBtn;
    this.subCbLayout = subCbLayout;
    this.tvCbBtnDesc = tvCbBtnDesc;
    this.tvContent = tvContent;
    this.tvSecondarySubCbBtnDesc = tvSecondarySubCbBtnDesc;
    this.tvSubCbBtnDesc = tvSubCbBtnDesc;
    this.tvTitle = tvTitle;
    this.verticalBtnsLayout = verticalBtnsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogPrivacyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater drops the root's layout_ attributes, having no container to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogPrivacyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds the root's layout params from it without
    // adding the root. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wm_dialog_privacy_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogPrivacyServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, not in layout order, and that order
      // decides which id the error names.
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnNegativeVertical;
      TextView btnNegativeVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnNegativeVertical == null) {
        break missingId;
      }

      id = R.id.btnNeutralVertical;
      TextView btnNeutralVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutralVertical == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnPositiveVertical;
      TextView btnPositiveVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnPositiveVertical == null) {
        break missingId;
      }

      id = R.id.cbBtn;
      CheckBox cbBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbBtn == null) {
        break missingId;
      }

      id = R.id.cbLayout;
      LinearLayoutCompat cbLayout = ViewBindings.findChildViewById(rootView, id);
      if (cbLayout == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.horizontalBtnsLayout;
      LinearLayout horizontalBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBtnsLayout == null) {
        break missingId;
      }

      id = R.id.secondarySubCbBtn;
      CheckBox secondarySubCbBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondarySubCbBtn == null) {
        break missingId;
      }

      id = R.id.secondarySubCbLayout;
      LinearLayout secondarySubCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondarySubCbLayout == null) {
        break missingId;
      }

      id = R.id.subCbBtn;
      CheckBox subCbBtn = ViewBindings.findChildViewById(rootView, id);
      if (subCbBtn == null) {
        break missingId;
      }

      id = R.id.subCbLayout;
      LinearLayoutCompat subCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (subCbLayout == null) {
        break missingId;
      }

      id = R.id.tvCbBtnDesc;
      TextView tvCbBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCbBtnDesc == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSecondarySubCbBtnDesc;
      TextView tvSecondarySubCbBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondarySubCbBtnDesc == null) {
        break missingId;
      }

      id = R.id.tvSubCbBtnDesc;
      TextView tvSubCbBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCbBtnDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalBtnsLayout;
      LinearLayout verticalBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalBtnsLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only after all nineteen
      // children have been found.
      return new WmDialogPrivacyServiceBinding((ConstraintLayout) rootView, btnNegative,
          btnNegativeVertical, btnNeutralVertical, btnPositive, btnPositiveVertical, cbBtn, cbLayout,
          checkboxLayout, horizontalBtnsLayout, secondarySubCbBtn, secondarySubCbLayout, subCbBtn,
          subCbLayout, tvCbBtnDesc, tvContent, tvSecondarySubCbBtnDesc, tvSubCbBtnDesc, tvTitle,
          verticalBtnsLayout);
    }
    // For example, with tvTitle and verticalBtnsLayout both absent, bind stops at tvTitle, and the
    // message ends in ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
