/*
 * Binds the landscape bonus pay fragment layout, rooted at a ConstraintLayout, to fields for its
 * money and count inputs, message box, pay button and text labels. The inflate overloads create
 * the view and pass it to bind. bind finds the eight children by id in order, stops at the first
 * missing one and throws with its resource name. Otherwise it casts the root and builds the
 * binding.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.module.redpacket.view.BonusCountInputView;
import com.tencent.wemeet.module.redpacket.view.BonusMoneyInputView;

public final class WmFragmentBonusPayLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusMoneySymbol;

  @NonNull
  public final TextView bonusMoneyTxt;

  @NonNull
  public final Button bonusPay;

  @NonNull
  public final BonusCountInputView bonusPayCount;

  @NonNull
  public final BonusMoneyInputView bonusPayMoney;

  @NonNull
  public final EditText bonusPayMsg;

  @NonNull
  public final LinearLayout inputViewContent;

  @NonNull
  public final TextView refundMoneyTxt;

  private WmFragmentBonusPayLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusMoneySymbol, @NonNull TextView bonusMoneyTxt,
      @NonNull Button bonusPay, @NonNull BonusCountInputView bonusPayCount,
      @NonNull BonusMoneyInputView bonusPayMoney, @NonNull EditText bonusPayMsg,
      @NonNull LinearLayout inputViewContent, @NonNull TextView refundMoneyTxt) {
    this.rootView = rootView;
    this.bonusMoneySymbol = bonusMoneySymbol;
    this.bonusMoneyTxt = bonusMoneyTxt;
    this.bonusPay = bonusPay;
    this.bonusPayCount = bonusPayCount;
    this.bonusPayMoney = bonusPayMoney;
    this.bonusPayMsg = bonusPayMsg;
    this.inputViewContent = inputViewContent;
    this.refundMoneyTxt = refundMoneyTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentBonusPayLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentBonusPayLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // adding it is left to the next step. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.wm_fragment_bonus_pay_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentBonusPayLandBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed. That
    // value feeds the error message after the block.
    missingId: {
      id = R.id.bonusMoneySymbol;
      TextView bonusMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (bonusMoneySymbol == null) {
        break missingId;
      }

      id = R.id.bonusMoneyTxt;
      TextView bonusMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (bonusMoneyTxt == null) {
        break missingId;
      }

      id = R.id.bonusPay;
      Button bonusPay = ViewBindings.findChildViewById(rootView, id);
      if (bonusPay == null) {
        break missingId;
      }

      // The count and money fields use the module's own input view types. A view with the right id
      // but another class makes the assignment from the generic lookup throw ClassCastException.
      id = R.id.bonusPayCount;
      BonusCountInputView bonusPayCount = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayCount == null) {
        break missingId;
      }

      id = R.id.bonusPayMoney;
      BonusMoneyInputView bonusPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayMoney == null) {
        break missingId;
      }

      id = R.id.bonusPayMsg;
      EditText bonusPayMsg = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayMsg == null) {
        break missingId;
      }

      id = R.id.inputViewContent;
      LinearLayout inputViewContent = ViewBindings.findChildViewById(rootView, id);
      if (inputViewContent == null) {
        break missingId;
      }

      id = R.id.refundMoneyTxt;
      TextView refundMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (refundMoneyTxt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight children are found, so a missing
      // child is reported before a wrong root type would be.
      return new WmFragmentBonusPayLandBinding((ConstraintLayout) rootView, bonusMoneySymbol,
          bonusMoneyTxt, bonusPay, bonusPayCount, bonusPayMoney, bonusPayMsg, inputViewContent,
          refundMoneyTxt);
    }
    // Turns the failing id into its full resource name for the exception text, for example
    // package:id/refundMoneyTxt when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
